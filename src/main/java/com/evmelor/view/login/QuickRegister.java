/*
 * Builds a one-tap registration screen entirely in code and sends the chosen account and password
 * to the server. onCreate picks one of three layouts by NeedChangeValue.SDK_platformNumber (11,
 * 17, or any other value), and each layout fills the shared fields accountEdit, pwdEdit, cb and
 * fastLoginBtn, so onClick and the checkbox listener behave the same whichever layout was built.
 * onClick dispatches on view ids set during layout: the agreement link, the back button, and the
 * submit button, which validates both fields before calling UserReg. UserReg hashes the password
 * and posts it through UserHttpBiz. On a positive reply it sets SDKInstace.uEntity, adds the user
 * to the local database if the name is new, reports to UserRegLoginControl.callBack, closes this
 * screen and opens BindPhoneSelectActivity. The UserID extra decides whether the account box is
 * prefilled for a new account or left empty for binding, and whether back returns to MemberLogin.
 */
package com.evmelor.view.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmelor.biz.control.CommonControl;
import com.evmelor.biz.control.UserRegLoginControl;
import com.evmelor.biz.http.UserHttpBiz;
import com.evmelor.callback.HttpDataCallBack;
import com.evmelor.core.CommonUntilImpl;
import com.evmelor.core.DBUtilImpl;
import com.evmelor.core.ParseInt;
import com.evmelor.core.SDKInstace;
import com.evmelor.core.ValidateUtilImpl;
import com.evmelor.entity.UserInfoEntity;
import com.evmelor.view.base.NewBaseFragmentActivity;
import com.evmelor.view.common.FloatingPanel;
import com.evmelor.view.common.NeedChangeValue;
import com.evmelor.view.payment.RGZZPayActivity;

/**
 * An Activity that is also the click listener for its own views, so every clickable view registers
 * this and onClick tells them apart by the id set on each one.
 */
