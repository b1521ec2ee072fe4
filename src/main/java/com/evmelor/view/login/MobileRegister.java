/*
 * Builds a phone screen entirely in code that either registers a new account or binds a phone
 * number to the current one. The selectRegOrBind extra picks the mode, with 1 meaning register and
 * also being the default. onCreate builds one of three layouts based on
 * NeedChangeValue.SDK_platformNumber, and each layout gives the same numeric ids to the controls
 * that onClick switches on. A successful code send starts two Timers whose ticks reach the
 * handler: a 60-second resend wait shown on sendBtn, and a 300-second window in overSeconds that
 * onClick checks before submitting. Submitting goes to register, which stores the user and reports
 * through UserRegLoginControl.callBack, or to bind, which updates the mobile on
 * SDKInstace.uEntity; onDestroy stops both timers.
 */
package com.evmelor.view.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmelor.biz.control.CommonControl;
import com.evmelor.biz.control.UserRegLoginControl;
import com.evmelor.biz.http.SDKHttpBiz;
import com.evmelor.biz.http.UserHttpBiz;
import com.evmelor.callback.HttpDataCallBack;
import com.evmelor.core.DBUtilImpl;
import com.evmelor.core.ParseInt;
import com.evmelor.core.SDKInstace;
import com.evmelor.core.ValidateUtilImpl;
import com.evmelor.entity.UserInfoEntity;
import com.evmelor.view.base.NewBaseFragmentActivity;
import com.evmelor.view.common.FloatingPanel;
import com.evmelor.view.common.NeedChangeValue;
import com.evmelor.view.payment.RGZZPayActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 短信注册登录
 *
 */
