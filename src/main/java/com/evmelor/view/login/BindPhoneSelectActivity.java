/*
 * Notice screen with two buttons: 113 opens MobileRegister with selectRegOrBind 2, and 111 only
 * closes the screen.
 */
package com.evmelor.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evmelor.view.base.NewBaseFragmentActivity;

/**
 * 一键注册后提示绑定手机：立即绑定或跳过
 */
public class BindPhoneSelectActivity extends NewBaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout mainLayout = noticeLayout("绑定手机后可用手机号找回密码，是否现在绑定？");
		addNoticeButton(mainLayout, 113, "立即绑定", "#07A6FF", this);
		addNoticeButton(mainLayout, 111, "跳过", "#55606b", this);
		setContentView(mainLayout);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == 113) {
			Intent intent = new Intent(this, MobileRegister.class);
			intent.putExtra("selectRegOrBind", 2);
			startActivity(intent);
		}
		// Runs for either button, so this screen never stays behind the one it opens.
		finish();
	}
}