public class QuickRegister extends NewBaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Agreement checkbox; its listener enables or disables fastLoginBtn, and its starting state
	 * comes from NeedChangeValue.isChackRegist.
	 */
	private CheckBox cb;
	/**
	 * Account input, created by whichever layout branch onCreate takes and read by onClick when
	 * the submit button (id 113) is pressed; each branch caps it at 12 characters with an
	 * InputFilter.
	 */
	private EditText accountEdit;
	/**
	 * Password input, shared with onClick the same way; each branch caps it at 16 characters and
	 * masks it with the password input type.
	 */
	private EditText pwdEdit;
	/**
	 * Local user store; UserReg checks it so that a newly registered name is inserted only once.
	 */
	private DBUtilImpl dbUtil;
	/**
	 * Id taken from the launching Intent's "UserID" extra, 0 when absent. Below 1 means a fresh
	 * registration: the account box is prefilled and back returns to MemberLogin. 1 or more
	 * switches the hint to a binding prompt and makes back do nothing.
	 */
	private long UserID;
	/**
	 * Submit button; each branch assigns it after attaching the checkbox listener that refers to
	 * it, so the listener does not run before the button exists.
	 */
	private Button fastLoginBtn;
	/**
	 * Eight corner values, all 5, handed to every getButtonBg and getInputDrawable call in this
	 * class so that panels, inputs and buttons share one rounded shape.
	 */
	float[] radius = { 5, 5, 5, 5, 5, 5, 5, 5 };

	/**
	 * Lint's NewApi check is silenced for this method; the first layout calls View.setBackground,
	 * which needs a newer API level than the setBackgroundDrawable calls used elsewhere.
	 */
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// The database helper is bound to this activity as its context and is used only later, in
		// UserReg's success path.
		dbUtil = new DBUtilImpl(this);
		UserID = getIntent().getLongExtra("UserID", 0);
		super.onCreate(savedInstanceState);
		// Two values are read once from NeedChangeValue and shape the whole screen: the platform
		// number picks one of three layouts, and isChack sets whether the agreement box starts
		// ticked and the submit button starts enabled.
		int SDK_platformNumber=NeedChangeValue.SDK_platformNumber;
		String isChack=NeedChangeValue.isChackRegist;
		// First layout: a translucent white rounded panel holding a header (logo, divider, title),
		// inputs with icons, the agreement row, submit, and a flat back button, all positioned by
		// RelativeLayout rules that refer to view ids.
		if (SDK_platformNumber==11) {
			RelativeLayout insideRelativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams insideParams;
			// Portrait uses the full screen width; landscape uses three fifths of it, multiplying
			// before dividing so integer math loses little, e.g. a 1920 px width gives 1920*3/5 =
			// 1152 px. The height is fixed at 255 dp in both cases.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				insideParams = new RelativeLayout.LayoutParams(
						getScreenWidth(), dip2px(255));
			} else {
				insideParams = new RelativeLayout.LayoutParams((getScreenWidth() * 3 / 5), dip2px(255));
			}
			insideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20),
					dip2px(5));

			RelativeLayout mainLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// mutate() gives this background its own state before setAlpha, so the 200/255 opacity
			// (about 78%) does not spread to other drawables that share the same constant state.
			mainLayout.setBackgroundDrawable(getButtonBg("#ffffff", true, radius));
			mainLayout.getBackground().mutate().setAlpha(200);
			mainLayoutParams.topMargin = dip2px(15);
			mainLayout.setPadding(dip2px(20), dip2px(10), dip2px(20),
					dip2px(10));

			//logo和一键注册
			RelativeLayout headLayout = new RelativeLayout(this);
			// These ids are arbitrary positive numbers that only need to be unique within this
			// tree; the RIGHT_OF and BELOW rules below find views by them.
			headLayout.setId(1011);
			RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, dip2px(61) / 2);
			ImageView logoImageView = new ImageView(this);
			logoImageView.setId(1012);
			logoImageView.setBackgroundDrawable(getLogoDrawable("logo.png"));

			LinearLayout.LayoutParams logoImageViewParams = new LinearLayout.LayoutParams(
					dip2px(209) / 2, LayoutParams.MATCH_PARENT);
			logoImageViewParams.rightMargin = dip2px(10);

			View line = new View(this);
			line.setId(1013);
			line.setBackgroundColor(Color.BLACK);
			RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(dip2px(1),
					dip2px(20));
			// The divider sits to the right of the logo. CENTER_VERTICAL is a yes/no rule, so the
			// header id passed with it only serves as a non-zero flag.
			lineParams.addRule(RelativeLayout.RIGHT_OF, logoImageView.getId());
			lineParams.addRule(RelativeLayout.CENTER_VERTICAL, headLayout.getId());
			lineParams.leftMargin = dip2px(10);

			TextView loginText = new TextView(this);
			loginText.setText("一键注册");
			loginText.setTextSize(18);
			loginText.setGravity(Gravity.CENTER_VERTICAL);
			loginText.setTextColor(Color.parseColor("#07A6FF"));

			RelativeLayout.LayoutParams loginTextParams1 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

			// The title goes to the right of the divider, giving the sequence logo, line, title
			// across the header.
			loginTextParams1.addRule(RelativeLayout.RIGHT_OF, line.getId());
			loginTextParams1.leftMargin = dip2px(10);

			//账号
			RelativeLayout twoLinearLayout = new RelativeLayout(this);
			twoLinearLayout.setId(201);
			RelativeLayout.LayoutParams twoLinearLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(70));
			twoLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));
			twoLinearLayoutParams.topMargin = dip2px(10);

			// The input block hangs below the header through its id 1011; without this rule
			// RelativeLayout would place both at the top-left corner.
			twoLinearLayoutParams.addRule(RelativeLayout.BELOW, headLayout.getId());
			twoLinearLayout.setBackgroundDrawable(getInputDrawable("#949494",
					"#ffffff", radius));

			RelativeLayout twoRelativeLayout = new RelativeLayout(this);//账号背景
			twoRelativeLayout.setId(202);
			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(35));
			twoLinearLayout.addView(twoRelativeLayout, twoLayoutParams);

			ImageView accountImage = new ImageView(this);//账号图标
			accountImage.setId(203);
			RelativeLayout.LayoutParams userImageParams = new RelativeLayout.LayoutParams(
					dip2px(18), dip2px(18));
			accountImage.setBackgroundDrawable(getLogoDrawable("user_icon.png"));

			userImageParams.leftMargin = dip2px(5);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());

			accountEdit = new EditText(this);
			accountEdit.setTextColor(Color.parseColor("#666666"));
			accountEdit.setTextSize(14);
			accountEdit.setHint("请输入账号");
			accountEdit.setGravity(Gravity.CENTER_VERTICAL);

			accountEdit.setPadding(dip2px(3), dip2px(8), dip2px(0), dip2px(0));
			accountEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							12) });

			// With no user to bind, the account box is prefilled from the clock: the millisecond
			// timestamp string minus its first four digits, e.g. "1712345678901" becomes
			// "345678901", nine digits that fit the 12-character filter. With a user to bind, the
			// box stays empty and only the hint changes.
			if (UserID < 1) {
				accountEdit.setHint("请输入账号");
				String TimeTick = String.valueOf(System.currentTimeMillis());
				accountEdit.setText(TimeTick.substring(4));
			} else {
				accountEdit.setHint("请输入要绑定的账号");
			}
			// Puts the cursor after any prefilled text; on an empty box the length is 0, which is
			// still a valid position.
			accountEdit.setSelection(accountEdit.getText().length());
			accountEdit.setHintTextColor(Color.parseColor("#99949494"));

			accountEdit.setSingleLine(true);// 不换行
			accountEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams accountEditParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The edit box fills the rest of the row to the right of the icon.
			accountEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage.getId());

			View view = new View(this);
			view.setBackgroundColor(Color.parseColor("#949494"));
			RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(1));
			// The 1 dp line is pinned to the row's bottom edge to underline the account field;
			// ALIGN_PARENT_BOTTOM is a yes/no rule, so the id here also serves only as a non-zero
			// flag.
			viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					twoRelativeLayout.getId());
			// Sets the same rule with the same value a second time, which leaves the icon's
			// placement unchanged.
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());

			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(accountEdit, accountEditParams);
			twoRelativeLayout.addView(view, viewParams);

			//密码输入
			RelativeLayout threeRelativeLayout = new RelativeLayout(this);
			threeRelativeLayout.setId(302);
			RelativeLayout.LayoutParams threeLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(35));
			// Placing the password row below the account row (id 202) is what stacks the two
			// inside the RelativeLayout that holds both.
			threeLayoutParams.addRule(RelativeLayout.BELOW,
					(int) twoRelativeLayout.getId());

			ImageView pwdImage = new ImageView(this);
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			RelativeLayout.LayoutParams pwdImageParams = new RelativeLayout.LayoutParams(
					dip2px(18), dip2px(18));
			pwdImage.setBackgroundDrawable(getLogoDrawable("pass_bg.png"));

			pwdImageParams.leftMargin = dip2px(5);
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());

			pwdEdit = new EditText(this);
			pwdEdit.setTextColor(Color.parseColor("#99949494"));
			pwdEdit.setTextSize(14);
			pwdEdit.setHint("请输入密码");
			pwdEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					16) });
			pwdEdit.setHintTextColor(Color.parseColor("#666666"));
			pwdEdit.setPadding(dip2px(3), dip2px(2), dip2px(0), dip2px(0));
			pwdEdit.setSingleLine(true);// 不换行
			pwdEdit.setGravity(Gravity.CENTER_VERTICAL);
			// Combining the text class with the password variation masks the typed characters.
			pwdEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT
					| EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
			pwdEdit.setBackgroundDrawable(null);

			RelativeLayout.LayoutParams pwdEditParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			pwdEditParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			pwdEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage.getId());

			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(pwdEdit, pwdEditParams);
			// The block now holds two 35 dp rows, which together match its 70 dp height.
			twoLinearLayout.addView(threeRelativeLayout, threeLayoutParams);

			//协议
			LinearLayout fourLinearLayout = new LinearLayout(this);
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(0), dip2px(10), dip2px(20),
					dip2px(0));
			fourLayoutParams.addRule(RelativeLayout.BELOW, twoLinearLayout.getId());
			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
			cb = new CheckBox(this);//checkbox
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Only "0" ticks the box and only "-1" unticks it; any other value leaves a new
			// CheckBox in its default unchecked state.
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}
			// Attached after the initial setChecked so that call cannot fire it while fastLoginBtn
			// is still null. From then on, each tick enables the submit button with the accent
			// color and each untick disables it with grey.
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
					if (arg1 == true) {
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#07A6FF", true, radius));
					} else {
						fastLoginBtn.setEnabled(false);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#c8c8c8", true, radius));
					}
				}
			});
			TextView tv1 = new TextView(this);
			tv1.setText("我已阅读并同意");
			tv1.setTextColor(Color.BLACK);
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			TextView tv2 = new TextView(this);
			tv2.setId(2411);
			tv2.setText("《神起用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.BLUE);
			// The agreement link is handled by onClick under id 2411.
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);

			//一键注册
			RelativeLayout fiveLinearLayout = new RelativeLayout(this);
			fiveLinearLayout.setId(251);
			RelativeLayout.LayoutParams fiveLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(35));
			fiveLayoutParams.setMargins(dip2px(0), dip2px(5), dip2px(0), dip2px(5));
			// The submit row goes below the agreement row (id 241), which in turn sits below the
			// input block.
			fiveLayoutParams.addRule(RelativeLayout.BELOW, fourLinearLayout.getId());

			fastLoginBtn = new Button(this);
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			fastLoginBtn.setText("完成注册");
			// The button's starting state follows isChack alone: enabled only for "0", disabled
			// for "-1" or any other value. This stays in step with the checkbox, which starts
			// ticked only for "0".
			if ("0".equals(isChack)) {
				fastLoginBtn.setEnabled(true);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#07A6FF", true,
						radius));
			} else {
				fastLoginBtn.setEnabled(false);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true,
						radius));
			}

			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(14);
			LinearLayout.LayoutParams fastLoginBtnParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			fastLoginBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
			fastLoginBtnParams.weight = 1;
			fiveLinearLayout.addView(fastLoginBtn, fastLoginBtnParams);

			//返回按钮
			RelativeLayout sixLinearLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams sixLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(30));
			// The back row sits below the submit row through id 251.
			sixLayoutParams.addRule(RelativeLayout.BELOW, fiveLinearLayout.getId());

			Button phoneRegisterBtn = new Button(this);
			phoneRegisterBtn.setId(111);
			phoneRegisterBtn.setOnClickListener(this);
			phoneRegisterBtn.setText("返回");
			phoneRegisterBtn.setBackground(null);
			phoneRegisterBtn.setTextColor(Color.BLACK);
			phoneRegisterBtn.setTextSize(14);
			LinearLayout.LayoutParams phoneRegisterBtnParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			phoneRegisterBtnParams.weight = 1;
			phoneRegisterBtn.setPadding(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));
			sixLinearLayout.addView(phoneRegisterBtn, phoneRegisterBtnParams);

			// Assembly runs from the inside out: header children first, then the rows into
			// mainLayout, then mainLayout into the outer container, which becomes the content
			// view.
			headLayout.addView(logoImageView,logoImageViewParams);
			headLayout.addView(line, lineParams);
			headLayout.addView(loginText, loginTextParams1);
			mainLayout
					.addView(headLayout, headLayoutParams);
			mainLayout.addView(twoLinearLayout, twoLinearLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(fiveLinearLayout, fiveLayoutParams);
			mainLayout.addView(sixLinearLayout, sixLayoutParams);
			insideRelativeLayout.addView(mainLayout, mainLayoutParams);

			// Passing insideParams sizes the content to the width and 255 dp height chosen above
			// for the current orientation.
			setContentView(insideRelativeLayout, insideParams);
		} else if(SDK_platformNumber==17){
			RelativeLayout insideRelativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams insideParams;
			// Landscape uses a fixed 480 dp width here instead of a fraction of the screen.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				insideParams = new RelativeLayout.LayoutParams(
						getScreenWidth(), dip2px(300));
			} else {
				insideParams = new RelativeLayout.LayoutParams(
						dip2px(480), dip2px(300));
			}
			insideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20),
					dip2px(5));
			LinearLayout mainLayout = new LinearLayout(this);
			LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);//输入面板大小
			mainLayout.setBackgroundDrawable(getLogoDrawable("login_bg.png"));
			// Alpha 255 keeps the image fully opaque; mutate() keeps that setting on this
			// background alone.
			mainLayout.getBackground().mutate().setAlpha(255);//透明度

			mainLayoutParams.topMargin = dip2px(18);//输入面板上外边距
			// A vertical LinearLayout stacks its rows in the order they are added: inputs,
			// agreement, submit, back.
			mainLayout.setGravity(Gravity.CENTER);
			mainLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			mainLayout.setPadding(dip2px(20), dip2px(50), dip2px(20),
					dip2px(10));

			// The header is not a row of the panel. It is added to the outer RelativeLayout after
			// mainLayout, so it is drawn on top, and the panel's 50 dp top padding keeps the first
			// row away from the area it covers.
			LinearLayout headLayout = new LinearLayout(this);//一键注册
			LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(70));
			headLayoutParams.topMargin = dip2px(20);//距离输入面板上外边距
			headLayout.setBackgroundDrawable(null);
			headLayout.setOrientation(LinearLayout.HORIZONTAL);
			headLayout.setGravity(Gravity.CENTER);

			ImageView logoImageView = new ImageView(this);
			LinearLayout.LayoutParams logoImageViewParams = new LinearLayout.LayoutParams(
					dip2px(72),dip2px(22));
			logoImageViewParams.rightMargin = dip2px(10);
			logoImageView.setBackgroundDrawable(getLogoDrawable("logo.png"));

			TextView loginText = new TextView(this);//一键注册
			LinearLayout.LayoutParams loginTextParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			loginText.setText("一键注册");
			loginText.setTextSize(18);
			loginText.setTextColor(Color.parseColor("#ffffff"));

			// Holds two 40 dp rows, 80 dp in total; its 20 dp side margins inset it from the panel
			// edges.
			LinearLayout twoLinearLayout = new LinearLayout(this);//账号密码
			twoLinearLayout.setId(201);
			LinearLayout.LayoutParams twoLinearLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(80));//账号密码大小
			twoLinearLayoutParams.setMargins(dip2px(20), dip2px(5), dip2px(20),
					dip2px(0));//输入框距离上下左右距离(账号密码)

			twoLinearLayout.setOrientation(LinearLayout.VERTICAL);
			twoLinearLayout.setBackgroundDrawable(getInputDrawable("#949494",
					"#17484d", radius));
			twoLinearLayout.getBackground().mutate().setAlpha(255);

			RelativeLayout twoRelativeLayout = new RelativeLayout(this);//账号框背景
			twoRelativeLayout.setId(202);
			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(40));//账号输入框大小
			twoLinearLayout.addView(twoRelativeLayout, twoLayoutParams);

			// A text label takes the place of the icon used in the other layouts, but it keeps id
			// 203 so that the edit box can sit RIGHT_OF it.
			TextView accountImage = new TextView(this);//账号文字
			accountImage.setId(203);
			RelativeLayout.LayoutParams userImageParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			accountImage.setText("账号：");
			accountImage.setTextColor(Color.WHITE);
			accountImage.setTextSize(14);
			accountImage.setGravity(Gravity.CENTER_VERTICAL);

			userImageParams.leftMargin = dip2px(10);//账号文字距离左边框距离
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());

			accountEdit = new EditText(this);//账号输入框
			accountEdit.setTextColor(Color.parseColor("#99949494"));
			accountEdit.setTextSize(13);
			accountEdit.setHint("请输入账号");
			accountEdit.setGravity(Gravity.CENTER_VERTICAL);

			accountEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							12) });
			accountEdit.setHintTextColor(Color.parseColor("#99949494"));
			// Same clock-based prefill as the first layout when there is no user to bind; in that
			// case the default hint is left as it is.
			if (UserID < 1) {
				String TimeTick = String.valueOf(System.currentTimeMillis());
				accountEdit.setText(TimeTick.substring(4));
			} else {
				accountEdit.setHint("请输入要绑定的账号");
			}
			accountEdit.setSingleLine(true);// 不换行
			accountEdit.setBackgroundDrawable(null);
			// Moves the cursor to the end of a prefilled account; an empty box is left untouched.
			if (accountEdit.getText().length() > 0) {
				accountEdit.setSelection(accountEdit.getText().length());
			}

			RelativeLayout.LayoutParams accountEditParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			accountEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage.getId());

			View view = new View(this);//账号线
			view.setBackgroundColor(Color.parseColor("#66949494"));
			RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(1));
			viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					twoRelativeLayout.getId());
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());

			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(accountEdit, accountEditParams);
			twoRelativeLayout.addView(view, viewParams);

			RelativeLayout threeRelativeLayout = new RelativeLayout(this);//密码框背景
			threeRelativeLayout.setId(302);
			RelativeLayout.LayoutParams threeLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(40));//密码框大小
			// The password row is added directly to the vertical container, which places it under
			// the account row without any BELOW rule.
			twoLinearLayout.addView(threeRelativeLayout, threeLayoutParams);

			TextView pwdImage = new TextView(this);//密码文字
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			RelativeLayout.LayoutParams pwdImageParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			pwdImage.setText("密码：");
			pwdImage.setTextSize(14);
			pwdImage.setTextColor(Color.WHITE);
			pwdImage.setGravity(Gravity.CENTER_VERTICAL);

			pwdImageParams.leftMargin = dip2px(10);//密码文字距离左边框距离
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());

			pwdEdit = new EditText(this);//密码输入框
			pwdEdit.setTextColor(Color.parseColor("#99949494"));
			pwdEdit.setTextSize(13);
			pwdEdit.setHint("请输入密码");
			pwdEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					16) });
			pwdEdit.setHintTextColor(Color.parseColor("#99949494"));
			pwdEdit.setSingleLine(true);// 不换行
			pwdEdit.setGravity(Gravity.CENTER_VERTICAL);
			pwdEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT
					| EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
			pwdEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams pwdEditParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// A 5 dp top margin moves the password text down within its 40 dp row.
			pwdEditParams.setMargins(dip2px(0), dip2px(5), dip2px(0), dip2px(0));//密码输入框距离上下左右距离
			pwdEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage.getId());

			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(pwdEdit, pwdEditParams);

			LinearLayout fourLinearLayout = new LinearLayout(this);//协议
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(20), dip2px(10), dip2px(20),
					dip2px(0));//协议文字距离上下左右距离
			fourLayoutParams.addRule(RelativeLayout.BELOW,
					(int) twoLinearLayout.getId());
			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
			cb = new CheckBox(this);
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Same isChack handling as the first layout: "0" ticks the box, "-1" unticks it, and
			// anything else keeps the default.
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}
			// Attached after the initial tick for the same null-button reason; this layout's
			// enabled color is #00a1ef.
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
					if (arg1 == true) {
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#00a1ef", true, radius));
					} else {
						fastLoginBtn.setEnabled(false);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#c8c8c8", true, radius));
					}
				}
			});
			TextView tv1 = new TextView(this);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			TextView tv2 = new TextView(this);
			tv2.setId(2411);
			tv2.setText("《神起用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.YELLOW);
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);

			RelativeLayout fiveLinearLayout = new RelativeLayout(this);// 一键注册注册
			fiveLinearLayout.setId(251);
			RelativeLayout.LayoutParams fiveLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(35));//一键注册大小
			fiveLayoutParams.setMargins(dip2px(0), dip2px(5), dip2px(0), dip2px(5));
			fiveLayoutParams.addRule(RelativeLayout.BELOW, fourLinearLayout.getId());

			fastLoginBtn = new Button(this);
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			fastLoginBtn.setText("完成注册");
			if ("0".equals(isChack)) {
				fastLoginBtn.setEnabled(true);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#00a1ef", true,
						radius));
			} else {
				fastLoginBtn.setEnabled(false);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true,
						radius));
			}
			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(15);
			RelativeLayout.LayoutParams registerBtnParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// The 20 dp side margins inset the submit button to match the input block above it.
			registerBtnParams.setMargins(dip2px(20), dip2px(0), dip2px(20),
					dip2px(0));//完成注册按钮距离左右距离
			fiveLinearLayout.addView(fastLoginBtn, registerBtnParams);

			RelativeLayout sixLinearLayout = new RelativeLayout(this);// 返回按钮
			RelativeLayout.LayoutParams sixLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(40));//返回按钮大小
			sixLayoutParams.addRule(RelativeLayout.BELOW, fiveLinearLayout.getId());

			Button backBtn = new Button(this);
			backBtn.setId(111);
			backBtn.setOnClickListener(this);
			backBtn.setText("返回");
			// Back is an opaque dark rounded button here, unlike the flat, background-less back
			// button of the first layout.
			backBtn.setBackgroundDrawable(getButtonBg("#55606b", true,
					radius));
			backBtn.getBackground().mutate().setAlpha(255);
			backBtn.setTextColor(Color.WHITE);
			backBtn.setTextSize(15);
			backBtn.setPadding(dip2px(0), dip2px(4), dip2px(0), dip2px(4));
			RelativeLayout.LayoutParams backBtnParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			backBtnParams.setMargins(dip2px(20), dip2px(0), dip2px(20), dip2px(10));//返回按钮距离左右下距离
			sixLinearLayout.addView(backBtn, backBtnParams);

			headLayout.addView(logoImageView,logoImageViewParams);
			headLayout.addView(loginText, loginTextParams);
			mainLayout.addView(twoLinearLayout, twoLinearLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(fiveLinearLayout, fiveLayoutParams);
			mainLayout.addView(sixLinearLayout, sixLayoutParams);
			insideRelativeLayout.addView(mainLayout, mainLayoutParams);
			// The header is added last, so it is drawn above the panel.
			insideRelativeLayout.addView(headLayout,headLayoutParams);

			setContentView(insideRelativeLayout, insideParams);
		}else {
			RelativeLayout insideRelativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams insideParams;
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				insideParams = new RelativeLayout.LayoutParams(
						getScreenWidth(), dip2px(249));
			} else {
				insideParams = new RelativeLayout.LayoutParams(
						(getScreenWidth() * 3 / 5), dip2px(249));
			}
			insideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20),
					dip2px(5));
			RelativeLayout mainLayout = new RelativeLayout(this);

			mainLayout.setBackgroundDrawable(getButtonBg("#000000", true,
					radius));
			// Alpha 128 of 255 gives about 50% opacity; mutate() keeps the change local to this
			// drawable.
			mainLayout.getBackground().mutate().setAlpha(128);// 0-255之间的透明度
			RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			mainLayoutParams.topMargin = dip2px(15);//高度
			mainLayout.setPadding(dip2px(20), dip2px(30), dip2px(20),
					dip2px(10));

			LinearLayout headLayout = new LinearLayout(this);
			headLayout.setOrientation(LinearLayout.HORIZONTAL);
			headLayout.setGravity(Gravity.CENTER);
			headLayout.setBackgroundDrawable(getLogoDrawable("head.png"));
			RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(
					dip2px(195), dip2px(48));
			// CENTER_HORIZONTAL is a yes/no rule. insideRelativeLayout has no id set, so getId()
			// returns View.NO_ID (-1), which is non-zero and still turns the rule on.
			headLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					insideRelativeLayout.getId());

			ImageView logoImageView = new ImageView(this);
			logoImageView.setBackgroundDrawable(getLogoDrawable("logo.png"));
			LinearLayout.LayoutParams logoImageViewParams = new LinearLayout.LayoutParams(
					dip2px(72),dip2px(22));
			logoImageViewParams.rightMargin = dip2px(5);

			TextView loginText = new TextView(this);
			loginText.setText("一键注册");
			loginText.setTextSize(18);
			loginText.setTextColor(Color.parseColor("#e9642f"));
			LinearLayout.LayoutParams loginTextParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			LinearLayout twoLinearLayout = new LinearLayout(this);
			twoLinearLayout.setId(201);
			twoLinearLayout.setOrientation(LinearLayout.VERTICAL);
			/* 输入框背景 */
			twoLinearLayout.setBackgroundDrawable(getInputDrawable("#949494",
					"#383838", radius));
			// Alpha 120 of 255 makes the input block's background translucent over the dark panel.
			twoLinearLayout.getBackground().mutate().setAlpha(120);
			LinearLayout.LayoutParams twoLinearLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(70));
			twoLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));

			RelativeLayout twoRelativeLayout = new RelativeLayout(this);
			twoRelativeLayout.setId(202);
			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(35));
			twoLinearLayout.addView(twoRelativeLayout, twoLayoutParams);

			ImageView accountImage = new ImageView(this);
			accountImage.setId(203);
			accountImage.setBackgroundDrawable(getLogoDrawable("user_icon.png"));
			RelativeLayout.LayoutParams userImageParams = new RelativeLayout.LayoutParams(
					dip2px(18), dip2px(18));
			userImageParams.leftMargin = dip2px(5);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());

			accountEdit = new EditText(this);
			accountEdit.setTextColor(Color.parseColor("#99949494"));
			accountEdit.setTextSize(15);
			accountEdit.setHint("请输入账号");
			accountEdit.setGravity(Gravity.CENTER_VERTICAL);
			accountEdit.setPadding(dip2px(3), dip2px(7), dip2px(0), dip2px(0));
			accountEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							12) });
			// Same prefill and hint choice as the first layout: a clock-derived account when
			// UserID is below 1, otherwise an empty box with the binding hint.
			if (UserID < 1) {
				accountEdit.setHint("请输入账号");
				String TimeTick = String.valueOf(System.currentTimeMillis());
				accountEdit.setText(TimeTick.substring(4));
			} else {
				accountEdit.setHint("请输入要绑定的账号");
			}
			accountEdit.setSelection(accountEdit.getText().length());
			accountEdit.setHintTextColor(Color.parseColor("#99949494"));

			accountEdit.setSingleLine(true);// 不换行
			accountEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams accountEditParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			accountEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage.getId());

			View view = new View(this);
			view.setBackgroundColor(Color.parseColor("#66949494"));
			RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(1));
			viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					twoRelativeLayout.getId());
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());

			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(accountEdit, accountEditParams);
			twoRelativeLayout.addView(view, viewParams);

			// The password row is wrapped in its own 35 dp LinearLayout so that, like the account
			// row, it is a direct child of the vertical block; the two rows make up the block's 70
			// dp height.
			LinearLayout threeLinearLayout = new LinearLayout(this);
			threeLinearLayout.setId(301);
			LinearLayout.LayoutParams threeLinearLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(35));
			threeLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));

			RelativeLayout threeRelativeLayout = new RelativeLayout(this);
			threeRelativeLayout.setId(302);
			RelativeLayout.LayoutParams threeLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(40));
			threeLinearLayout.addView(threeRelativeLayout, threeLayoutParams);

			ImageView pwdImage = new ImageView(this);
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			pwdImage.setBackgroundDrawable(getLogoDrawable("pass_icon.png"));
			RelativeLayout.LayoutParams pwdImageParams = new RelativeLayout.LayoutParams(
					dip2px(18), dip2px(18));
			pwdImageParams.leftMargin = dip2px(5);
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());

			pwdEdit = new EditText(this);
			pwdEdit.setTextColor(Color.parseColor("#99949494"));
			pwdEdit.setTextSize(15);
			pwdEdit.setHint("请输入密码");
			pwdEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					16) });
			pwdEdit.setHintTextColor(Color.parseColor("#99949494"));
			pwdEdit.setPadding(dip2px(3), dip2px(2), dip2px(0), dip2px(0));
			pwdEdit.setSingleLine(true);// 不换行
			pwdEdit.setGravity(Gravity.CENTER_VERTICAL);
			pwdEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT
					| EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
			pwdEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams pwdEditParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			pwdEditParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			pwdEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage.getId());

			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(pwdEdit, pwdEditParams);

			twoLinearLayout.addView(threeLinearLayout, threeLinearLayoutParams);

			LinearLayout fourLinearLayout = new LinearLayout(this);
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(0), dip2px(10), dip2px(0),
					dip2px(0));
			fourLayoutParams.addRule(RelativeLayout.BELOW, twoLinearLayout.getId());
			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
			cb = new CheckBox(this);
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}
			// Same late-attached listener as the other layouts; this layout's enabled color is
			// #ff8a2c.
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
					if (arg1 == true) {
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#ff8a2c", true, radius));
					} else {
						fastLoginBtn.setEnabled(false);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#c8c8c8", true, radius));
					}
				}
			});
			TextView tv1 = new TextView(this);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			TextView tv2 = new TextView(this);
			tv2.setId(2411);
			tv2.setText("《神起用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.YELLOW);
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);

			RelativeLayout fiveLinearLayout = new RelativeLayout(this);// 一键注册注册
			fiveLinearLayout.setId(251);
			RelativeLayout.LayoutParams fiveLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(30));
			fiveLayoutParams.setMargins(dip2px(0), dip2px(10), dip2px(0),
					dip2px(10));
			fiveLayoutParams.addRule(RelativeLayout.BELOW, fourLinearLayout.getId());
			fastLoginBtn = new Button(this);
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			fastLoginBtn.setText("完成注册");
			if ("0".equals(isChack)) {
				fastLoginBtn.setEnabled(true);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#ff8a2c", true,
						radius));
			} else {
				fastLoginBtn.setEnabled(false);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true,
						radius));
			}
			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(15);
			LinearLayout.LayoutParams registerBtnParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			fastLoginBtn.setPadding(dip2px(0), dip2px(4), dip2px(0), dip2px(4));
			registerBtnParams.weight = 1;
			fiveLinearLayout.addView(fastLoginBtn, registerBtnParams);

			RelativeLayout sixLinearLayout = new RelativeLayout(this);// 返回按钮
			RelativeLayout.LayoutParams sixLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip2px(30));
			sixLayoutParams.addRule(RelativeLayout.BELOW, fiveLinearLayout.getId());
			Button backBtn = new Button(this);
			backBtn.setId(111);
			backBtn.setOnClickListener(this);
			backBtn.setText("返回");
			// The back button gets a dark rounded background at alpha 100 of 255 (about 39%).
			backBtn.setBackgroundDrawable(getButtonBg("#383838", true,
					radius));
			backBtn.getBackground().mutate().setAlpha(100);
			backBtn.setTextColor(Color.WHITE);
			backBtn.setTextSize(15);
			backBtn.setPadding(dip2px(0), dip2px(4), dip2px(0), dip2px(4));
			LinearLayout.LayoutParams backBtnParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			backBtnParams.weight = 1;
			sixLinearLayout.addView(backBtn, backBtnParams);

			headLayout.addView(logoImageView,logoImageViewParams);
			headLayout.addView(loginText, loginTextParams);
			mainLayout.addView(twoLinearLayout, twoLinearLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(fiveLinearLayout, fiveLayoutParams);
			mainLayout.addView(sixLinearLayout, sixLayoutParams);
			insideRelativeLayout.addView(mainLayout, mainLayoutParams);
			// The header is added after the panel, so it is drawn over the panel's top edge.
			insideRelativeLayout.addView(headLayout,headLayoutParams);

			setContentView(insideRelativeLayout, insideParams);
		}

	}

	/**
	 * Dispatches on the ids assigned in onCreate. Every layout reuses the same ids (2411 for the
	 * link, 113 for submit, 111 for back), so this single switch serves all three.
	 */
	@Override
	public void onClick(View v) {
		// One Intent is built up front; only the branches that start an activity use it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case 501:
			finish();
			break;
		case 2411:
			// The agreement link starts RGZZPayActivity with "type" = 3. This screen is not
			// finished, so backing out of that activity returns here.
			intent.putExtra("type", 3);
			intent.setClass(this, RGZZPayActivity.class);
			startActivity(intent);
			break;
		case 113:// 完成注册
			// Both inputs are validated in order before any network call. The first failure shows
			// a short toast and returns, so the password is not checked once the account has
			// already failed.
			String account = accountEdit.getText().toString();
			if (!ValidateUtilImpl.CheckUserName(account)) {
				Toast.makeText(
						this,
						"账号提示：5-12位字符,支持字母、数字及\"_\"组合。",
						Toast.LENGTH_SHORT).show();
				return;
			}
			String pwd = pwdEdit.getText().toString();
			if (!ValidateUtilImpl.CheckPassword(pwd)) {
				Toast.makeText(this, "密码提示：6-16位字符，建议由字母、数字和符号两种以上组合。",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Only inputs that passed both checks reach UserReg, which receives the raw password
			// and hashes it itself.
			UserReg(account, pwd);
			break;
		case 111:// 返回按钮
			// Back acts only in registration mode: it opens MemberLogin and finishes this screen.
			// When binding an existing user (UserID of 1 or more), the press does nothing.
			if (UserID < 1) {
				// 转到登录页面
				intent.setClass(this, MemberLogin.class);
				startActivity(intent);
				finish();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Sends the registration request and handles the reply in a callback. The progress dialog is
	 * shown first and cancelled at the start of both HttpSuccess and HttpFail, so any reply closes
	 * it.
	 */
	private void UserReg(final String UserName, final String pwd) {
		final ProgressDialog progressDialog = ProgressDialog
				.show(this, "提示", "正在与服务器通信...");
		// The password passes through GetMD5Code once; that value is both sent to the server and
		// stored in the UserInfoEntity, so both carry the hashed form rather than the typed text.
		final String PassWord = CommonUntilImpl.GetMD5Code(pwd);
		UserHttpBiz.UserReg(UserName, PassWord, "", "", new HttpDataCallBack() {

			@Override
			public void HttpSuccess(String _result) {
				progressDialog.cancel();
				// A reply is treated as structured only when '|' appears after the first character
				// and a login callback is registered. A reply that starts with '|', has no '|', or
				// arrives while callBack is null goes to the else branch below.
				if (_result.indexOf('|') > 0
						&& UserRegLoginControl.callBack != null) {
					String loginDate = String.valueOf(System
							.currentTimeMillis());
					// split takes a regex, so the pipe is escaped; e.g. "1024|user01|abc" yields
					// ["1024", "user01", "abc"]. ConvertInt then reads the first field, with -1 as
					// its fallback.
					String[] ReturnInfo = _result.split("\\|");
					int errNum = ParseInt.ConvertInt(ReturnInfo[0], -1);
					// A positive first field is the new user's id, and the entity is built from
					// the id, name, hashed password, third field and current time. A negative
					// first field carries a message in the second field for the failure box. A
					// first field of exactly 0 matches neither branch, so only the dialog closes.
					if (errNum > 0) {
						SDKInstace.uEntity = new UserInfoEntity(Long
								.valueOf(ReturnInfo[0]), ReturnInfo[1], PassWord,
								ReturnInfo[2], loginDate, true);
						// Inserts only when no row with this name exists, so a name already stored
						// locally does not get a duplicate row.
						if (!dbUtil.CheckUserInfoForName(ReturnInfo[1])) {
							dbUtil.InsertUser(SDKInstace.uEntity);
						}
						// Reports the id and third field to the caller first. It then closes the
						// registration flow and this activity, shows the floating button on
						// SDKInstace.Context, and opens BindPhoneSelectActivity. startActivity
						// still works after finish() because finish only schedules the activity's
						// end.
						UserRegLoginControl.callBack.Success(
								Long.valueOf(ReturnInfo[0]), ReturnInfo[2]);
						UserRegLoginControl.Close();
						QuickRegister.this.finish();
						FloatingPanel.singleton().createFloatView(SDKInstace.Context);// 注册成功创建悬浮按钮
						QuickRegister.this.startActivity(new Intent(QuickRegister.this, BindPhoneSelectActivity.class));
					} else if (errNum < 0) {
						CommonControl.MsgBoxShow("注册失败", ReturnInfo[1],
								QuickRegister.this);
					}
				} else {
					// An unstructured reply is read as one integer with -1 as the fallback. 0
					// shows a registration-failure box; any other value goes to the generic server
					// error handler.
					int SDKResult = ParseInt.ConvertInt(_result, -1);
					if (SDKResult == 0) {
						CommonControl
								.MsgBoxShow(
										"注册失败",
										SDKResult == 0 ? "原因：用户名已存在!"
												: "原因：注册信息不完整!!",QuickRegister.this);
					} else {
						CommonControl.ServerTranErrNOErrCode(QuickRegister.this);
					}
				}
			}

			@Override
			public void HttpFail(int ErrCode) {
				progressDialog.cancel();
				CommonControl.ServerTranError(ErrCode, QuickRegister.this,
						false);
			}
		});
	}

}
