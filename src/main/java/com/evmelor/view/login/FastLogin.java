/*
 * Shows a quick-login dialog for a stored account and logs in automatically after a short
 * countdown unless the user acts first. The constructor starts a Timer that posts the current
 * seconds value to a main-thread Handler once a second; when the Handler sees 0 it cancels the
 * timer and calls UserQuickLogin, the same path the login button takes. showDialog builds one of
 * three code-built layouts chosen by the platform number and keeps the dialog in a static field
 * that dismiss closes. The switch-account link cancels the timer, sets isSwitch, closes the dialog
 * and hands over to UserRegLoginControl.UserLoginActivity. Small helpers convert dp to pixels,
 * load asset images and build solid backgrounds.
 */
package com.evmelor.view.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmelor.biz.control.CommonControl;
import com.evmelor.biz.control.UserRegLoginControl;
import com.evmelor.biz.http.UserHttpBiz;
import com.evmelor.callback.HttpDataCallBack;
import com.evmelor.core.SDKInstace;
import com.evmelor.view.common.FloatingPanel;
import com.evmelor.view.common.NeedChangeValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 快速登陆界面
 * 
 */

public class FastLogin {

	/**
	 * Used as the context for every view, dialog, asset and resource lookup, and passed on to the
	 * control calls after a login attempt.
	 */
	Activity activity;

	/**
	 * 是否已切换到其他账号
	 */
	public Boolean isSwitch = false;
	/**
	 * Shown in the welcome text and sent, together with PassWord, to UserHttpBiz.UserLogin.
	 */
	private String UserName;
	private String PassWord;
	/**
	 * Copied from NeedChangeValue.SDK_platformNumber once in the constructor; showDialog branches
	 * on it (11, 17, anything else).
	 */
	int platformNumber;
	/**
	 * Cancelled by the Handler when the count reaches 0 and by every click handler, so whichever
	 * comes first stops the countdown and no second automatic login follows.
	 */
	public Timer timer;
	/**
	 * Countdown value, starting at 3 and decremented on the timer thread after each post.
	 */
	private int seconds;

	/**
	 * Eight values, an x/y radius pair for each of the four corners, passed to
	 * GradientDrawable.setCornerRadii as raw pixels without dp conversion.
	 */
	float radius[] = { 5, 5, 5, 5, 5, 5, 5, 5, };// 给窗体一个圆角大小

