/*
 * Base activity for the SDK screens. Each instance adds itself to UserRegLoginControl.activitys
 * when created and removes itself when destroyed, so Close can finish all of them. Subclasses
 * build their views in code with the dp conversion, asset images and GradientDrawable backgrounds
 * provided here, and notice screens combine noticeLayout with addNoticeButton.
 */
package com.evmelor.view.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmelor.biz.control.UserRegLoginControl;

import java.io.IOException;
import java.io.InputStream;

/**
 * SDK界面的基类：登记打开的界面，提供尺寸换算和代码生成的背景
 */
public class NewBaseFragmentActivity extends Activity {
	/** 提示界面卡片和按钮的圆角 */
	private static final float[] NOTICE_RADIUS = { 5, 5, 5, 5, 5, 5, 5, 5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Ties the screen to the shared list that UserRegLoginControl.Close finishes.
		UserRegLoginControl.activitys.add(this);
	}

	@Override
	protected void onDestroy() {
		UserRegLoginControl.activitys.remove(this);
		super.onDestroy();
	}

	/** 屏幕宽度(px) */
	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	/** 屏幕高度(px) */
	public int getScreenHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public int dip2px(float dipValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
		// which gives 23.
		return (int) (dipValue * scale + 0.5f);
	}

	/** 读取 assets/WuYouSDK/Images 下的图片 */
	protected BitmapDrawable getLogoDrawable(String fileName) {
		Bitmap bitmap = null;
		try {
			// A missing file is logged, not thrown, and the returned drawable then has a null
			// bitmap.
			InputStream is = getAssets().open("WuYouSDK/Images/" + fileName);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new BitmapDrawable(getResources(), bitmap);
	}

	/** 纯色背景，flag为true时带圆角 */
	protected GradientDrawable getButtonBg(String color, boolean flag, float[] radius) {
		GradientDrawable gd = new GradientDrawable();
		// parseColor reads strings such as "#RRGGBB" and throws IllegalArgumentException on
		// anything it cannot read.
		gd.setColor(Color.parseColor(color));
		if (flag) {
			// With flag false the radius array is ignored and may be null.
			gd.setCornerRadii(radius);
		}
		return gd;
	}

	/** 带边框的输入框背景 */
	protected GradientDrawable getInputDrawable(String strokeColor, String fillColor, float[] radius) {
		GradientDrawable gd = getButtonBg(fillColor, true, radius);
		// The stroke is 1 pixel wide; the fill and corners come from getButtonBg.
		gd.setStroke(1, Color.parseColor(strokeColor));
		return gd;
	}

	/** 提示界面：白色圆角卡片和一段说明文字，按钮由 addNoticeButton 加入 */
	protected LinearLayout noticeLayout(String note) {
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.setPadding(dip2px(20), dip2px(10), dip2px(20), dip2px(10));
		mainLayout.setBackgroundDrawable(getButtonBg("#FFFFFF", true, NOTICE_RADIUS));
		TextView noteText = new TextView(this);
		noteText.setText(note);
		noteText.setTextSize(14);
		noteText.setTextColor(Color.parseColor("#666666"));
		noteText.setPadding(0, dip2px(10), 0, dip2px(10));
		mainLayout.addView(noteText);
		return mainLayout;
	}

	/**
	 * Each button is 200 by 40 dp with 10dp above it and white text; its id is what the listener
	 * switches on, so distinct actions need distinct ids.
	 */
	protected void addNoticeButton(LinearLayout layout, int id, String text, String color, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setId(id);
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setBackgroundDrawable(getButtonBg(color, true, NOTICE_RADIUS));
		button.setOnClickListener(listener);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px(200), dip2px(40));
		params.topMargin = dip2px(10);
		layout.addView(button, params);
	}
}
