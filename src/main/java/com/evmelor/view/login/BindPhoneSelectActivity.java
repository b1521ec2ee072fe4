package com.evmelor.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmelor.view.base.NewBaseFragmentActivity;

/**
 * 一键注册后提示绑定手机：立即绑定或跳过
 */
public class BindPhoneSelectActivity extends NewBaseFragmentActivity implements View.OnClickListener {
	float[] radius = { 5, 5, 5, 5, 5, 5, 5, 5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.setPadding(dip2px(20), dip2px(10), dip2px(20), dip2px(10));
		mainLayout.setBackgroundDrawable(getButtonBg("#FFFFFF", true, radius));

		TextView noteText = new TextView(this);
		noteText.setText("绑定手机后可用手机号找回密码，是否现在绑定？");
		noteText.setTextSize(14);
		noteText.setTextColor(Color.parseColor("#666666"));
		noteText.setPadding(0, dip2px(10), 0, dip2px(10));
		mainLayout.addView(noteText);

		Button bindBtn = new Button(this);
		bindBtn.setId(113);
		bindBtn.setText("立即绑定");
		bindBtn.setTextColor(Color.WHITE);
		bindBtn.setBackgroundDrawable(getButtonBg("#07A6FF", true, radius));
		bindBtn.setOnClickListener(this);
		mainLayout.addView(bindBtn, new LinearLayout.LayoutParams(dip2px(200), dip2px(40)));

		Button skipBtn = new Button(this);
		skipBtn.setId(111);
		skipBtn.setText("跳过");
		skipBtn.setTextColor(Color.WHITE);
		skipBtn.setBackgroundDrawable(getButtonBg("#55606b", true, radius));
		skipBtn.setOnClickListener(this);
		LinearLayout.LayoutParams skipParams = new LinearLayout.LayoutParams(dip2px(200), dip2px(40));
		skipParams.topMargin = dip2px(10);
		mainLayout.addView(skipBtn, skipParams);

		setContentView(mainLayout);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == 113) {
			Intent intent = new Intent(this, MobileRegister.class);
			intent.putExtra("selectRegOrBind", 2);
			startActivity(intent);
		}
		finish();
	}
}
