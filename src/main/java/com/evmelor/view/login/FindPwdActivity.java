/*
 * Notice screen that explains password recovery; its button 111 reopens MemberLogin and closes
 * this screen.
 */
package com.evmelor.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmelor.view.base.NewBaseFragmentActivity;

/**
 * 忘记密码：说明找回方式，返回登录界面
 */
public class FindPwdActivity extends NewBaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout mainLayout = noticeLayout("已绑定手机的账号，请用绑定的手机号联系客服找回密码；未绑定手机的账号，请提供账号和注册时间联系客服。");
		TextView titleText = new TextView(this);
		titleText.setText("找回密码");
		titleText.setTextSize(18);
		titleText.setTextColor(Color.parseColor("#07A6FF"));
		// Index 0 puts the title above the note text that noticeLayout added.
		mainLayout.addView(titleText, 0);
		addNoticeButton(mainLayout, 111, "返回登录", "#07A6FF", this);
		setContentView(mainLayout);
	}

	@Override
	public void onClick(View v) {
		// Starts a fresh MemberLogin before finishing, so the login screen comes back.
		if (v.getId() == 111) {
			startActivity(new Intent(this, MemberLogin.class));
			finish();
		}
	}
}