public class MobileRegister extends NewBaseFragmentActivity implements
		OnClickListener {
	/**
	 * Drives the resend countdown shown on sendBtn. A new one is created after each successful
	 * send, and it is cancelled by the handler when seconds reaches 0 or by onDestroy.
	 */
	private Timer timer;
	/**
	 * Drives the code validity countdown in overSeconds. Before a new one is created the old one
	 * is cancelled, so only one task at a time decrements overSeconds.
	 */
	private Timer timer2;
	/**
	 * Set by whichever layout branch runs in onCreate; onClick reads it for both sending a code
	 * and submitting.
	 */
	private EditText phoneEdit;
	private EditText codeEdit;
	/**
	 * A TextView used as a button through the click listener; it is disabled for the resend wait,
	 * and a disabled view does not deliver clicks to onClick.
	 */
	private TextView sendBtn;
	/**
	 * Submit button with id 113. In registration mode it is enabled and disabled by the agreement
	 * checkbox listener, so it must exist before the user can tap the box.
	 */
	private Button fastLoginBtn;
	/**
	 * The intent that launched this screen. onCreate reads the mode from it, and the agreement
	 * link later retargets this same object and reuses it.
	 */
	private Intent intent;
	/**
	 * Agreement state shared by the checkbox and the submit button: "0" means agreed (box checked,
	 * register button enabled) and "-1" means not agreed. It starts from
	 * NeedChangeValue.isChackRegist; any other starting value leaves the box in its default
	 * unchecked state and the register button disabled.
	 */
	private String isChack = NeedChangeValue.isChackRegist;
	/**
	 * Agreement checkbox; each layout restores its state from isChack before attaching its
	 * listener.
	 */
	private CheckBox cb;
	// 计时器
	private int seconds = 60;
	/**
	 * Seconds left in which an entered code is accepted. It is 300 at start and again after each
	 * successful send, loses one per tick of timer2, and submit is refused once it is 0 or less.
	 * The seconds field above plays the same role for the 60-second resend wait.
	 */
	private int overSeconds = 300;
	/**
	 * 1 means registration; any other value gets the bind texts, but only exactly 2 hides the
	 * agreement row.
	 */
	private int selectRegOrBind;
	/**
	 * Local user store used by register to save the newly created account once.
	 */
	private DBUtilImpl dbUtil;

	/**
	 * Eight equal values passed to getButtonBg and getInputDrawable for every rounded background
	 * on this screen, so changing one value changes all of them.
	 */
	float[] radius = new float[] { 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f };
	/**
	 * Receives ticks from the timer threads and applies them on the thread that created the
	 * activity. This matters because TimerTask.run executes on each Timer's own background thread,
	 * where views must not be touched. For what 1, arg1 carries the remaining resend seconds; for
	 * what 2, it carries the remaining validity seconds.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// At 0 the wait is over: the button is re-enabled for another send, and timer is
				// cancelled so seconds stops going negative. The first tick runs at delay 0, so
				// seconds goes from 60 to 59 at once and hits 0 on the 60th tick, about 59 seconds
				// after the send.
				if (msg.arg1 == 0) {
					sendBtn.setEnabled(true);
					sendBtn.setText("重新获取");
					if (timer != null)
						timer.cancel();
				} else {
					// Example: arg1 of 45 shows "45秒后再次获取" while the button stays disabled.
					sendBtn.setText(msg.arg1 + "秒后再次获取");
				}
				break;
			case 2:
				// Only stops timer2. overSeconds stays at 0, so the submit check in onClick keeps
				// refusing until a new successful send resets it to 300.
				if (msg.arg1 == 0) {
					if (timer2 != null)
						timer2.cancel();
				}
				break;
			}
		}
	};

	/**
	 * Reads the mode and builds the whole view tree in code, then installs it with setContentView.
	 * Every variant assigns the same ids (106 send, 111 back or close, 113 submit, 2411 agreement
	 * link) and stores phoneEdit, codeEdit, sendBtn, fastLoginBtn and cb in fields, which onClick
	 * and the handler rely on.
	 */
	@Override
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before any layout work because register needs it later to record a new user.
		dbUtil = new DBUtilImpl(this);
		intent = getIntent();
		// A missing extra yields 1, so the screen defaults to registration unless the caller
		// passes another value.
		selectRegOrBind = intent.getIntExtra("selectRegOrBind", 1);
		// Chooses one of three hand-built layouts: 11 and 17 have their own branches, and every
		// other value falls to the last one.
		int SDK_platformNumber = NeedChangeValue.SDK_platformNumber;
		if (SDK_platformNumber == 11) {
			RelativeLayout insideRelativeLayout = new RelativeLayout(this);
			// Fixed ids are set before getId so RelativeLayout rules, which refer to views by id,
			// have a real value to use; without setId, getId would return View.NO_ID.
			insideRelativeLayout.setId(101);
			int SDK_RL_id = insideRelativeLayout.getId();
			RelativeLayout outsideRelativeLayout = new RelativeLayout(this);
			RelativeLayout relativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams outsideRelativeLayoutParams = null;
			// Portrait uses the full screen width, and landscape uses three fifths of it. For
			// example, a 1920-pixel-wide landscape screen gives (1920 * 3) / 5 = 1152 pixels. The
			// height is dip2px(255) in both cases.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				outsideRelativeLayoutParams = new RelativeLayout.LayoutParams(
						getScreenWidth(), dip2px(255));
			} else {
				outsideRelativeLayoutParams = new RelativeLayout.LayoutParams(
						(getScreenWidth() * 3) / 5, dip2px(255));
			}
			// CENTER_IN_PARENT is a yes/no rule, so RelativeLayout only checks whether the value
			// is nonzero; the id 101 serves as that nonzero value.
			outsideRelativeLayoutParams.addRule(
					RelativeLayout.CENTER_IN_PARENT, SDK_RL_id);
			outsideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20),
					dip2px(5));
			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			relativeLayout
					.setBackgroundDrawable(getButtonBg("#ffffff", true, radius));
			// mutate gives this background its own state, so the alpha of 200 out of 255 applies
			// to this panel alone and not to other drawables sharing the same source.
			relativeLayout.getBackground().mutate().setAlpha(200);
			relativeLayoutParams.topMargin = dip2px(15);
			relativeLayout.setPadding(dip2px(20), dip2px(10), dip2px(20),
					dip2px(10));

			RelativeLayout head = new RelativeLayout(this);
			head.setId(1011);
			int head_id = head.getId();
			// The halving happens after conversion, using integer division: if dip2px(61) returned
			// 183, the header would be 91 pixels tall.
			RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, dip2px(61) / 2);

			ImageView logoImage = new ImageView(this);
			logoImage.setId(1012);
			int logoImage_id = logoImage.getId();
			logoImage.setBackgroundDrawable(getLogoDrawable("logo.png"));
			LinearLayout.LayoutParams logoImageParams = new LinearLayout.LayoutParams(
					dip2px(209) / 2, LinearLayout.LayoutParams.MATCH_PARENT);
			logoImageParams.rightMargin = dip2px(10);

			View view = new View(this);
			view.setId(1013);
			int view_id = view.getId();
			view.setBackgroundColor(Color.BLACK);

			RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
					dip2px(1), dip2px(20));
			viewParams.addRule(RelativeLayout.RIGHT_OF, logoImage_id);
			viewParams.addRule(RelativeLayout.CENTER_VERTICAL, head_id);
			viewParams.leftMargin = dip2px(10);

			TextView loginText = new TextView(this);

			RelativeLayout.LayoutParams loginTextParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			// Only mode 1 gets the registration title; every other value shows the bind title.
			if (selectRegOrBind == 1) {
				loginText.setText("手机注册");
			} else {
				loginText.setText("手机绑定");
			}
			loginText.setTextSize(18);
			loginText.setGravity(Gravity.CENTER_VERTICAL);
			loginText.setTextColor(Color.parseColor("#07A6FF"));

			loginTextParams.addRule(RelativeLayout.RIGHT_OF, view_id);
			loginTextParams.leftMargin = dip2px(10);
			RelativeLayout twoLinearLayout = new RelativeLayout(this);
			twoLinearLayout.setId(201);
			int two_id = twoLinearLayout.getId();
			// In this variant the input block is a RelativeLayout 70 high that holds the phone row
			// and the code row, each 35 high.
			RelativeLayout.LayoutParams twoLinearLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(70));
			twoLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));
			twoLinearLayoutParams.topMargin = dip2px(10);
			twoLinearLayout.setBackgroundDrawable(getInputDrawable("#949494",
					"#ffffff", radius));
			// Places the input block under the header; the rule only works because head was given
			// id 1011 above.
			twoLinearLayoutParams.addRule(RelativeLayout.BELOW, head_id);

			RelativeLayout twoRelativeLayout = new RelativeLayout(this);
			twoRelativeLayout.setId(202);
			int twoRelativeLayout_id = twoRelativeLayout.getId();
			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(35));
			twoLinearLayout.addView(twoRelativeLayout, twoLayoutParams);

			ImageView accountImage = new ImageView(this);
			accountImage.setId(203);
			int accountImage_id = accountImage.getId();
			RelativeLayout.LayoutParams userImageParams = new RelativeLayout.LayoutParams(
					dip2px(18), dip2px(18));
			accountImage.setBackgroundDrawable(getLogoDrawable("user_icon.png"));
			userImageParams.leftMargin = dip2px(5);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);

			phoneEdit = new EditText(this);
			phoneEdit.setTextColor(Color.parseColor("#666666"));
			phoneEdit.setTextSize(13);
			phoneEdit.setHint("请输入手机号");
			phoneEdit.setGravity(Gravity.CENTER_VERTICAL);
			// Caps the phone field at 12 characters, and extra typed characters are dropped. The
			// real format check is matchPhone in onClick.
			InputFilter[] filters = { new InputFilter.LengthFilter(12) };
			phoneEdit.setFilters(filters);
			phoneEdit.setPadding(dip2px(3), dip2px(8), dip2px(0), dip2px(0));
			// The field is still empty here, so this puts the cursor at position 0.
			phoneEdit.setSelection(phoneEdit.getText().length());
			phoneEdit.setHintTextColor(Color.parseColor("#99949494"));
			phoneEdit.setSingleLine(true);
			phoneEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams phoneEditParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// phoneEdit sits to the right of the icon, which is why accountImage needed id 203
			// before these params were built.
			phoneEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage_id);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);

			// Here sendBtn sits at the right end of the phone row; id 106 sends its clicks to the
			// code-sending branch of onClick.
			sendBtn = new TextView(this);
			sendBtn.setId(106);
			sendBtn.setText("发送验证码");
			sendBtn.setGravity(Gravity.CENTER_VERTICAL);
			sendBtn.setTextColor(Color.parseColor("#666666"));
			sendBtn.setTextSize(12);
			sendBtn.setOnClickListener(this);

			RelativeLayout.LayoutParams sendBtnParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			sendBtn.setPadding(dip2px(8), dip2px(2), dip2px(8), dip2px(2));
			sendBtnParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);
			sendBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					twoRelativeLayout_id);

			View viewRL = new View(this);
			viewRL.setBackgroundColor(Color.parseColor("#949494"));

			RelativeLayout.LayoutParams viewRLParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(1));
			viewRLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					twoRelativeLayout_id);

			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(phoneEdit, phoneEditParams);
			twoRelativeLayout.addView(sendBtn, sendBtnParams);
			twoRelativeLayout.addView(viewRL, viewRLParams);
			// 三
			RelativeLayout threeRelativeLayout = new RelativeLayout(this);
			threeRelativeLayout.setId(302);
			int three_id = threeRelativeLayout.getId();
			RelativeLayout.LayoutParams threeLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(35));
			// Stacks the code row under the phone row inside the same 70-high block.
			threeLayoutParams
					.addRule(RelativeLayout.BELOW, twoRelativeLayout_id);

			ImageView pwdImage = new ImageView(this);
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			int pwdImage_id = pwdImage.getId();
			RelativeLayout.LayoutParams pwdImageParams = new RelativeLayout.LayoutParams(
					dip2px(18), dip2px(18));
			pwdImage.setBackgroundDrawable(getLogoDrawable("pass_bg.png"));
			pwdImageParams.leftMargin = dip2px(5);
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					three_id);

			codeEdit = new EditText(this);
			codeEdit.setTextColor(Color.parseColor("#666666"));
			codeEdit.setTextSize(13);
			codeEdit.setHint("请输入验证码");
			// The code field accepts at most 16 characters. The entered code is only checked for
			// emptiness here and is never compared locally.
			InputFilter[] fil = { new InputFilter.LengthFilter(16) };
			codeEdit.setFilters(fil);
			codeEdit.setHintTextColor(Color.parseColor("#949494"));
			codeEdit.setSingleLine(true);
			codeEdit.setGravity(Gravity.CENTER_VERTICAL);
			// The password variation masks the typed code as it is entered.
			codeEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			codeEdit.setBackgroundDrawable(null);

			RelativeLayout.LayoutParams codeEditParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			codeEditParams.addRule(RelativeLayout.CENTER_VERTICAL, three_id);
			codeEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage_id);

			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(codeEdit, codeEditParams);
			twoLinearLayout.addView(threeRelativeLayout,
					threeLayoutParams);

			LinearLayout fourLinearLayout = new LinearLayout(this);
			fourLinearLayout.setId(241);
			int four_id = fourLinearLayout.getId();
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(0), dip2px(10), dip2px(20),
					dip2px(0));
			// Places the agreement row under the input block, using the id 201 given to
			// twoLinearLayout.
			fourLayoutParams.addRule(RelativeLayout.BELOW, two_id);
			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
			cb = new CheckBox(this);
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Restores the box from isChack before the listener is attached. This initial
			// setChecked therefore triggers no listener, which matters because fastLoginBtn is not
			// created until further down.
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}
			// Keeps isChack and the submit button in step with the box: checking sets "0" and
			// enables fastLoginBtn with a blue background, unchecking sets "-1" and disables it
			// with grey. The listener only runs on later taps, after fastLoginBtn has been
			// assigned.
			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton b,
						boolean isChecked) {
					if (isChecked) {
						isChack = "0";
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#07A6FF", true, radius));
					} else {
						fastLoginBtn.setEnabled(false);
						isChack = "-1";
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
			LinearLayout.LayoutParams tvLayoutParamsRL1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView tv2 = new TextView(this);
			tv2.setId(2411);
			tv2.setText("《示例用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.BLUE);
			// The agreement link has id 2411, so tapping it reaches the branch of onClick that
			// opens the agreement page.
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParamsRL1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);
			// In bind mode the agreement row is hidden with INVISIBLE rather than GONE, so it
			// keeps its space and the rows placed below it do not move.
			if (selectRegOrBind == 2) {
				fourLinearLayout.setVisibility(View.INVISIBLE);
			}

			RelativeLayout fiveLinearLayout = new RelativeLayout(this);
			fiveLinearLayout.setId(251);
			int five_id = fiveLinearLayout.getId();
			RelativeLayout.LayoutParams fiveLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(35));
			fiveLayoutParams.setMargins(dip2px(0), dip2px(10), dip2px(0),
					dip2px(10));
			fastLoginBtn = new Button(this);
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			// In registration the submit button starts enabled only when isChack is "0". In every
			// other mode it is always enabled and blue, because binding does not use the agreement
			// box.
			if (selectRegOrBind == 1) {
				fastLoginBtn.setText("完成注册");
				if ("0".equals(isChack)) {
					fastLoginBtn.setEnabled(true);
					fastLoginBtn.setBackgroundDrawable(getButtonBg("#07A6FF",
							true, radius));
				} else {
					fastLoginBtn.setEnabled(false);
					fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8",
							true, radius));
				}
			} else {
				fastLoginBtn.setText("完成绑定");
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#07A6FF", true,
						radius));
			}
			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(14);

			LinearLayout.LayoutParams fastLoginBtnParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			fastLoginBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));

			fiveLinearLayout.addView(fastLoginBtn, fastLoginBtnParams);

			RelativeLayout sixLinearLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams sixLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(40));
			sixLayoutParams.addRule(RelativeLayout.BELOW, five_id);
			Button phoneRegisterBtn = new Button(this);
			phoneRegisterBtn.setId(111);
			phoneRegisterBtn.setOnClickListener(this);
			// Both texts share id 111; onClick decides by mode whether this returns to MemberLogin
			// or just closes the screen.
			if (selectRegOrBind == 1) {
				phoneRegisterBtn.setText("返回");
			} else {
				phoneRegisterBtn.setText("稍后绑定");
			}
			phoneRegisterBtn.setBackground(null);
			phoneRegisterBtn.setTextColor(Color.BLACK);
			phoneRegisterBtn.setTextSize(14);

			LinearLayout.LayoutParams phoneRegisterBtnParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			// The rule is set here, still before fiveLinearLayout is added to the panel, so the
			// submit row sits under the agreement row (id 241).
			fiveLayoutParams.addRule(RelativeLayout.BELOW, four_id);
			phoneRegisterBtn.setPadding(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));
			sixLinearLayout.addView(phoneRegisterBtn, phoneRegisterBtnParams);
			
			head.addView(logoImage, logoImageParams);
			head.addView(view, viewParams);
			head.addView(loginText, loginTextParams);

			// Rows are attached after all their children and rules exist; in this RelativeLayout
			// their vertical order comes from the BELOW rules, not from the order of these calls.
			relativeLayout.addView(head, headParams);

			relativeLayout.addView(twoLinearLayout, twoLinearLayoutParams);
			relativeLayout.addView(fourLinearLayout, fourLayoutParams);
			relativeLayout.addView(fiveLinearLayout, fiveLayoutParams);
			relativeLayout.addView(sixLinearLayout, sixLayoutParams);

			outsideRelativeLayout.addView(relativeLayout,
					relativeLayoutParams);
			// 设置框体布局宽高及参数
			setContentView(outsideRelativeLayout, outsideRelativeLayoutParams);
		} else if (SDK_platformNumber == 17) {
			
			// Variant for platform 17. The content panel is a vertical LinearLayout with an image
			// background, so its rows stack in the order they are added, and the header goes into
			// the outer layout after the panel.
			RelativeLayout outsideRelativeLayout = new RelativeLayout(this);
			// contentLayout
			LinearLayout relativeLayout = new LinearLayout(this);
			RelativeLayout.LayoutParams outsideRelativeLayoutParams = null;
			// Portrait uses the full screen width, while landscape uses a fixed dip2px(480) width;
			// the height is dip2px(300) in both orientations.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				outsideRelativeLayoutParams = new RelativeLayout.LayoutParams(
						getScreenWidth(), dip2px(300));
			} else {
				outsideRelativeLayoutParams = new RelativeLayout.LayoutParams(
						dip2px(480), dip2px(300));
			}
			outsideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20),
					dip2px(5));
			LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			relativeLayout.setBackgroundDrawable(getLogoDrawable("login_bg.png"));
			// Alpha 255 keeps the image background fully opaque; mutate keeps that setting from
			// touching other users of the drawable.
			relativeLayout.getBackground().mutate().setAlpha(255);
			relativeLayoutParams.topMargin = dip2px(18);
			relativeLayout.setGravity(Gravity.CENTER);
			relativeLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			// Vertical orientation makes the four rows added near the end of this branch stack top
			// to bottom in their add order.
			relativeLayout.setOrientation(LinearLayout.VERTICAL);
			relativeLayout.setPadding(dip2px(20), dip2px(30), dip2px(20),
					dip2px(10));
			LinearLayout head = new LinearLayout(this);
			LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(70));
			headParams.topMargin = dip2px(20);
			head.setBackgroundDrawable(null);
			head.setOrientation(LinearLayout.HORIZONTAL);
			head.setGravity(Gravity.CENTER);

			ImageView logoImage = new ImageView(this);
			LinearLayout.LayoutParams logoImageParams = new LinearLayout.LayoutParams(
					dip2px(72), dip2px(22));
			logoImageParams.rightMargin = dip2px(10);
			logoImage.setBackgroundDrawable(getLogoDrawable("logo.png"));

			TextView loginText = new TextView(this);
			LinearLayout.LayoutParams loginTextParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (selectRegOrBind == 1) {
				loginText.setText("手机注册");
			} else {
				loginText.setText("手机绑定");
			}

			loginText.setTextSize(18);
			loginText.setTextColor(Color.parseColor("#ffffff"));

			LinearLayout twoLinearLayout = new LinearLayout(this);
			twoLinearLayout.setId(201);
			int two_id = twoLinearLayout.getId();
			// The input block here is 80 high and holds two 40-high rows, with side margins of 20
			// through dip2px.
			LinearLayout.LayoutParams twoLinearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(80));
			twoLinearLayoutParams.setMargins(dip2px(20), dip2px(10),
					dip2px(20), dip2px(0));
			twoLinearLayout.setOrientation(LinearLayout.VERTICAL);
			twoLinearLayout.setBackgroundDrawable(getInputDrawable("#949494",
					"#17484d", radius));
			twoLinearLayout.getBackground().mutate().setAlpha(255);
			RelativeLayout twoRelativeLayout = new RelativeLayout(this);
			twoRelativeLayout.setId(202);
			int twoRelativeLayout_id = twoRelativeLayout.getId();
			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(40));
			twoLinearLayout.addView(twoRelativeLayout, twoLayoutParams);

			// The label is a TextView in this variant but keeps id 203, so phoneEdit's RIGHT_OF
			// rule still finds it.
			TextView accountImage = new TextView(this);
			accountImage.setId(203);
			int accountImage_id = accountImage.getId();
			RelativeLayout.LayoutParams userImageParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			accountImage.setText("手机号：");
			accountImage.setTextColor(Color.WHITE);
			accountImage.setTextSize(14);
			accountImage.setGravity(Gravity.CENTER_VERTICAL);

			userImageParams.leftMargin = dip2px(10);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);

			phoneEdit = new EditText(this);
			// The colour string is ARGB with 0x99 alpha, so typed text shows as semi-transparent
			// grey, matching the hint colour.
			phoneEdit.setTextColor(Color.parseColor("#99949494"));
			phoneEdit.setTextSize(14);
			phoneEdit.setHint("请输入手机号");
			phoneEdit.setGravity(Gravity.CENTER_VERTICAL);
			InputFilter[] filters = { new InputFilter.LengthFilter(12) };
			phoneEdit.setFilters(filters);
			phoneEdit.setHintTextColor(Color.parseColor("#99949494"));
			phoneEdit.setSingleLine(true);
			phoneEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams phoneEditParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			phoneEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage_id);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);
			phoneEditParams.setMargins(dip2px(0), dip2px(5), dip2px(0),
					dip2px(0));

			View viewRL = new View(this);
			viewRL.setBackgroundColor(Color.parseColor("#66949494"));

			RelativeLayout.LayoutParams viewRLParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(1));
			viewRLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					twoRelativeLayout_id);

			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(phoneEdit, phoneEditParams);
			twoRelativeLayout.addView(viewRL, viewRLParams);

			// 三
			LinearLayout threeLinearLayout = new LinearLayout(this);
			threeLinearLayout.setId(301);
			LinearLayout.LayoutParams threeLinearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(40));
			threeLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));
			RelativeLayout threeRelativeLayout = new RelativeLayout(this);
			threeRelativeLayout.setId(302);
			int three_id = threeRelativeLayout.getId();
			RelativeLayout.LayoutParams threeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(40));
			threeLinearLayout
					.addView(threeRelativeLayout, threeLayoutParams);

			// A text label takes the place of the icon, keeping id 303 so codeEdit's RIGHT_OF rule
			// can refer to it.
			TextView pwdImage = new TextView(this);
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			int pwdImage_id = pwdImage.getId();
			RelativeLayout.LayoutParams pwdImageParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			pwdImage.setText("验证码：");
			pwdImage.setTextSize(14);
			pwdImage.setTextColor(Color.WHITE);
			pwdImage.setGravity(Gravity.CENTER_VERTICAL);
			pwdImageParams.leftMargin = dip2px(10);
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					three_id);

			codeEdit = new EditText(this);
			codeEdit.setTextColor(Color.parseColor("#99949494"));
			codeEdit.setTextSize(14);
			codeEdit.setHint("请输入密码");
			InputFilter[] fil = { new InputFilter.LengthFilter(16) };
			codeEdit.setFilters(fil);
			codeEdit.setHintTextColor(Color.parseColor("#99949494"));
			codeEdit.setSingleLine(true);
			codeEdit.setGravity(Gravity.CENTER_VERTICAL);
			codeEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			codeEdit.setBackgroundDrawable(null);

			RelativeLayout.LayoutParams codeEditParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			codeEditParams.setMargins(dip2px(0), dip2px(5), dip2px(0),
					dip2px(0));
			codeEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage_id);

			// In this variant sendBtn is added to the code row (threeRelativeLayout) rather than
			// the phone row.
			sendBtn = new TextView(this);
			sendBtn.setId(106);
			sendBtn.setText("发送验证码");
			sendBtn.setGravity(Gravity.CENTER_VERTICAL);
			sendBtn.setTextColor(Color.WHITE);
			sendBtn.setTextSize(12);
			sendBtn.setOnClickListener(this);

			RelativeLayout.LayoutParams sendBtnParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			sendBtn.setPadding(dip2px(8), dip2px(2), dip2px(8), dip2px(2));
			// CENTER_VERTICAL and ALIGN_PARENT_RIGHT are yes/no rules, so twoRelativeLayout_id
			// only supplies a nonzero value; the button is aligned within its own parent,
			// threeRelativeLayout.
			sendBtnParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);
			sendBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					twoRelativeLayout_id);

			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(codeEdit, codeEditParams);
			threeRelativeLayout.addView(sendBtn, sendBtnParams);

			twoLinearLayout
					.addView(threeLinearLayout, threeLinearLayoutParams);

			LinearLayout fourLinearLayout = new LinearLayout(this);
			fourLinearLayout.setId(241);
			int four_id = fourLinearLayout.getId();
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(20), dip2px(10), dip2px(20),
					dip2px(0));
			fourLayoutParams.addRule(RelativeLayout.BELOW, two_id);
			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
			cb = new CheckBox(this);
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}
			// Same agreement logic as the other variants, with this branch's enabled colour
			// #00a1ef and grey #c8c8c8 when not agreed.
			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton b,
						boolean isChecked) {
					if (isChecked) {
						isChack = "0";
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#00a1ef", true, radius));
					} else {
						fastLoginBtn.setEnabled(false);
						isChack = "-1";
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#c8c8c8", true, radius));
					}
				}
			});
			TextView tv1 = new TextView(this);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParamsRL1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView tv2 = new TextView(this);
			tv2.setId(2411);
			tv2.setText("《示例用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.YELLOW);
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParamsRL1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);
			// Bind mode keeps the agreement row's space but hides it.
			if (selectRegOrBind == 2) {
				fourLinearLayout.setVisibility(View.INVISIBLE);
			}

			RelativeLayout fiveLinearLayout = new RelativeLayout(this);
			fiveLinearLayout.setId(251);
			int five_id = fiveLinearLayout.getId();
			RelativeLayout.LayoutParams fiveLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(35));

			fiveLayoutParams.setMargins(dip2px(0), dip2px(5), dip2px(0),
					dip2px(0));
			fiveLayoutParams.addRule(RelativeLayout.BELOW, four_id);

			fastLoginBtn = new Button(this);
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			// Registration enables submit only when isChack is "0"; other modes always show an
			// enabled button in this branch's blue.
			if (selectRegOrBind == 1) {
				fastLoginBtn.setText("完成注册");
				if ("0".equals(isChack)) {
					fastLoginBtn.setEnabled(true);
					fastLoginBtn.setBackgroundDrawable(getButtonBg("#00a1ef",
							true, radius));
				} else {
					fastLoginBtn.setEnabled(false);
					fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8",
							true, radius));
				}
			} else {
				fastLoginBtn.setText("完成绑定");
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#00a1ef", true,
						radius));
			}
			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(14);

			RelativeLayout.LayoutParams fastLoginBtnParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			fastLoginBtnParams.setMargins(dip2px(20), dip2px(0), dip2px(20),
					dip2px(0));
			fiveLinearLayout.addView(fastLoginBtn, fastLoginBtnParams);

			RelativeLayout sixLinearLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams sixLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(35));
			sixLayoutParams.addRule(RelativeLayout.BELOW, five_id);
			sixLayoutParams.topMargin = dip2px(5);
			Button phoneRegisterBtn = new Button(this);
			phoneRegisterBtn.setId(111);
			phoneRegisterBtn.setOnClickListener(this);
			if (selectRegOrBind == 1) {
				phoneRegisterBtn.setText("返回");
			} else {
				// In bind mode the second button reads "关闭"; onClick still just finishes the
				// screen for any mode other than 1.
				phoneRegisterBtn.setText("关闭");
			}
			phoneRegisterBtn.setBackgroundDrawable(getButtonBg("#55606b", true,
					radius));
			phoneRegisterBtn.getBackground().mutate().setAlpha(255);
			phoneRegisterBtn.setTextColor(Color.WHITE);
			phoneRegisterBtn.setTextSize(14);

			RelativeLayout.LayoutParams phoneRegisterBtnParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			phoneRegisterBtnParams.setMargins(dip2px(20), dip2px(0),
					dip2px(20), dip2px(0));
			sixLinearLayout.addView(phoneRegisterBtn, phoneRegisterBtnParams);

			// The rows are added in the order input block, agreement, submit, back; in this
			// vertical LinearLayout that order alone sets how they stack.
			relativeLayout.addView(twoLinearLayout, twoLinearLayoutParams);
			relativeLayout.addView(fourLinearLayout, fourLayoutParams);
			relativeLayout.addView(fiveLinearLayout, fiveLayoutParams);
			relativeLayout.addView(sixLinearLayout, sixLayoutParams);

			outsideRelativeLayout.addView(relativeLayout,
					relativeLayoutParams);
			// head is filled and then added to the outer RelativeLayout after the panel, so it is
			// drawn on top of the panel.
			head.addView(logoImage, logoImageParams);
			head.addView(loginText, loginTextParams);
			outsideRelativeLayout.addView(head, headParams);
			// 设置框体布局宽高及参数
			setContentView(outsideRelativeLayout, outsideRelativeLayoutParams);
			
		} else {
			// Default variant for every platform number other than 11 and 17: a translucent black
			// panel with a header image centred horizontally at the top.
			RelativeLayout insideRelativeLayout = new RelativeLayout(this);
			insideRelativeLayout.setId(101);
			RelativeLayout outsideRelativeLayout = new RelativeLayout(this);
			// contentLayout
			RelativeLayout relativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams outsideRelativeLayoutParams = null;
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				outsideRelativeLayoutParams = new RelativeLayout.LayoutParams(
						getScreenWidth(), dip2px(255));
			} else {
				outsideRelativeLayoutParams = new RelativeLayout.LayoutParams(
						(getScreenWidth() * 3) / 5, dip2px(255));
			}
			outsideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20),
					dip2px(5));
			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
			// Alpha 128 makes the black panel about half transparent; mutate limits the change to
			// this background.
			relativeLayout.getBackground().mutate().setAlpha(128);
			// The panel is pushed down by dip2px(15), while the dip2px(48)-high header starts at
			// the top of the outer layout, so the header overlaps the panel's upper edge.
			relativeLayoutParams.topMargin = dip2px(15);
			relativeLayout.setPadding(dip2px(20), dip2px(30), dip2px(20),
					dip2px(10));
			LinearLayout head = new LinearLayout(this);
			RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(
					dip2px(195), dip2px(48));
			head.setBackgroundDrawable(getLogoDrawable("head.png"));
			// CENTER_HORIZONTAL is a yes/no rule, so the id passed here only supplies a nonzero
			// value and the header is centred in its parent.
			headParams.addRule(RelativeLayout.CENTER_HORIZONTAL, insideRelativeLayout.getId());
			head.setOrientation(LinearLayout.HORIZONTAL);
			head.setGravity(Gravity.CENTER);

			ImageView logoImage = new ImageView(this);
			LinearLayout.LayoutParams logoImageParams = new LinearLayout.LayoutParams(
					dip2px(72), dip2px(22));
			logoImageParams.rightMargin = dip2px(5);
			logoImage.setBackgroundDrawable(getLogoDrawable("logo.png"));

			TextView loginText = new TextView(this);
			LinearLayout.LayoutParams loginTextParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (selectRegOrBind == 1) {
				loginText.setText("手机注册");
			} else {
				loginText.setText("手机绑定");
			}
			loginText.setTextSize(18);
			loginText.setTextColor(Color.parseColor("#e9642f"));

			// A vertical LinearLayout holds the phone row and the code row; its background is set
			// to alpha 120 a few lines below.
			LinearLayout twoLinearLayout = new LinearLayout(this);
			twoLinearLayout.setId(201);
			int two_id = twoLinearLayout.getId();
			LinearLayout.LayoutParams twoLinearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(70));
			twoLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));
			twoLinearLayout.setOrientation(LinearLayout.VERTICAL);
			twoLinearLayout.setBackgroundDrawable(getInputDrawable("#949494",
					"#383838", radius));
			twoLinearLayout.getBackground().mutate().setAlpha(120);
			RelativeLayout twoRelativeLayout = new RelativeLayout(this);
			twoRelativeLayout.setId(202);
			int twoRelativeLayout_id = twoRelativeLayout.getId();
			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(35));
			twoLinearLayout.addView(twoRelativeLayout, twoLayoutParams);

			ImageView accountImage = new ImageView(this);
			accountImage.setId(203);
			int accountImage_id = accountImage.getId();
			RelativeLayout.LayoutParams userImageParams = new RelativeLayout.LayoutParams(
					dip2px(18), dip2px(18));
			accountImage
					.setBackgroundDrawable(getLogoDrawable("user_icon.png"));
			userImageParams.leftMargin = dip2px(5);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);

			phoneEdit = new EditText(this);
			phoneEdit.setTextColor(Color.parseColor("#99949494"));
			phoneEdit.setTextSize(14);
			phoneEdit.setHint("请输入手机号");
			phoneEdit.setGravity(Gravity.CENTER_VERTICAL);
			phoneEdit.setPadding(dip2px(3), dip2px(7), dip2px(0), dip2px(0));
			InputFilter[] filters = { new InputFilter.LengthFilter(12) };
			phoneEdit.setFilters(filters);
			phoneEdit.setSelection(phoneEdit.getText().length());
			phoneEdit.setHintTextColor(Color.parseColor("#99949494"));
			phoneEdit.setSingleLine(true);
			phoneEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams phoneEditParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			phoneEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage_id);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);

			// As in platform 11, sendBtn sits at the right end of the phone row; id 106 routes its
			// clicks.
			sendBtn = new TextView(this);
			sendBtn.setId(106);
			sendBtn.setText("发送验证码");
			sendBtn.setGravity(Gravity.CENTER_VERTICAL);
			sendBtn.setTextColor(Color.WHITE);
			sendBtn.setTextSize(12);
			sendBtn.setOnClickListener(this);

			RelativeLayout.LayoutParams sendBtnParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			sendBtn.setPadding(dip2px(8), dip2px(2), dip2px(8), dip2px(2));
			sendBtnParams.addRule(RelativeLayout.CENTER_VERTICAL,
					twoRelativeLayout_id);
			sendBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					twoRelativeLayout_id);

			View viewRL = new View(this);
			viewRL.setBackgroundColor(Color.parseColor("#66949494"));

			RelativeLayout.LayoutParams viewRLParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(1));
			viewRLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					twoRelativeLayout_id);

			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(phoneEdit, phoneEditParams);
			twoRelativeLayout.addView(sendBtn, sendBtnParams);
			twoRelativeLayout.addView(viewRL, viewRLParams);

			// 三
			LinearLayout threeLinearLayout = new LinearLayout(this);
			threeLinearLayout.setId(301);
			LinearLayout.LayoutParams threeLinearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(35));
			threeLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));
			RelativeLayout threeRelativeLayout = new RelativeLayout(this);
			threeRelativeLayout.setId(302);
			int three_id = threeRelativeLayout.getId();
			RelativeLayout.LayoutParams threeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(40));
			threeLinearLayout
					.addView(threeRelativeLayout, threeLayoutParams);

			ImageView pwdImage = new ImageView(this);
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			int pwdImage_id = pwdImage.getId();
			RelativeLayout.LayoutParams pwdImageParams = new RelativeLayout.LayoutParams(
					dip2px(18), dip2px(18));
			// This branch uses the pass_icon.png image next to the code field.
			pwdImage.setBackgroundDrawable(getLogoDrawable("pass_icon.png"));
			pwdImageParams.leftMargin = dip2px(5);
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
					three_id);

			codeEdit = new EditText(this);
			codeEdit.setTextColor(Color.parseColor("#99949494"));
			codeEdit.setTextSize(14);
			codeEdit.setHint("请输入验证码");
			InputFilter[] fil = { new InputFilter.LengthFilter(16) };
			codeEdit.setFilters(fil);
			codeEdit.setHintTextColor(Color.parseColor("#99949494"));
			codeEdit.setPadding(dip2px(3), dip2px(2), dip2px(0), dip2px(0));
			codeEdit.setSingleLine(true);
			codeEdit.setGravity(Gravity.CENTER_VERTICAL);
			codeEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			codeEdit.setBackgroundDrawable(null);

			RelativeLayout.LayoutParams codeEditParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			codeEditParams.addRule(RelativeLayout.CENTER_VERTICAL, three_id);
			codeEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage_id);

			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(codeEdit, codeEditParams);
			twoLinearLayout
					.addView(threeLinearLayout, threeLinearLayoutParams);

			LinearLayout fourLinearLayout = new LinearLayout(this);
			fourLinearLayout.setId(241);
			int four_id = fourLinearLayout.getId();
			RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(0), dip2px(10), dip2px(20),
					dip2px(0));
			// Places the agreement row under the input block through id 201.
			fourLayoutParams.addRule(RelativeLayout.BELOW, two_id);
			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
			cb = new CheckBox(this);
			LinearLayout.LayoutParams rbLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}
			// Same agreement logic as the other variants, using this branch's orange #ff8a2c as
			// the enabled colour.
			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton b,
						boolean isChecked) {
					if (isChecked) {
						isChack = "0";
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#ff8a2c", true, radius));
					} else {
						fastLoginBtn.setEnabled(false);
						isChack = "-1";
						fastLoginBtn.setBackgroundDrawable(getButtonBg(
								"#c8c8c8", true, radius));
					}
				}
			});
			TextView tv1 = new TextView(this);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParamsRL1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView tv2 = new TextView(this);
			tv2.setId(2411);
			tv2.setText("《示例用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.YELLOW);
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParamsRL1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);
			// Bind mode hides the agreement row but keeps its space so the buttons below stay in
			// place.
			if (selectRegOrBind == 2) {
				fourLinearLayout.setVisibility(View.INVISIBLE);
			}

			RelativeLayout fiveLinearLayout = new RelativeLayout(this);
			fiveLinearLayout.setId(251);
			int five_id = fiveLinearLayout.getId();
			RelativeLayout.LayoutParams fiveLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(35));
			fiveLayoutParams.setMargins(dip2px(0), dip2px(5), dip2px(0),
					dip2px(5));
			// The submit row follows the agreement row (id 241) with 5 of margin above and below.
			fiveLayoutParams.addRule(RelativeLayout.BELOW, four_id);
			fastLoginBtn = new Button(this);
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			// Registration enables submit only when isChack is "0"; other modes always show it
			// enabled in orange.
			if (selectRegOrBind == 1) {
				fastLoginBtn.setText("完成注册");
				if ("0".equals(isChack)) {
					fastLoginBtn.setEnabled(true);
					fastLoginBtn.setBackgroundDrawable(getButtonBg("#ff8a2c",
							true, radius));
				} else {
					fastLoginBtn.setEnabled(false);
					fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8",
							true, radius));
				}
			} else {
				fastLoginBtn.setText("完成绑定");
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#ff8a2c", true,
						radius));
			}
			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(14);

			LinearLayout.LayoutParams fastLoginBtnParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			fastLoginBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));

			fiveLinearLayout.addView(fastLoginBtn, fastLoginBtnParams);

			RelativeLayout sixLinearLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams sixLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dip2px(35));
			sixLayoutParams.addRule(RelativeLayout.BELOW, five_id);
			Button phoneRegisterBtn = new Button(this);
			phoneRegisterBtn.setId(111);
			phoneRegisterBtn.setOnClickListener(this);
			if (selectRegOrBind == 1) {
				phoneRegisterBtn.setText("返回");
			} else {
				phoneRegisterBtn.setText("关闭");
			}
			phoneRegisterBtn.setBackgroundDrawable(getButtonBg("#383838", true,
					radius));
			// Alpha 100 leaves the back or close button mostly transparent over the dark panel.
			phoneRegisterBtn.getBackground().mutate().setAlpha(100);
			phoneRegisterBtn.setTextColor(Color.WHITE);
			phoneRegisterBtn.setTextSize(14);

			LinearLayout.LayoutParams phoneRegisterBtnParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			phoneRegisterBtn.setPadding(dip2px(0), dip2px(0), dip2px(0),
					dip2px(0));
			sixLinearLayout.addView(phoneRegisterBtn, phoneRegisterBtnParams);

			head.addView(logoImage, logoImageParams);
			head.addView(loginText, loginTextParams);

			relativeLayout.addView(twoLinearLayout, twoLinearLayoutParams);
			relativeLayout.addView(fourLinearLayout, fourLayoutParams);
			relativeLayout.addView(fiveLinearLayout, fiveLayoutParams);
			relativeLayout.addView(sixLinearLayout, sixLayoutParams);

			outsideRelativeLayout.addView(relativeLayout,
					relativeLayoutParams);
			// The header is added last so it is drawn above the panel it overlaps.
			outsideRelativeLayout.addView(head, headParams);
			// 设置框体布局宽高及参数
			setContentView(outsideRelativeLayout, outsideRelativeLayoutParams);
		}
	}

	/**
	 * Cancels both timers before the activity goes away. Otherwise their threads would keep
	 * ticking and posting messages that update views of a screen that no longer exists.
	 */
	@Override
	public void onDestroy() {
		if (null != timer) {
			timer.cancel();
		}
		if (null != timer2) {
			timer2.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Dispatches by the fixed ids assigned in onCreate; every layout variant uses the same ids, so
	 * this one switch serves all three.
	 */
	public void onClick(final View v) {
		int id = v.getId();
		switch (id) {
		case 111:
			// From registration the back button opens MemberLogin before finishing; in bind mode
			// it only closes this screen.
			if (selectRegOrBind == 1) {
				Intent intent = new Intent();
				intent.setClass(this, MemberLogin.class);
				startActivity(intent);
				finish();
			} else {
				finish();
			}
			break;
		case 106:
			// Checks run in order (empty, then format), each showing its own Toast, and only a
			// phone that passes both reaches the server.
			String phoneNum = phoneEdit.getText().toString();
			if (ValidateUtilImpl.isEmpty(phoneNum)) {
				Toast.makeText(this, "请填写手机号码!", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (!ValidateUtilImpl.matchPhone(phoneNum)) {
					Toast.makeText(this, "请填写正确的手机号码!",
							Toast.LENGTH_SHORT).show();
				} else {
					// The dialog is shown before the request and cancelled at the top of both
					// callbacks, so every outcome dismisses it.
					final Dialog progressDialog = ProgressDialog.show(
							MobileRegister.this, "提示", "验证码发送中..");
					// Registration sends SMS type 1, and any other mode sends type 2.
					int smsType = 2;
					if (selectRegOrBind == 1) {
						smsType = 1;
					}
					SDKHttpBiz.SendSMS(phoneNum, "", smsType,
							new HttpDataCallBack() {
								@Override
								public void HttpSuccess(String _result) {
									progressDialog.cancel();
									// Replies are expected as code|text. indexOf > 0 requires at
									// least one character before the first pipe, so "1|ok" passes,
									// while "|ok" or a reply with no pipe shows the generic server
									// error.
									if (_result.indexOf('|') > 0) {
										String[] ReturnInfo = _result
												.split("\\|");
										// -1 is passed as the fallback, and only a first field
										// equal to 1 counts as sent. For example, "1|ok" starts
										// both countdowns, and "0|busy" shows 发送失败 with 原因：busy.
										int errNum = ParseInt.ConvertInt(
												ReturnInfo[0], -1);
										if (errNum == 1) {
											// Disabling the button blocks further sends until the
											// handler re-enables it at 0. By then timer has
											// already been cancelled, so the new timer below never
											// runs alongside an old one.
											sendBtn.setEnabled(false);
											// 重新发送时重置倒计时
											seconds = 60;
											overSeconds = 300;
											// Cancelling the previous validity timer keeps a
											// single task decrementing overSeconds after a resend.
											if (timer2 != null)
												timer2.cancel();
											timer2 = new Timer();
											// Delay 0 with period 1000 means the first decrement
											// runs immediately: overSeconds reads 299 right after
											// a send and reaches 0 on the 300th tick.
											timer2.schedule(
													new TimerTask() {
														public void run() {
															overSeconds--;
															Message msg = handler
																	.obtainMessage();
															msg.what = 2;
															msg.arg1 = overSeconds;
															handler.sendMessage(msg);
														}
													}, 0, 1000);
											timer = new Timer();
											timer.schedule(
													new TimerTask() {
														public void run() {
															seconds--;
															Message msg = handler
																	.obtainMessage();
															msg.what = 1;
															msg.arg1 = seconds;
															handler.sendMessage(msg);
														}
													}, 0, 1000);
										} else {
											CommonControl.MsgBoxShow(
													"发送失败", "原因："
															+ ReturnInfo[1],
													MobileRegister.this);
										}
									} else {
										CommonControl.ServerTranErrNOErrCode(MobileRegister.this);
									}
								}

								@Override
								public void HttpFail(int ErrCode) {
									// A network failure shows the local error and also reports
									// "9999" to the shared callback when one is registered; a
									// server reply with a failure code reports nothing to it.
									progressDialog.cancel();
									CommonControl.ServerTranError(ErrCode,
											MobileRegister.this, false);
									if (UserRegLoginControl.callBack != null) {
										UserRegLoginControl.callBack
												.Fail("9999");
									}
								}
							});
				}
			}
			break;
		case 113:
			// Submit checks run in order: phone empty, phone format, code empty, then code expiry,
			// and only then the server call for the current mode.
			String phone = phoneEdit.getText().toString();
			if (ValidateUtilImpl.isEmpty(phone)) {
				Toast.makeText(this, "请填写手机号码!", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (!ValidateUtilImpl.matchPhone(phone)) {
					Toast.makeText(this, "请填写正确的手机号码!",
							Toast.LENGTH_SHORT).show();
				} else {
					String code = codeEdit.getText().toString();
					if (ValidateUtilImpl.isEmpty(code)) {
						Toast.makeText(this, "请填验证码!", Toast.LENGTH_SHORT)
								.show();
					} else {
						// overSeconds starts at 300, so this check passes even before any code has
						// been sent; it blocks only after timer2 has counted a sent code down to
						// 0. The code itself is left for the server to verify.
						if (overSeconds <= 0) {
							Toast.makeText(this, "验证码已超时,请重新发送!",
									Toast.LENGTH_SHORT).show();
						} else {
							// 验证码由服务器核对
							if (selectRegOrBind == 1) {
								register(phone, code);
							} else {
								bind(phone, code);
							}
						}
					}
				}
			}
			break;
		// Reuses the launch intent, so its existing extras such as selectRegOrBind travel along
		// with the added type 3 to RGZZPayActivity.
		case 2411:
			this.intent.putExtra("type", 3);
			this.intent.setClass(MobileRegister.this, RGZZPayActivity.class);
			startActivity(intent);
			break;
		case 501:
			// Any view with id 501 closes the screen without opening another one.
			finish();// 关闭注册界面
			break;
		}
	}

	/**
	 * Sends phone (as both the first and third argument), an empty string and the code to
	 * UserHttpBiz.UserReg under a progress dialog. The reply is then handled in HttpSuccess or
	 * HttpFail, and both cancel the dialog first.
	 */
	private void register(String phone, String code) {
		final Dialog progressDialog = ProgressDialog.show(
				MobileRegister.this, "提示", "正在与服务器通信...");
		UserHttpBiz.UserReg(phone, "", phone, code,
				new HttpDataCallBack() {
					@Override
					public void HttpSuccess(String _result) {
						progressDialog.cancel();
						// Success handling needs both a piped reply and a registered callBack;
						// when callBack is null, even a piped reply falls through to the else
						// branch below.
						if (_result.indexOf('|') > 0
								&& UserRegLoginControl.callBack != null) {
							// The login time is the current epoch milliseconds written as a
							// decimal string and stored in the new user entity.
							String loginDate = String.valueOf(System
									.currentTimeMillis());
							String[] ReturnInfo = _result.split("\\|");
							// The first field serves as both status and user id. A positive value
							// is the new id; a negative one marks failure, with the reason in
							// field 1; exactly 0 matches neither branch, so nothing further is
							// shown.
							int errNum = ParseInt.ConvertInt(
									ReturnInfo[0], -1);
							// 注册成功
							if (errNum > 0) {
								// Needs at least four fields, passed in the order id, field 1,
								// field 3, field 2. For example, "1001|a|b|c" builds the entity
								// from 1001, a, c, b, and the entity is then shared through
								// SDKInstace.
								SDKInstace.uEntity = new UserInfoEntity(
										Long.valueOf(ReturnInfo[0]),
										ReturnInfo[1], ReturnInfo[3],
										ReturnInfo[2], loginDate, true);
								// 用户登录完整信息对象
								SDKInstace.uEntity.setMobile(ReturnInfo[1]);
								// 保存登录记录
								if (!dbUtil.CheckUserInfoForName(ReturnInfo[1])) {
									// Insert runs only when CheckUserInfoForName finds no stored
									// user under field 1, so registering the same account again
									// does not add a second record.
									dbUtil.InsertUser(SDKInstace.uEntity);
								}
								// Reports the new id and field 2 to the caller, then calls Close,
								// finishes this screen and shows the floating panel on
								// SDKInstace.Context, in that order.
								UserRegLoginControl.callBack
										.Success(Long
												.valueOf(ReturnInfo[0]),
												ReturnInfo[2]);
								UserRegLoginControl.Close();
								MobileRegister.this.finish();
								FloatingPanel
										.singleton().createFloatView(
												SDKInstace.Context);
							} else if (errNum < 0) {
								// A negative status shows 注册失败 with the second field as the
								// message.
								CommonControl.MsgBoxShow("注册失败",
										ReturnInfo[1],
										MobileRegister.this);
							}
						} else {
							// A reply without a pipe is parsed whole with fallback -1. "0" shows
							// 注册失败 with 原因：用户名已存在!, and any other value shows the generic server
							// error.
							int SDKResult = ParseInt.ConvertInt(
									_result, -1);
							if (SDKResult == 0) {
								CommonControl
										.MsgBoxShow(
												"注册失败",
												(SDKResult == 0 ? "原因：用户名已存在!"
														: "原因：注册信息不完整!!"),
												MobileRegister.this);
							} else {
								CommonControl.ServerTranErrNOErrCode(MobileRegister.this);
							}
						}
					}

					// Transport failures only cancel the dialog and show the error; unlike the
					// send-code failure, nothing is reported to UserRegLoginControl.callBack.
					public void HttpFail(int ErrCode) {
						progressDialog.cancel();
						CommonControl.ServerTranError(ErrCode,
								MobileRegister.this, false);
					}
				});
	}

	/**
	 * Sends phone and code to UserHttpBiz.UserMobileUpdate under a progress dialog. Both callbacks
	 * cancel the dialog before handling the outcome.
	 */
	private void bind(String phone, String code) {
		final Dialog progressDialog = ProgressDialog.show(
				MobileRegister.this, "提示", "正在与服务器通信...");
		UserHttpBiz.UserMobileUpdate(phone, code,
				new HttpDataCallBack() {
					@Override
					public void HttpSuccess(String _result) {
						progressDialog.cancel();
						// Any reply that parses to a non-negative number counts as success; for
						// example, "0" and "5" both succeed, with -1 as the fallback when parsing
						// fails.
						int result = ParseInt.ConvertInt(_result, -1);
						if (result >= 0) {
							// Writes the new number onto the shared SDKInstace.uEntity, so this
							// path requires a logged-in user entity to be set. MsgBoxShowFinish
							// then reports the success.
							SDKInstace.uEntity.setMobile(phone);
							CommonControl.MsgBoxShowFinish("成功",
									"恭喜您,绑定手机操作成功!",
									MobileRegister.this);
						} else if (_result.indexOf("|") > 0) {
							// Reached when the reply is not a non-negative number but has text
							// before its first pipe. The part after that pipe is shown; for
							// example, "-2|expired" shows "expired".
							CommonControl.MsgBoxShow("操作失败",
									_result.split("\\|")[1],
									MobileRegister.this);
						} else {
							// Any reply that is neither a non-negative number nor piped shows the
							// generic server error.
							CommonControl.ServerTranErrNOErrCode(MobileRegister.this);
						}
					}

					// Transport failures cancel the dialog and show the error for ErrCode; the
					// screen stays open so the user can retry.
					public void HttpFail(int ErrCode) {
						progressDialog.cancel();
						CommonControl.ServerTranError(ErrCode,
								MobileRegister.this, false);
					}
				});
	}
}
