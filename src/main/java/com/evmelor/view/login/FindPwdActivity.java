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
 * 忘记密码：说明找回方式，返回登录界面
 */
public class FindPwdActivity extends NewBaseFragmentActivity implements View.OnClickListener {
	float[] radius = { 5, 5, 5, 5, 5, 5, 5, 5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.setPadding(dip2px(20), dip2px(10), dip2px(20), dip2px(10));
		mainLayout.setBackgroundDrawable(getButtonBg("#FFFFFF", true, radius));

		TextView titleText = new TextView(this);
		titleText.setText("找回密码");
		titleText.setTextSize(18);
		titleText.setTextColor(Color.parseColor("#07A6FF"));
		mainLayout.addView(titleText);

		TextView noteText = new TextView(this);
		noteText.setText("已绑定手机的账号，请用绑定的手机号联系客服找回密码；未绑定手机的账号，请提供账号和注册时间联系客服。");
		noteText.setTextSize(14);
		noteText.setTextColor(Color.parseColor("#666666"));
		noteText.setPadding(0, dip2px(10), 0, dip2px(10));
		mainLayout.addView(noteText);

		Button backBtn = new Button(this);
		backBtn.setId(111);
		backBtn.setText("返回登录");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setBackgroundDrawable(getButtonBg("#07A6FF", true, radius));
		backBtn.setOnClickListener(this);
		mainLayout.addView(backBtn, new LinearLayout.LayoutParams(dip2px(200), dip2px(40)));

		setContentView(mainLayout);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == 111) {
			startActivity(new Intent(this, MemberLogin.class));
			finish();
		}
	}
}
