/*
 * Draws a round "SDK" button in the top-left of an activity's window. A single lazily created
 * FloatingPanel holds the view, so repeated calls can reuse it.
 */
package com.evmelor.view.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 登录后显示在游戏界面上的悬浮按钮
 */
public class FloatingPanel {
	private static FloatingPanel instance;
	private TextView floatView;

	public static FloatingPanel singleton() {
		if (instance == null) {
			instance = new FloatingPanel();
		}
		return instance;
	}

	/** 在游戏界面左上角显示悬浮按钮，已显示时不重复创建 */
	public void createFloatView(Context context) {
		// Skips rebuilding only when the view belongs to this context and is still attached; in
		// every other case a new view is built.
		if (floatView != null && floatView.getContext() == context && floatView.getParent() != null) {
			return;
		}
		// 48dp rounded to pixels by the same rule as dip2px.
		int size = (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f);
		GradientDrawable bg = new GradientDrawable();
		bg.setShape(GradientDrawable.OVAL);
		bg.setColor(Color.parseColor("#07A6FF"));
		floatView = new TextView(context);
		// The tag lets callers find the button with findViewWithTag.
		floatView.setTag("FloatingPanel");
		floatView.setText("SDK");
		floatView.setTextColor(Color.WHITE);
		floatView.setGravity(Gravity.CENTER);
		floatView.setBackgroundDrawable(bg);
		// The context must be an Activity, or this cast throws.
		ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
		decor.addView(floatView, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT));
	}
}