	/**
	 * The countdown starts here rather than in showDialog, so the three seconds also cover any
	 * time spent before the dialog is shown.
	 */
	public FastLogin(Activity activity, String userName, String Password) {
		this.activity = activity;
		this.UserName = userName;
		this.PassWord = Password;
		this.seconds = 3;
		this.platformNumber = NeedChangeValue.SDK_platformNumber;
		timer = new Timer();
		// First run at delay 0, then every 1000 ms; the posted values are 3, 2, 1 and 0 at about 0
		// s, 1 s, 2 s and 3 s.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's own thread, so UI work is handed to the Handler; the field
				// initializer for handler runs before this constructor body, so it is already set
				// when the first tick fires.
				handler.sendEmptyMessage(seconds--);
			}
		}, 0, 1000);

	}

	/**
	 * 倒计时结束后自动登录
	 */
	private Handler handler = new Handler() {
		// The no-argument Handler binds to the Looper of the thread that constructs FastLogin, so
		// messages are handled there.
		@Override
		public void handleMessage(Message msg) {
			// Values 3, 2 and 1 arrive and are ignored; only 0 triggers the login, and cancelling
			// the timer here stops the following ticks.
			if (msg.what == 0) {
				timer.cancel();
				UserQuickLogin();// 登陆
			}
		}
	};

	/*
	 * 用代码构建布局，所有背景图片位于 assets\\WuYouSDK\\Images 目录下
	 */

	public void showDialog() {

		// Value 11 builds a semi-transparent white rounded card, 17 a card on the login_bg.png
		// image with a logo header, and any other value a half-transparent black card with a
		// head.png tab.
		if (platformNumber == 11) {

			// 弹出界面对象
			RelativeLayout MainLayout = new RelativeLayout(activity);
			// The id gives the root a non-zero value to pass to addRule; for verbs such as
			// CENTER_HORIZONTAL, RelativeLayout treats any non-zero subject as TRUE.
			MainLayout.setId(1423);
			RelativeLayout.LayoutParams MainParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			// 弹窗背景框
			RelativeLayout mainLayout = new RelativeLayout(activity);
			RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
					dip2px(300), dip2px(160));
			// Alpha 200 of 255 leaves the white card slightly see-through; mutate keeps the alpha
			// change on this drawable's own state.
			mainLayout.setBackgroundDrawable(getButtonBg("#FFFFFF", true,
					radius));
			mainLayout.getBackground().mutate().setAlpha(200);
			mainLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					MainLayout.getId());
			// 10 dp top padding pushes the logo and welcome rows down from the card's edge.
			mainLayout.setPadding(dip2px(0), dip2px(10), dip2px(0), dip2px(0));

			// 1.第一个上下布局
			LinearLayout contextLayout = new LinearLayout(activity);
			contextLayout.setOrientation(LinearLayout.VERTICAL);
			// Added to the RelativeLayout card without any RelativeLayout rules, so it sits at the
			// top of the card; 90 dp holds the logo and the 50 dp welcome row.
			LinearLayout.LayoutParams contextLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(90));
			contextLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			// logo图片
			ImageView logo = new ImageView(activity);
			logo.setImageDrawable(getLogoDrawable("logo.png"));
			// The logo's dp size is halved after conversion; at density 2.0, dip2px(209) = 418 and
			// dip2px(61) = 122, giving 209 x 61 px.
			LinearLayout.LayoutParams logoLayoutParams = new LinearLayout.LayoutParams(
					dip2px(209) / 2, dip2px(61) / 2);

			// 欢迎账号名组合
			LinearLayout accountLayout = new LinearLayout(activity);
			accountLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams accountLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, dip2px(50));
			accountLayout.setGravity(Gravity.CENTER_VERTICAL);
			// Indents the three-part welcome row by 15 dp from the left.
			accountLayoutParams.leftMargin = dip2px(15);

			// 欢迎字样
			TextView account1 = new TextView(activity);
			account1.setId(1404);
			account1.setText("欢迎");
			account1.setTextColor(Color.BLACK);
			RelativeLayout.LayoutParams accountParams1 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			account1.setPadding(dip2px(0), dip2px(10), dip2px(0), dip2px(5));

			// 账号
			TextView account2 = new TextView(activity);
			account2.setId(1404);
			account2.setText(UserName);
			account2.setTextColor(Color.parseColor("#07A6FF"));
			RelativeLayout.LayoutParams accountParams2 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			account2.setPadding(dip2px(0), dip2px(10), dip2px(0), dip2px(5));

			// 回来！字样
			TextView account3 = new TextView(activity);
			account3.setId(1404);
			account3.setText("回来！");
			account3.setTextColor(Color.BLACK);
			RelativeLayout.LayoutParams accountParams3 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			account3.setPadding(dip2px(0), dip2px(10), dip2px(0), dip2px(5));

			// 赋值
			accountLayout.addView(account1, accountParams1);
			accountLayout.addView(account2, accountParams2);
			accountLayout.addView(account3, accountParams3);

			contextLayout.addView(logo, logoLayoutParams);
			contextLayout.addView(accountLayout, accountLayoutParams);

			// 4.第四部分阅读用户注册条例 checkBox+文字

			LinearLayout fourLinearLayout = new LinearLayout(activity);
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(20));
			// Only the left and bottom margins are set; the vertical position comes from the ABOVE
			// rule added after the bottom bar gets its id.
			fourLayoutParams.setMargins(dip2px(20), dip2px(0), dip2px(0),
					dip2px(10));
			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

			// 多选框
			CheckBox cb = new CheckBox(activity);
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The agreement box starts checked.
			cb.setChecked(true);

			// 文字一
			TextView tv1 = new TextView(activity);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setTextColor(Color.BLUE);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// 文字2
			TextView tv2 = new TextView(activity);
			tv2.setId(2411);
			tv2.setText("《星河用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.BLUE);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// 背景赋值
			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);

			// 5.底部立即登陆和切换账号按钮

			RelativeLayout changeLoginLayout = new RelativeLayout(activity);
			// Id 201 is the subject of the later ABOVE rule on fourLayoutParams, which places the
			// agreement row directly above this bar.
			changeLoginLayout.setId(201);
			RelativeLayout.LayoutParams changeLoginLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(40));
			// mainLayout has no id, so getId returns View.NO_ID (-1); being non-zero it still acts
			// as TRUE and pins the bar to the card's bottom.
			changeLoginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					mainLayout.getId());

			// 分割线
			View line = new View(activity);
			line.setBackgroundColor(Color.BLACK);
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(0.5f));

			// 立即登陆按钮
			Button loginBtn = new Button(activity);
			loginBtn.setText("立即登录");
			loginBtn.setTextSize(10);
			// 74 x 25 dp button centred in the 40 dp bottom bar, since id 201 is non-zero.
			RelativeLayout.LayoutParams loginBtnParams = new RelativeLayout.LayoutParams(
					dip2px(74), dip2px(25));
			loginBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					changeLoginLayout.getId());
			loginBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Cancelling first keeps the countdown from starting a second login while this
					// one runs.
					timer.cancel();
					UserQuickLogin();
				}
			});
			loginBtn.setBackgroundDrawable(getButtonBg("#07A6FF", true, radius));
			loginBtn.setTextColor(Color.WHITE);
			loginBtn.setPadding(dip2px(5), dip2px(4), dip2px(5), dip2px(4));

			// 切换账号
			TextView changeAccount = new TextView(activity);
			changeAccount.setId(1408);
			changeAccount.setText("切换其他账号");
			changeAccount.setTextSize(13);
			changeAccount.setTextColor(Color.parseColor("#949494"));
			RelativeLayout.LayoutParams changeAccountParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			changeAccountParams.rightMargin = dip2px(10);
			changeAccountParams.bottomMargin = dip2px(5);
			changeAccountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					changeLoginLayout.getId());
			changeAccountParams.addRule(RelativeLayout.CENTER_VERTICAL,
					changeLoginLayout.getId());
			changeAccount.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// isSwitch is set before dismiss so a login result that arrives later is bound
					// but not reported through the success callback.
					timer.cancel();
					isSwitch = true;
					dismiss();
					UserRegLoginControl.UserLoginActivity();
				}
			});

			// 背景赋值
			changeLoginLayout.addView(line, lineParams);
			changeLoginLayout.addView(loginBtn, loginBtnParams);
			changeLoginLayout.addView(changeAccount, changeAccountParams);

			// 背景图层赋值
			fourLayoutParams.addRule(RelativeLayout.ABOVE,
					changeLoginLayout.getId());

			mainLayout.addView(contextLayout, contextLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(changeLoginLayout, changeLoginLayoutParams);

			MainLayout.addView(mainLayout, mainLayoutParams);


			// The dialog is shown before its content is replaced, because AlertDialog installs its
			// own layout when first shown and would otherwise overwrite the custom view.
			dialog = new AlertDialog.Builder(activity).create();
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(MainLayout, MainParams);

			// Full width, height sized to the content.
			window.setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);

			window.setGravity(Gravity.CENTER);

		} else if (platformNumber == 17) {
			// 弹出界面对象
			RelativeLayout MainLayout = new RelativeLayout(activity);
			MainLayout.setId(1423);
			RelativeLayout.LayoutParams MainParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			// 弹窗背景框
			RelativeLayout mainLayout = new RelativeLayout(activity);
			// A larger 360 x 200 dp card whose background is the login_bg.png asset.
			RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
					dip2px(360), dip2px(200));
			mainLayout.setBackgroundDrawable(getLogoDrawable("login_bg.png"));
			mainLayout.setPadding(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
			// Alpha 255 keeps the image background fully opaque.
			mainLayout.getBackground().mutate().setAlpha(255);
			mainLayoutParams.topMargin = dip2px(15);
			mainLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					MainLayout.getId());
			// Replaces the padding set a few lines above, so the card ends up with 22 dp top
			// padding and none on the other sides.
			mainLayout.setPadding(dip2px(0), dip2px(22), dip2px(0), dip2px(0));

			// 顶部logo+欢迎回来
			LinearLayout headLayout = new LinearLayout(activity);
			// The header is added to the root after the card, so it is drawn over it; its 30 dp
			// top margin against the card's 15 dp puts it inside the card's upper area.
			headLayout.setId(1401);
			RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(
					dip2px(300), dip2px(32));
			headLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					MainLayout.getId());
			headLayoutParams.setMargins(0, dip2px(30), 0, 0);
			// Horizontal, so logo and greeting sit side by side.
			headLayout.setOrientation(LinearLayout.HORIZONTAL);
			headLayout.setGravity(Gravity.CENTER);
			// logo图片
			ImageView logoImageView = new ImageView(activity);
			LinearLayout.LayoutParams logoImageViewParams = new LinearLayout.LayoutParams(
					dip2px(72), dip2px(22));
			logoImageViewParams.rightMargin = dip2px(10);
			logoImageView.setBackgroundDrawable(getLogoDrawable("logo.png"));
			// 欢迎
			TextView loginText = new TextView(activity);
			LinearLayout.LayoutParams loginTextParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			loginText.setText("Hi,欢迎回来");
			loginText.setTextSize(15);
			loginText.setTextColor(Color.parseColor("#e9642f"));
			// 赋值
			headLayout.addView(logoImageView, logoImageViewParams);
			headLayout.addView(loginText, loginTextParams);

			// 1.第一个上下布局
			RelativeLayout contextLayout = new RelativeLayout(activity);
			// Id 1411 is what the agreement row's BELOW rule refers to.
			contextLayout.setId(1411);
			RelativeLayout.LayoutParams contextLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			contextLayout.setGravity(Gravity.CENTER);

			// 1. 1级 欢迎字样和账号
			RelativeLayout accountLayout = new RelativeLayout(activity);
			accountLayout.setId(1412);
			RelativeLayout.LayoutParams accountLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, dip2px(80));
			accountLayoutParams.setMargins(dip2px(15), dip2px(10), dip2px(15),
					dip2px(0));

			// 欢迎字样
			TextView account = new TextView(activity);
			account.setId(1404);
			// String concatenation prints a null UserName as the text null.
			account.setText("欢迎" + UserName + "回来！");
			account.setTextSize(14);
			account.setTextColor(Color.WHITE);
			RelativeLayout.LayoutParams accountParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, dip2px(30));
			accountParams.setMargins(dip2px(0), dip2px(10), dip2px(0), dip2px(0));
			accountParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					accountLayout.getId());

			// 立即登陆按钮
			Button loginBtn = new Button(activity);
			loginBtn.setGravity(Gravity.CENTER);
			loginBtn.setText("立即登录");
			loginBtn.setTextSize(12);
			RelativeLayout.LayoutParams loginBtnParams = new RelativeLayout.LayoutParams(
					dip2px(150), dip2px(30));
			// Id 1404 of the welcome text places the button below it inside the 80 dp account
			// area.
			loginBtnParams.addRule(RelativeLayout.BELOW, account.getId());
			loginBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					accountLayout.getId());
			loginBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					timer.cancel();
					UserQuickLogin();
				}
			});
			loginBtn.setBackgroundDrawable(getButtonBg("#00a1ef", true, radius));
			loginBtn.setTextColor(Color.WHITE);
			loginBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));

			// 赋值
			accountLayout.addView(account, accountParams);
			accountLayout.addView(loginBtn, loginBtnParams);

			contextLayout.addView(accountLayout, accountLayoutParams);

			// 2.阅读用户注册条例 checkBox+文字

			LinearLayout fourLinearLayout = new LinearLayout(activity);
			// Id 241 is the subject of the bottom bar's BELOW rule, so the bar follows the
			// agreement row.
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(0), dip2px(5), dip2px(0),
					dip2px(10));
			fourLayoutParams.addRule(RelativeLayout.BELOW,
					contextLayout.getId());
			fourLinearLayout.setGravity(Gravity.CENTER);

			// 多选框
			CheckBox cb = new CheckBox(activity);
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cb.setChecked(true);

			// 文字一
			TextView tv1 = new TextView(activity);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setTextColor(Color.WHITE);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// 文字2
			TextView tv2 = new TextView(activity);
			tv2.setId(2411);
			tv2.setText("《星河用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.WHITE);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// 背景赋值
			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);

			// 5.切换账号

			LinearLayout changeLoginLayout = new LinearLayout(activity);
			// Vertical, so the separator line is drawn above the switch-account text.
			changeLoginLayout.setOrientation(LinearLayout.VERTICAL);
			RelativeLayout.LayoutParams changeLoginLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(30));
			changeLoginLayoutParams.addRule(RelativeLayout.BELOW,
					fourLinearLayout.getId());

			// 分割线
			View line = new View(activity);
			line.setBackgroundColor(Color.WHITE);
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
					dip2px(250), dip2px(0.5f));
			lineParams.gravity = Gravity.CENTER;
			lineParams.topMargin = dip2px(0);

			// 切换账号
			TextView changeAccount = new TextView(activity);
			changeAccount.setId(1408);
			changeAccount.setText("切换其他账号");
			changeAccount.setTextColor(Color.parseColor("#FFFFFF"));
			changeAccount.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams changeAccountParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			changeAccount.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					timer.cancel();
					isSwitch = true;
					dismiss();
					UserRegLoginControl.UserLoginActivity();
				}
			});

			// 背景赋值
			changeLoginLayout.addView(line, lineParams);
			changeLoginLayout.addView(changeAccount, changeAccountParams);

			// 背景图层赋值

			mainLayout.addView(contextLayout, contextLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(changeLoginLayout, changeLoginLayoutParams);
			MainLayout.addView(mainLayout, mainLayoutParams);
			MainLayout.addView(headLayout, headLayoutParams);

			// Same order as the first branch: show, then set content, then size and centre the
			// window.
			dialog = new AlertDialog.Builder(activity).create();
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(MainLayout, MainParams);
			window.setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
		} else {
			// 弹出界面对象
			RelativeLayout MainLayout = new RelativeLayout(activity);
			MainLayout.setId(1423);
			// The root wraps its content and stays transparent, so only the black card and the
			// head tab are visible.
			RelativeLayout.LayoutParams MainParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			MainLayout.setBackgroundColor(Color.TRANSPARENT);

			// 弹窗背景框
			RelativeLayout mainLayout = new RelativeLayout(activity);
			RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
					dip2px(300), dip2px(160));
			mainLayout.setBackgroundColor(Color.parseColor("#000000"));
			// Alpha 128 of 255 makes the black card about half transparent.
			mainLayout.getBackground().mutate().setAlpha(128);
			mainLayoutParams.topMargin = dip2px(15);
			// The 15 dp top margin leaves room above the card so the head tab, added later,
			// overlaps the card's top edge.
			mainLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					MainLayout.getId());
			mainLayout.setPadding(dip2px(0), dip2px(22), dip2px(0), dip2px(0));

			// 顶部欢迎回来
			LinearLayout headLayout = new LinearLayout(activity);
			RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(
					dip2px(130), dip2px(32));
			// The tab's look comes from the head.png asset; the greeting text is centred on it.
			headLayout.setBackgroundDrawable(getLogoDrawable("head.png"));
			headLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					MainLayout.getId());
			headLayout.setOrientation(LinearLayout.HORIZONTAL);
			headLayout.setGravity(Gravity.CENTER);
			// 欢迎
			TextView loginText = new TextView(activity);
			LinearLayout.LayoutParams loginTextParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			loginText.setText("Hi,欢迎回来");
			loginText.setTextSize(12);
			loginText.setTextColor(Color.parseColor("#e9642f"));
			// 赋值
			headLayout.addView(loginText, loginTextParams);

			// 1.第一个左右布局
			LinearLayout contextLayout = new LinearLayout(activity);
			contextLayout.setOrientation(LinearLayout.HORIZONTAL);
			// Without RelativeLayout rules this row sits at the top of the card, just under its 22
			// dp top padding.
			LinearLayout.LayoutParams contextLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(60));
			contextLayout.setGravity(Gravity.CENTER);

			// 左侧icon
			ImageView logo = new ImageView(activity);
			// 55 x 55 dp icon on the left, with the welcome text and the button stacked to its
			// right.
			logo.setImageDrawable(getLogoDrawable("logo_icon.png"));
			LinearLayout.LayoutParams logoLayoutParams = new LinearLayout.LayoutParams(
					dip2px(55), dip2px(55));

			// 欢迎用户组合
			LinearLayout accountLayout = new LinearLayout(activity);
			accountLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams accountLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			accountLayout.setGravity(Gravity.CENTER_VERTICAL);
			accountLayoutParams.leftMargin = dip2px(15);

			// 欢迎+账号
			TextView account = new TextView(activity);
			account.setId(1404);
			account.setText("欢迎" + UserName + "回来！");
			account.setTextColor(Color.WHITE);
			RelativeLayout.LayoutParams accountParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			account.setPadding(dip2px(10), dip2px(0), dip2px(10), dip2px(5));

			// 立即登陆按钮
			Button loginBtn = new Button(activity);
			loginBtn.setText("立即登录");
			loginBtn.setTextSize(10);
			LinearLayout.LayoutParams loginBtnParams = new LinearLayout.LayoutParams(
					dip2px(100), dip2px(25));
			loginBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					timer.cancel();
					UserQuickLogin();
				}
			});
			loginBtn.setBackgroundDrawable(getButtonBg("#ff8a2c", true, radius));
			loginBtn.setTextColor(Color.WHITE);
			loginBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));

			// 赋值
			accountLayout.addView(account, accountParams);

			accountLayout.addView(loginBtn, loginBtnParams);

			contextLayout.addView(logo, logoLayoutParams);
			contextLayout.addView(accountLayout, accountLayoutParams);

			// 4.第四部分阅读用户注册条例 checkBox+文字

			LinearLayout fourLinearLayout = new LinearLayout(activity);
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(20));
			// The 70 dp top margin stacks this row under the content row: card padding 22 + margin
			// 70 puts it at 92 dp, after the content row's 22 to 82 dp span and above the 40 dp
			// bottom bar at 120 to 160 dp.
			fourLayoutParams.setMargins(dip2px(0), dip2px(70), dip2px(0), 0);
			fourLinearLayout.setGravity(Gravity.CENTER);

			// 多选框
			CheckBox cb = new CheckBox(activity);
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cb.setChecked(true);

			// 文字一
			TextView tv1 = new TextView(activity);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// 文字2
			TextView tv2 = new TextView(activity);
			tv2.setId(2411);
			tv2.setText("《星河用户注册服务协议》");
			tv2.setTextSize(11);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// 背景赋值
			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);

			// 5.底部切换账号

			LinearLayout changeLoginLayout = new LinearLayout(activity);
			changeLoginLayout.setOrientation(LinearLayout.VERTICAL);
			RelativeLayout.LayoutParams changeLoginLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(40));
			// As in the first branch, mainLayout's unset id (-1) is non-zero and so pins the bar
			// to the bottom.
			changeLoginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					mainLayout.getId());

			// 分割线
			View line = new View(activity);
			line.setBackgroundColor(Color.WHITE);
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(0.5f));

			// 切换账号
			TextView changeAccount = new TextView(activity);
			changeAccount.setId(1408);
			changeAccount.setText("切换其他账号");
			changeAccount.setTextColor(Color.parseColor("#949494"));
			changeAccount.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams changeAccountParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			changeAccount.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					timer.cancel();
					isSwitch = true;
					dismiss();
					UserRegLoginControl.UserLoginActivity();
				}
			});

			// 背景赋值
			changeLoginLayout.addView(line, lineParams);
			changeLoginLayout.addView(changeAccount, changeAccountParams);

			// 背景图层赋值

			mainLayout.addView(contextLayout, contextLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(changeLoginLayout, changeLoginLayoutParams);
			MainLayout.addView(mainLayout, mainLayoutParams);
			MainLayout.addView(headLayout, headLayoutParams);

			dialog = new AlertDialog.Builder(activity).create();
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(MainLayout, MainParams);
			// Unlike the other branches the window wraps its width, so it is only as wide as the
			// 300 dp card.
			window.setLayout(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
		}

	}

	/***
	 * 关闭弹窗
	 */

	public void dismiss() {
		// dialog is static, so this closes the dialog most recently created by showDialog on any
		// FastLogin instance.
		dialog.dismiss();
	}

	/**
	 * 快速登陆界面
	 */
	public static AlertDialog dialog;

	// 快速登录
	private void UserQuickLogin() {
		// The progress dialog is cancelled in both callbacks, so it stays up only for the length
		// of the request.
		final Dialog progressDialog = ProgressDialog.show(activity,
				"提示", "正在与服务器通信...");
		UserHttpBiz.UserLogin(UserName, PassWord, new HttpDataCallBack() {

			@Override
			public void HttpSuccess(String _result) {
				progressDialog.cancel();
				// 返回结果包含'|'说明登陆成功
				if (_result.indexOf('|') > 0) {
					// Binding runs before the isSwitch check, so the session data is stored even
					// when the user has already switched accounts.
					UserRegLoginControl.BindUserLoginInfo(_result, UserName,
							PassWord, true, activity);
					if (!isSwitch) {
						// The user id and token are read from SDKInstace.uEntity after
						// BindUserLoginInfo has run.
						UserRegLoginControl.callBack.Success(
								SDKInstace.uEntity.getUserID(),
								SDKInstace.uEntity.getToken());
						UserRegLoginControl.Close();
						dismiss();
						// The floating panel is created with SDKInstace.Context rather than this
						// dialog's activity.
						FloatingPanel.singleton().createFloatView(
								SDKInstace.Context);
					}
				} else {
					// A non-'|' result is parsed as an integer: -1 selects the not-registered
					// message and any other number the wrong-password message; text that is not a
					// number makes Integer.valueOf throw NumberFormatException.
					UserRegLoginControl.MsgBoxShow("失败", Integer
							.valueOf(_result) == -1 ? "原因：注册信息不存在!"
							: "原因：用户密码错误!", activity);
					dismiss();
				}
			}

			@Override
			public void HttpFail(int ErrCode) {
				// On transport failure the dialog is closed and the error code goes to
				// CommonControl.ServerTranError.
				progressDialog.cancel();
				dismiss();
				CommonControl.ServerTranError(ErrCode, activity, false);

			}
		});
	}

	/**
	 * Adding 0.5 before the int cast rounds positive values to the nearest pixel; 15 dp at density
	 * 1.5 gives (int)(22.5 + 0.5) = 23.
	 */
	private int dip2px(float dipValue) {
		final float scale = activity.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 读取资源文件中的图片
	 * 
	 * @param fileName
	 *            WuYouSDK/Images 目录下的图片文件名
	 * @return 图像对象
	 */
	protected BitmapDrawable getLogoDrawable(String fileName) {
		// Files are read from the WuYouSDK/Images folder in the assets.
		AssetManager am = activity.getAssets();
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = am.open("WuYouSDK/Images/" + fileName);
			// decodeStream returns null rather than throwing when the data is not a readable
			// image.
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally whether decoding succeeded or the open failed.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// If the open failed or decoding returned null, the drawable wraps a null bitmap instead
		// of the method throwing.
		return new BitmapDrawable(bitmap);
	}

	/**
	 * 生成纯色背景，flag为true时带圆角
	 */

	protected GradientDrawable getButtonBg(String color, boolean flag,
			float[] radius) {
		// Every call in this class passes true; false gives the same fill without corner radii,
		// and Color.parseColor throws IllegalArgumentException for a colour string it cannot
		// parse.
		if (flag) {
			int fillColor = Color.parseColor(color);// 内部填充颜色
			GradientDrawable gd = new GradientDrawable();// 创建drawable
			gd.setColor(fillColor);
			gd.setCornerRadii(radius);
			return gd;
		} else {
			int fillColor = Color.parseColor(color);// 内部填充颜色
			GradientDrawable gd = new GradientDrawable();// 创建drawable
			gd.setColor(fillColor);
			return gd;
		}

	}

}
