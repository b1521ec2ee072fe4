package com.evmelor.view.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import com.evmelor.biz.control.UserRegLoginControl;

import java.io.IOException;
import java.io.InputStream;

/**
 * SDK界面的基类：登记打开的界面，提供尺寸换算和代码生成的背景
 */
public class NewBaseFragmentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserRegLoginControl.activitys.add(this);
	}

	@Override
	protected void onDestroy() {
		UserRegLoginControl.activitys.remove(this);
		super.onDestroy();
	}

	/** 屏幕宽度(px) */
	public int setDefaultDisplay() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	/** 屏幕高度(px) */
	public int setDefaultDisplay2() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public int dip2px(float dipValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/** 读取 assets/WuYouSDK/Images 下的图片 */
	protected BitmapDrawable getLogoDrawable(String fileName) {
		Bitmap bitmap = null;
		try {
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
		gd.setColor(Color.parseColor(color));
		if (flag) {
			gd.setCornerRadii(radius);
		}
		return gd;
	}

	/** 带边框的输入框背景 */
	protected GradientDrawable getInputDrawable(String strokeColor, String fillColor, float[] radius) {
		GradientDrawable gd = getButtonBg(fillColor, true, radius);
		gd.setStroke(1, Color.parseColor(strokeColor));
		return gd;
	}
}
