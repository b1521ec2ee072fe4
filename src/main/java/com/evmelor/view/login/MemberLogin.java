/*
 * Builds a login screen entirely in code and picks one of three layouts by
 * NeedChangeValue.SDK_platformNumber: 11, 17, or any other value. It then fills the account field
 * from accounts saved in the local database. Taps on the dropdown arrow, help icon, agreement
 * link, login button and register buttons all reach onClick, which tells them apart by the numeric
 * view ids set while building the layout, so those ids and the switch cases must stay in step.
 * Login either hashes a typed password or, when the password field holds the "######" marker,
 * reuses the saved one; it then calls UserHttpBiz.UserLogin and handles the reply in a callback.
 * The account dropdown is a PopupWindow over an adapter that shares the datas list, and deleting a
 * row removes the matching entries from datas, infos and the database by the same index.
 */
package com.evmelor.view.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmelor.biz.control.CommonControl;
import com.evmelor.biz.control.UserRegLoginControl;
import com.evmelor.biz.http.UserHttpBiz;
import com.evmelor.callback.HttpDataCallBack;
import com.evmelor.core.CommonUntilImpl;
import com.evmelor.core.DBUtilImpl;
import com.evmelor.core.SDKInstace;
import com.evmelor.core.ValidateUtilImpl;
import com.evmelor.entity.UserInfoEntity;
import com.evmelor.view.base.NewBaseFragmentActivity;
import com.evmelor.view.common.FloatingPanel;
import com.evmelor.view.common.NeedChangeValue;
import com.evmelor.view.payment.RGZZPayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the arrow, help icon, agreement link, login button and register
 * buttons; the checkbox, list rows and delete areas have listeners of their own.
 */
public class MemberLogin extends NewBaseFragmentActivity implements OnClickListener {

	/**
	 * Recreated by whichever layout branch runs; the login handler, the dropdown pick and the
	 * adapter's delete handler all read or write it.
	 */
	private EditText accountEdit;
	/**
	 * Holds either text the user typed or the "######" marker, which the login handler treats as
	 * "send this account's saved password".
	 */
	private EditText pwdEdit;
	// 勾选
	private CheckBox cb;
	// 快速登陆
	private Button fastLoginBtn;
	/**
	 * Has no text of its own; it exists as the anchor the account dropdown opens beneath, and its
	 * layout rules put it at the lower left of the account row.
	 */
	private TextView pointText;
	/**
	 * Created after the layout is built and used by both the startup query and the delete handler
	 * inside the adapter.
	 */
	private DBUtilImpl dbUtil;
	/**
	 * Saved user records from dbUtil.SelectAll; entry i here belongs to the same account as entry
	 * i in datas, and the saved-password lookup and the delete handler both rely on that pairing.
	 */
	private List<UserInfoEntity> infos = new ArrayList<UserInfoEntity>();
	/**
	 * User names copied from infos in the same order; this list object is handed to the dropdown
	 * adapter itself, so removals made there shrink this list too.
	 */
	private List<String> datas = new ArrayList<String>();

	/**
	 * Input block of the platform 11 layout only; in the other layouts it is never assigned, so
	 * showPopUp reads it only when the platform number is 11.
	 */
	private RelativeLayout twoLinearLayout2;
	/**
	 * Input block of the platform 17 and default layouts; platform 11 never assigns it, which is
	 * why showPopUp picks between the two fields.
	 */
	private LinearLayout twoLinearLayout1;
	/**
	 * Replaced by a new popup on each showPopUp call; both row picks and the delete icon dismiss
	 * the current one.
	 */
	private PopupWindow popupWindow;

	/**
	 * Starts at -1, meaning no dropdown row has been picked yet.
	 */
	private int clickPosition = -1;
	// 平台编号，决定使用哪套登录界面
	int SDK_platformNumber;
	/**
	 * Eight radius values handed to getButtonBg and getInputDrawable for the rounded backgrounds
	 * on this screen.
	 */
	float radius[] = { 5, 5, 5, 5, 5, 5, 5, 5 };

	/**
	 * setBackground, used here next to setBackgroundDrawable, belongs to a newer API level; the
	 * annotation silences lint's check for calls above the minimum SDK.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in a field so showPopUp later measures the same input block this method built.
		SDK_platformNumber = NeedChangeValue.SDK_platformNumber;

		// 判断勾选之后将快速登陆显示出来
		String isChack = NeedChangeValue.isChackLogin;

		// Platform 11 builds a translucent white card with a logo, divider and title row. Platform
		// 17 builds an image-backed card with text labels on the fields. Any other value builds a
		// dark translucent card whose image header overlaps its top edge.
		if (SDK_platformNumber == 11) {
			// 1.创建布局，用来存放所有的控件
			RelativeLayout insideRelativeLayout = new RelativeLayout(this);
			// 2.设置整个布局的参数
			RelativeLayout.LayoutParams insideParams;

			// Portrait uses the full screen width; landscape uses three fifths of it in integer
			// math, e.g. a width of 1920 px gives 1920*3/5 = 1152 px.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				insideParams = new RelativeLayout.LayoutParams(getScreenWidth(), dip2px(255));

			} else {
				insideParams = new RelativeLayout.LayoutParams(getScreenWidth() * 3 / 5, dip2px(255));
			}

			// Side padding keeps the card away from the window edges, and the smaller vertical
			// padding keeps the height close to the fixed 255 dp.
			insideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20), dip2px(5));

			// -----------------------偏移背景用的RealtiveLayout------------------------------
			RelativeLayout mainLayout = new RelativeLayout(this);

			RelativeLayout.LayoutParams mainLayoutParams;

			// Fills the root, so the card takes the whole orientation-based size set on
			// insideParams.
			mainLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			mainLayout.setBackgroundDrawable(getButtonBg("#FFFFFF", true, radius));
			// mutate() gives this view its own drawable state, so the alpha of 200 out of 255
			// touches only this background and no other view sharing the same drawable.
			mainLayout.getBackground().mutate().setAlpha(200);

			mainLayout.setPadding(dip2px(20), dip2px(10), dip2px(20), dip2px(10));
			// -----------------------1.用来存放logo图标和台的RelativeLayout------------------------------
			RelativeLayout headLayout = new RelativeLayout(this);
			// RelativeLayout rules such as RIGHT_OF and BELOW find their sibling through these
			// ids, so an id may only change together with every rule that names it.
			headLayout.setId(101);
			RelativeLayout.LayoutParams headLayoutParams;

			// Header height is half of dip2px(61), and the integer division drops any odd pixel.
			headLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dip2px(61) / 2);

			ImageView logoImageView = new ImageView(this);
			logoImageView.setId(1011);
			logoImageView.setBackground(getLogoDrawable("logo.png"));
			// Logo width is half of dip2px(209); the height fills the header row.
			LinearLayout.LayoutParams logoImageViewParams = new LinearLayout.LayoutParams(dip2px(209) / 2,
					LayoutParams.FILL_PARENT);
			logoImageViewParams.rightMargin = dip2px(10);

			View line = new View(this);
			line.setId(1012);
			line.setBackgroundColor(Color.BLACK);
			RelativeLayout.LayoutParams lineParams;
			lineParams = new RelativeLayout.LayoutParams(dip2px(1), dip2px(20));
			// Places the divider to the right of the logo, which is why the logo received id 1011.
			lineParams.addRule(RelativeLayout.RIGHT_OF, logoImageView.getId());
			lineParams.addRule(RelativeLayout.CENTER_VERTICAL, headLayout.getId());
			lineParams.leftMargin = dip2px(10);

			TextView loginText = new TextView(this);
			loginText.setText("登录");
			loginText.setTextSize(18);
			loginText.setGravity(Gravity.CENTER_VERTICAL);
			loginText.setTextColor(Color.parseColor("#07A6FF"));
			RelativeLayout.LayoutParams loginTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			// The title sits right of the divider, chaining logo, divider and title from left to
			// right.
			loginTextParams.addRule(RelativeLayout.RIGHT_OF, line.getId());
			loginTextParams.leftMargin = dip2px(10);

			ImageView closeImageView = new ImageView(this);
			// Created hidden, so it takes no room and the header shows only the logo, divider and
			// title.
			closeImageView.setVisibility(View.GONE);
			closeImageView.setBackgroundDrawable(getLogoDrawable("close_login.png"));
			RelativeLayout.LayoutParams closeImageViewParams;
			closeImageViewParams = new RelativeLayout.LayoutParams(dip2px(15), dip2px(15));
			closeImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, headLayout.getId());
			closeImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, headLayout.getId());

			// -----------------------2.用来存放用户账号等信息的RelativeLayout------------------------------
			twoLinearLayout2 = new RelativeLayout(this);
			// Id 201 lets the agreement row below anchor itself under this block with a BELOW
			// rule.
			twoLinearLayout2.setId(201);
			RelativeLayout.LayoutParams twoLinearLayoutParams;
			// The 90 dp block holds two 35 dp rows plus their margins.
			twoLinearLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dip2px(90));
			twoLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0), dip2px(0));

			// Keeps the inputs below the header through the header's id 101.
			twoLinearLayoutParams.addRule(RelativeLayout.BELOW, headLayout.getId());

			RelativeLayout twoRelativeLayout = new RelativeLayout(this);
			twoRelativeLayout.setId(202);
			twoRelativeLayout.setBackgroundDrawable(getButtonBg("#ffffff", true, radius));
			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					dip2px(35));
			twoLayoutParams.setMargins(0, dip2px(5), 0, 0);
			// The account row is added first, 5 dp from the top of the block.
			twoLinearLayout2.addView(twoRelativeLayout, twoLayoutParams);

			ImageView accountImage = new ImageView(this);
			accountImage.setId(203);
			RelativeLayout.LayoutParams userImageParams;
			userImageParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(18));
			accountImage.setBackgroundDrawable(getLogoDrawable("user_icon.png"));
			userImageParams.leftMargin = dip2px(5);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());
			pointText = new TextView(this);
			RelativeLayout.LayoutParams pointTextParams;
			pointTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			pointTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			pointTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			accountEdit = new EditText(this);
			accountEdit.setTextColor(Color.parseColor("#939593"));
			accountEdit.setTextSize(15);
			accountEdit.setHint("请输入账号");
			accountEdit.setGravity(Gravity.CENTER_VERTICAL);
			accountEdit.setPadding(dip2px(3), dip2px(8), dip2px(0), dip2px(0));
			// Accepts at most 50 characters in this layout; the platform 17 layout caps the
			// account at 12.
			accountEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
			accountEdit.setHintTextColor(Color.parseColor("#99949494"));
			accountEdit.setSingleLine(true);
			// Dropping the EditText's default background lets the rounded white row behind it show
			// through.
			accountEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams accountEditParams;
			accountEditParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			accountEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage.getId());
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());
			ImageView triangleLogoImage = new ImageView(this);
			// Id 106 routes taps on this arrow to the dropdown branch of onClick.
			triangleLogoImage.setId(106);
			triangleLogoImage.setBackgroundDrawable(getLogoDrawable("triangle_logo.png"));
			triangleLogoImage.setOnClickListener(this);
			RelativeLayout.LayoutParams triangleLogoImageParams;
			triangleLogoImageParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(13));
			triangleLogoImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());
			triangleLogoImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, twoRelativeLayout.getId());
			triangleLogoImageParams.rightMargin = dip2px(8);

			// pointText fills the row's height and is aligned to its bottom left, so its bottom
			// edge equals the row's and the dropdown opens just under the account row.
			twoRelativeLayout.addView(pointText, pointTextParams);
			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(accountEdit, accountEditParams);
			twoRelativeLayout.addView(triangleLogoImage, triangleLogoImageParams);

			RelativeLayout threeRelativeLayout = new RelativeLayout(this);
			threeRelativeLayout.setId(302);
			threeRelativeLayout.setBackgroundDrawable(getButtonBg("#ffffff", true, radius));
			RelativeLayout.LayoutParams threeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					dip2px(35));
			threeLayoutParams.topMargin = dip2px(10);
			// The password row is pinned to the bottom of the 90 dp block while the account row
			// stays at the top.
			threeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, twoLinearLayout2.getId());
			twoLinearLayout2.addView(threeRelativeLayout, threeLayoutParams);
			ImageView pwdImage = new ImageView(this);
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			RelativeLayout.LayoutParams pwdImageParams;
			pwdImageParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(18));
			pwdImage.setBackgroundDrawable(getLogoDrawable("pass_bg.png"));
			pwdImageParams.leftMargin = dip2px(5);
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			pwdEdit = new EditText(this);
			pwdEdit.setTextColor(Color.parseColor("#939593"));
			pwdEdit.setTextSize(15);
			pwdEdit.setHint("请输入密码");
			pwdEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
			pwdEdit.setHintTextColor(Color.parseColor("#99949494"));
			pwdEdit.setPadding(dip2px(3), dip2px(2), dip2px(0), dip2px(0));
			pwdEdit.setSingleLine(true);
			pwdEdit.setGravity(Gravity.CENTER_VERTICAL);
			// Combining TYPE_CLASS_TEXT with the password variation masks the characters as they
			// are typed.
			pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			pwdEdit.setBackgroundDrawable(null);

			RelativeLayout.LayoutParams pwdEditParams;
			pwdEditParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			pwdEditParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			pwdEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage.getId());
			ImageView forgetTipText = new ImageView(this);
			// Id 108 sends taps on this icon to the password-recovery screen in onClick.
			forgetTipText.setId(108);
			forgetTipText.setOnClickListener(this);
			forgetTipText.setBackgroundDrawable(getLogoDrawable("wen.png"));
			RelativeLayout.LayoutParams forgetTipParams;
			forgetTipParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(18));
			forgetTipParams.rightMargin = dip2px(8);
			forgetTipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, threeRelativeLayout.getId());
			forgetTipParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(pwdEdit, pwdEditParams);
			threeRelativeLayout.addView(forgetTipText, forgetTipParams);

			// -----------------------4.存放勾选框和协议的LinearLayout------------------------------------------
			LinearLayout fourLinearLayout = new LinearLayout(this);
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams;
			fourLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(0), dip2px(10), dip2px(20), dip2px(0));
			// Sits below the input block through id 201, with a 10 dp gap above it.
			fourLayoutParams.addRule(RelativeLayout.BELOW, twoLinearLayout2.getId());

			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

			// 勾选项
			cb = new CheckBox(this);
			// The checkbox comes first in the row, followed by the lead-in text and then the
			// agreement link.
			LinearLayout.LayoutParams rbLayoutParams;
			rbLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// "0" starts the box ticked and "-1" starts it unticked; any other value leaves the
			// CheckBox at its default unticked state.
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}

			// Attached after the initial setChecked, so that call cannot reach fastLoginBtn while
			// it is still null. Later, ticking enables the login button in the brand colour and
			// unticking disables it in grey, so login works only while the agreement is accepted.
			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// 取消勾选，关闭快速登陆
					if (isChecked == true) {
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg("#07A6FF", true, radius));

					} else if (isChecked == false) {
						fastLoginBtn.setEnabled(false);
						fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true, radius));
					}
				}
			});

			TextView tv1 = new TextView(this);
			tv1.setText("我已阅读并同意");
			tv1.setTextColor(Color.BLACK);
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1;
			tvLayoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			TextView tv2 = new TextView(this);
			// Id 2411 makes this link open the agreement page through onClick.
			tv2.setId(2411);
			tv2.setText("《星河用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.BLUE);
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2;
			tvLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);

			// -----------------------5.快速登录和注册存放的区域------------------------------------
			RelativeLayout fiveRelativeLayout = new RelativeLayout(this);
			fiveRelativeLayout.setId(251);

			RelativeLayout.LayoutParams fiveRelativeLayoutParams;
			fiveRelativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(35));
			fiveRelativeLayoutParams.setMargins(dip2px(0), dip2px(5), dip2px(0), dip2px(5));
			fiveRelativeLayoutParams.addRule(RelativeLayout.BELOW, fourLinearLayout.getId());

			fastLoginBtn = new Button(this);
			// Id 113 is the login branch in onClick.
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			fastLoginBtn.setText("立即登录");
			// Matches the checkbox: only "0" starts the button enabled, so "-1" or any other value
			// starts it disabled and grey, just like an unticked box.
			if ("0".equals(isChack)) {
				fastLoginBtn.setEnabled(true);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#00a1ef", true, radius));
			} else {
				fastLoginBtn.setEnabled(false);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true, radius));
			}
			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(14);
			LinearLayout.LayoutParams fastLoginBtnParams;
			fastLoginBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			fastLoginBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
			fiveRelativeLayout.addView(fastLoginBtn, fastLoginBtnParams);

			// -----------------------6.注册按钮------------------------------------
			RelativeLayout sixRelativeLayout = new RelativeLayout(this);

			RelativeLayout.LayoutParams sixLayoutParams;
			sixLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(35));
			sixLayoutParams.addRule(RelativeLayout.BELOW, fiveRelativeLayout.getId());

			LinearLayout sixLinearLayout = new LinearLayout(this);
			sixLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams sixLayoutParams2;
			sixLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(35));
			sixLayoutParams2.setMargins(dip2px(0), dip2px(0), dip2px(0), dip2px(5));

			Button phoneRegisterBtn = new Button(this);
			// Id 111 opens phone registration from onClick.
			phoneRegisterBtn.setId(111);
			phoneRegisterBtn.setOnClickListener(this);
			phoneRegisterBtn.setText("手机注册");
			phoneRegisterBtn.setBackground(null);
			phoneRegisterBtn.setTextColor(Color.BLACK);
			phoneRegisterBtn.setTextSize(14);
			LinearLayout.LayoutParams phoneRegisterBtnParams;
			phoneRegisterBtnParams = new LinearLayout.LayoutParams(dip2px(0), LayoutParams.MATCH_PARENT);
			// Width 0 with weight 1 on both register buttons splits the row's space evenly between
			// them.
			phoneRegisterBtnParams.weight = 1;
			phoneRegisterBtn.setPadding(dip2px(0), dip2px(4), dip2px(0), dip2px(4));
			Button fastRegisterBtn = new Button(this);
			// Id 112 opens quick registration from onClick.
			fastRegisterBtn.setId(112);
			fastRegisterBtn.setOnClickListener(this);
			fastRegisterBtn.setText("一键注册");
			fastRegisterBtn.setBackground(null);
			fastRegisterBtn.setTextColor(Color.BLACK);
			fastRegisterBtn.setTextSize(14);
			LinearLayout.LayoutParams fastRegisterBtnParams;
			fastRegisterBtnParams = new LinearLayout.LayoutParams(dip2px(0), LayoutParams.MATCH_PARENT);
			// The 10 dp right margin leaves a gap between the two register buttons.
			fastRegisterBtnParams.rightMargin = dip2px(10);
			fastRegisterBtnParams.weight = 1;
			fastRegisterBtn.setPadding(dip2px(0), dip2px(4), dip2px(0), dip2px(4));
			// Added before the phone button, so quick registration sits on the left.
			sixLinearLayout.addView(fastRegisterBtn, fastRegisterBtnParams);
			sixLinearLayout.addView(phoneRegisterBtn, phoneRegisterBtnParams);
			sixRelativeLayout.addView(sixLinearLayout, sixLayoutParams2);

			// -----------------------add布局------------------------------------
			headLayout.addView(logoImageView, logoImageViewParams);
			// Children are attached only after every rule has been set, so the rules naming ids
			// 1011 and 101 already point at siblings in the same header.
			headLayout.addView(line, lineParams);
			headLayout.addView(loginText, loginTextParams);
			headLayout.addView(closeImageView, closeImageViewParams);

			// The header goes in first, then the sections whose BELOW rules chain header, inputs,
			// agreement row, login button and register row.
			mainLayout.addView(headLayout, headLayoutParams);
			mainLayout.addView(twoLinearLayout2, twoLinearLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(fiveRelativeLayout, fiveRelativeLayoutParams);

			mainLayout.addView(sixRelativeLayout, sixLayoutParams);

			// The card fills the padded root, so the root's padding becomes the visible border
			// around it.
			insideRelativeLayout.addView(mainLayout, mainLayoutParams);

			// insideParams sizes the root to the orientation-based width and the fixed height
			// chosen above.
			setContentView(insideRelativeLayout, insideParams);

		} else if (SDK_platformNumber == 17) {
			// 1.创建布局，用来存放所有的控件
			RelativeLayout insideRelativeLayout = new RelativeLayout(this);
			// 2.设置整个布局的参数
			RelativeLayout.LayoutParams insideParams;

			// Portrait uses the full screen width; landscape uses a fixed 480 dp instead of a
			// fraction of the screen, and the height is 300 dp either way.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				insideParams = new RelativeLayout.LayoutParams(getScreenWidth(), dip2px(300));

			} else {
				insideParams = new RelativeLayout.LayoutParams(dip2px(480), dip2px(300));

			}
			insideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20), dip2px(5));

			// -----------------------偏移背景用的mainLayout------------------------------
			LinearLayout mainLayout = new LinearLayout(this);

			// The card here is a vertical LinearLayout, so its sections stack in the order they
			// are added.
			LinearLayout.LayoutParams mainLayoutParams;

			mainLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			// The background image replaces the rounded colour fill used by the other layouts.
			mainLayout.setBackgroundDrawable(getLogoDrawable("login_bg.png"));
			// Alpha 255 is fully opaque; mutate keeps even this change local to this view's
			// drawable.
			mainLayout.getBackground().mutate().setAlpha(255);

			// The 18 dp top margin leaves a strip above the card, and the header is added to the
			// root after the card, so the header is drawn on top of it.
			mainLayoutParams.topMargin = dip2px(18);

			// Centres the stacked sections: inputs, agreement row, login button and register row,
			// in that order.
			mainLayout.setGravity(Gravity.CENTER);
			mainLayoutParams.gravity = Gravity.CENTER_VERTICAL;

			mainLayout.setOrientation(LinearLayout.VERTICAL);
			mainLayout.setPadding(dip2px(20), dip2px(30), dip2px(20), dip2px(10));
			// -----------------------1.用来存放logo图标和台的layout------------------------------
			LinearLayout headLayout = new LinearLayout(this);

			LinearLayout.LayoutParams headLayoutParams;

			// A 70 dp header with a 20 dp top margin; this layout gives it no background.
			headLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, dip2px(70));
			headLayoutParams.topMargin = dip2px(20);
			headLayout.setBackgroundDrawable(null);

			headLayout.setOrientation(LinearLayout.HORIZONTAL);
			headLayout.setGravity(Gravity.CENTER);

			ImageView logoImageView = new ImageView(this);
			LinearLayout.LayoutParams logoImageViewParams = new LinearLayout.LayoutParams(dip2px(72), dip2px(22));
			logoImageViewParams.rightMargin = dip2px(10);
			logoImageView.setBackgroundDrawable(getLogoDrawable("logo.png"));

			TextView loginText = new TextView(this);
			LinearLayout.LayoutParams loginTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			loginText.setText("账号登录");
			loginText.setTextSize(18);
			loginText.setTextColor(Color.parseColor("#ffffff"));
			// -----------------------2.用来存放用户账号等信息的LinearLayout------------------------------

			twoLinearLayout1 = new LinearLayout(this);
			twoLinearLayout1.setId(201);
			LinearLayout.LayoutParams twoLinearLayoutParams;
			// The 80 dp block holds two 40 dp rows, with 20 dp side margins inset from the card.
			twoLinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, dip2px(80));
			twoLinearLayoutParams.setMargins(dip2px(20), dip2px(0), dip2px(20), dip2px(0));
			twoLinearLayout1.setOrientation(LinearLayout.VERTICAL);
			// The input block's frame comes from getInputDrawable with two colours and the shared
			// radii, drawn fully opaque.
			twoLinearLayout1.setBackgroundDrawable(getInputDrawable("#949494", "#17484d", radius));
			twoLinearLayout1.getBackground().mutate().setAlpha(255);

			RelativeLayout twoRelativeLayout = new RelativeLayout(this);
			twoRelativeLayout.setId(202);

			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					dip2px(40));
			// The account row takes the top 40 dp of the block and the password row the lower 40
			// dp.
			twoLinearLayout1.addView(twoRelativeLayout, twoLayoutParams);

			// Though typed as the account "image", in this layout it is a white text label placed
			// left of the field.
			TextView accountImage = new TextView(this);
			accountImage.setId(203);
			RelativeLayout.LayoutParams userImageParams;
			userImageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			accountImage.setText("账号：");
			accountImage.setTextColor(Color.WHITE);
			accountImage.setTextSize(14);
			accountImage.setGravity(Gravity.CENTER_VERTICAL);
			userImageParams.leftMargin = dip2px(10);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());
			pointText = new TextView(this);
			RelativeLayout.LayoutParams pointTextParams;
			pointTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			pointTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			pointTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			accountEdit = new EditText(this);
			accountEdit.setTextColor(Color.parseColor("#99949494"));
			accountEdit.setTextSize(14);
			accountEdit.setHint("请输入账号");
			accountEdit.setGravity(Gravity.CENTER_VERTICAL);
			// The account is limited to 12 characters here, against 50 in the other two layouts.
			accountEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
			accountEdit.setHintTextColor(Color.parseColor("#99949494"));
			accountEdit.setSingleLine(true);
			accountEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams accountEditParams;

			accountEditParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			accountEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage.getId());
			accountEditParams.setMargins(dip2px(0), dip2px(5), dip2px(0), dip2px(0));
			ImageView triangleLogoImage = new ImageView(this);
			triangleLogoImage.setId(106);
			triangleLogoImage.setBackgroundDrawable(getLogoDrawable("down_select.png"));
			triangleLogoImage.setOnClickListener(this);
			RelativeLayout.LayoutParams triangleLogoImageParams;
			triangleLogoImageParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(13));
			triangleLogoImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());
			triangleLogoImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, twoRelativeLayout.getId());
			// A 1 dp translucent line along the bottom of the account row separates it from the
			// password row.
			View view = new View(this);
			view.setBackgroundColor(Color.parseColor("#66949494"));
			RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					dip2px(1));
			viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, twoRelativeLayout.getId());
			triangleLogoImageParams.rightMargin = dip2px(8);

			twoRelativeLayout.addView(pointText, pointTextParams);
			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(accountEdit, accountEditParams);
			twoRelativeLayout.addView(triangleLogoImage, triangleLogoImageParams);
			twoRelativeLayout.addView(view, viewParams);
			RelativeLayout threeRelativeLayout = new RelativeLayout(this);
			threeRelativeLayout.setId(302);
			RelativeLayout.LayoutParams threeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					dip2px(40));
			twoLinearLayout1.addView(threeRelativeLayout, threeLayoutParams);
			TextView pwdImage = new TextView(this);
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			RelativeLayout.LayoutParams pwdImageParams;
			pwdImageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			pwdImage.setText("密码：");
			pwdImage.setTextSize(14);
			pwdImage.setTextColor(Color.WHITE);
			pwdImage.setGravity(Gravity.CENTER_VERTICAL);
			pwdImageParams.leftMargin = dip2px(10);
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			pwdEdit = new EditText(this);
			pwdEdit.setTextColor(Color.parseColor("#99949494"));
			pwdEdit.setTextSize(14);

			pwdEdit.setHint("请输入密码");
			pwdEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
			pwdEdit.setHintTextColor(Color.parseColor("#99949494"));
			pwdEdit.setSingleLine(true);
			pwdEdit.setGravity(Gravity.CENTER_VERTICAL);
			pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			pwdEdit.setBackgroundDrawable(null);

			RelativeLayout.LayoutParams pwdEditParams;
			pwdEditParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			pwdEditParams.setMargins(dip2px(0), dip2px(5), dip2px(0), dip2px(0));
			pwdEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage.getId());

			ImageView forgetTipText = new ImageView(this);
			forgetTipText.setId(108);
			forgetTipText.setOnClickListener(this);
			forgetTipText.setBackgroundDrawable(getLogoDrawable("wen.png"));
			RelativeLayout.LayoutParams forgetTipParams;
			// The help icon is 80 dp wide here, compared with 18 dp in the other layouts.
			forgetTipParams = new RelativeLayout.LayoutParams(dip2px(80), dip2px(18));
			forgetTipParams.rightMargin = dip2px(8);
			forgetTipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, threeRelativeLayout.getId());
			forgetTipParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(pwdEdit, pwdEditParams);
			threeRelativeLayout.addView(forgetTipText, forgetTipParams);

			// -----------------------4.存放勾选框和协议的LinearLayout------------------------------------------
			LinearLayout fourLinearLayout = new LinearLayout(this);
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams;
			fourLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(20), dip2px(10), dip2px(20), dip2px(0));
			// A vertical LinearLayout ignores RelativeLayout rules such as this BELOW, so the
			// order in which sections are added decides where they land.
			fourLayoutParams.addRule(RelativeLayout.BELOW, threeRelativeLayout.getId());
			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
			cb = new CheckBox(this);
			LinearLayout.LayoutParams rbLayoutParams;
			rbLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Same isChack handling as the platform 11 layout, before the listener is attached.
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}
			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// 取消勾选，关闭快速登陆
					if (isChecked == true) {
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg("#07A6FF", true, radius));
					} else if (isChecked == false) {
						fastLoginBtn.setEnabled(false);
						fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true, radius));
					}
				}
			});
			TextView tv1 = new TextView(this);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1;
			tvLayoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView tv2 = new TextView(this);
			tv2.setId(2411);
			tv2.setText("《星河用户注册服务协议》");
			tv2.setTextSize(11);
			// Yellow link text stands out against the image background.
			tv2.setTextColor(Color.YELLOW);
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2;
			tvLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);
			// -----------------------5.快速登录和注册存放的区域------------------------------------
			RelativeLayout fiveRelativeLayout = new RelativeLayout(this);
			fiveRelativeLayout.setId(251);
			RelativeLayout.LayoutParams fiveRelativeLayoutParams;
			fiveRelativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(35));
			fiveRelativeLayoutParams.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
			fiveRelativeLayoutParams.addRule(RelativeLayout.BELOW, fourLinearLayout.getId());
			fastLoginBtn = new Button(this);
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			fastLoginBtn.setText("立即登录");
			if ("0".equals(isChack)) {
				fastLoginBtn.setEnabled(true);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#00a1ef", true, radius));
			} else {
				fastLoginBtn.setEnabled(false);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true, radius));
			}
			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(15);
			LinearLayout.LayoutParams fastLoginBtnParams;
			fastLoginBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			fastLoginBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
			fiveRelativeLayout.addView(fastLoginBtn, fastLoginBtnParams);
			RelativeLayout sixRelativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams sixLayoutParams;
			sixLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(40));
			sixLayoutParams.addRule(RelativeLayout.BELOW, fiveRelativeLayout.getId());
			LinearLayout sixLinearLayout = new LinearLayout(this);
			sixLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams sixLayoutParams2;
			sixLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(40));
			sixLayoutParams2.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
			Button phoneRegisterBtn = new Button(this);
			phoneRegisterBtn.setId(111);
			phoneRegisterBtn.setOnClickListener(this);
			// The label differs from the other layouts, but id 111 still routes the tap to phone
			// registration.
			phoneRegisterBtn.setText("手机一键注册");
			phoneRegisterBtn.setBackgroundDrawable(getButtonBg("#488828", true, radius));
			phoneRegisterBtn.getBackground().mutate().setAlpha(255);
			phoneRegisterBtn.setTextColor(Color.WHITE);
			phoneRegisterBtn.setTextSize(15);
			LinearLayout.LayoutParams phoneRegisterBtnParams;
			phoneRegisterBtnParams = new LinearLayout.LayoutParams(dip2px(0), LayoutParams.MATCH_PARENT);
			phoneRegisterBtnParams.weight = 1;
			phoneRegisterBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
			Button fastRegisterBtn = new Button(this);
			fastRegisterBtn.setId(112);
			fastRegisterBtn.setOnClickListener(this);
			fastRegisterBtn.setText("快速注册");
			fastRegisterBtn.setBackgroundDrawable(getButtonBg("#55606b", true, radius));
			fastRegisterBtn.getBackground().mutate().setAlpha(255);
			fastRegisterBtn.setTextColor(Color.WHITE);
			fastRegisterBtn.setTextSize(15);
			LinearLayout.LayoutParams fastRegisterBtnParams;
			fastRegisterBtnParams = new LinearLayout.LayoutParams(dip2px(0), LayoutParams.MATCH_PARENT);
			fastRegisterBtnParams.rightMargin = dip2px(10);
			fastRegisterBtnParams.weight = 1;
			fastRegisterBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
			// Quick registration goes on the left and phone registration on the right, with equal
			// widths from the weights.
			sixLinearLayout.addView(fastRegisterBtn, fastRegisterBtnParams);
			sixLinearLayout.addView(phoneRegisterBtn, phoneRegisterBtnParams);
			sixRelativeLayout.addView(sixLinearLayout, sixLayoutParams2);
			headLayout.addView(logoImageView, logoImageViewParams);
			headLayout.addView(loginText, loginTextParams);
			// Only the body sections go into the card; the header is attached to the root later.
			mainLayout.addView(twoLinearLayout1, twoLinearLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(fiveRelativeLayout, fiveRelativeLayoutParams);
			mainLayout.addView(sixRelativeLayout, sixLayoutParams);
			insideRelativeLayout.addView(mainLayout, mainLayoutParams);
			// Added to the root after the card, so the header is drawn above the card's top area.
			insideRelativeLayout.addView(headLayout, headLayoutParams);

			setContentView(insideRelativeLayout, insideParams);

		} else {

			// 1.创建布局，用来存放所有的控件
			RelativeLayout insideRelativeLayout = new RelativeLayout(this);
			// 2.设置整个布局的参数
			RelativeLayout.LayoutParams insideParams;

			// Same width rule as the platform 11 layout, with a fixed height of 249 dp.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				insideParams = new RelativeLayout.LayoutParams(getScreenWidth(), dip2px(249));
			} else {
				insideParams = new RelativeLayout.LayoutParams(getScreenWidth() * 3 / 5, dip2px(249));
			}

			insideRelativeLayout.setPadding(dip2px(20), dip2px(5), dip2px(20), dip2px(5));

			// -----------------------偏移背景用的RealtiveLayout------------------------------
			RelativeLayout mainLayout = new RelativeLayout(this);

			RelativeLayout.LayoutParams mainLayoutParams;

			mainLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			// A black fill at alpha 128 out of 255 leaves the card about half transparent.
			mainLayout.setBackgroundDrawable(getButtonBg("#000000", true, radius));
			mainLayout.getBackground().mutate().setAlpha(128);

			// The card is pushed 18 dp down; the 48 dp head image, added later, overlaps its top
			// edge, and the 30 dp top padding keeps the inputs clear of it.
			mainLayoutParams.topMargin = dip2px(18);

			mainLayout.setPadding(dip2px(20), dip2px(30), dip2px(20), dip2px(10));

			// -----------------------1.用来存放logo图标和台的layout------------------------------
			LinearLayout headLayout = new LinearLayout(this);

			RelativeLayout.LayoutParams headLayoutParams;

			// A fixed 195 by 48 dp strip whose image background carries the logo and title.
			headLayoutParams = new RelativeLayout.LayoutParams(dip2px(195), dip2px(48));
			headLayout.setBackgroundDrawable(getLogoDrawable("head.png"));

			// Centres the head strip horizontally over the card.
			headLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, insideRelativeLayout.getId());

			headLayout.setOrientation(LinearLayout.HORIZONTAL);
			headLayout.setGravity(Gravity.CENTER);

			ImageView logoImageView = new ImageView(this);
			LinearLayout.LayoutParams logoImageViewParams = new LinearLayout.LayoutParams(dip2px(72), dip2px(22));
			logoImageViewParams.rightMargin = dip2px(10);
			logoImageView.setBackgroundDrawable(getLogoDrawable("logo.png"));

			TextView loginText = new TextView(this);
			LinearLayout.LayoutParams loginTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			loginText.setText("登录");
			loginText.setTextSize(18);
			loginText.setTextColor(Color.parseColor("#e9642f"));

			// -----------------------2.用来存放用户账号等信息的LinearLayout------------------------------
			twoLinearLayout1 = new LinearLayout(this);
			twoLinearLayout1.setId(201);
			LinearLayout.LayoutParams twoLinearLayoutParams;
			// The 70 dp block holds the two 35 dp rows exactly.
			twoLinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, dip2px(70));
			twoLinearLayoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0), dip2px(0));

			twoLinearLayout1.setOrientation(LinearLayout.VERTICAL);
			twoLinearLayout1.setBackgroundDrawable(getInputDrawable("#949494", "#383838", radius));
			// The input frame is drawn at alpha 120 so the dark card shows through it.
			twoLinearLayout1.getBackground().mutate().setAlpha(120);

			RelativeLayout twoRelativeLayout = new RelativeLayout(this);
			twoRelativeLayout.setId(202);
			RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					dip2px(35));
			twoLinearLayout1.addView(twoRelativeLayout, twoLayoutParams);

			ImageView accountImage = new ImageView(this);
			accountImage.setId(203);
			RelativeLayout.LayoutParams userImageParams;
			userImageParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(18));
			accountImage.setBackgroundDrawable(getLogoDrawable("user_icon.png"));
			userImageParams.leftMargin = dip2px(5);
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());
			pointText = new TextView(this);
			RelativeLayout.LayoutParams pointTextParams;
			pointTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			pointTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			pointTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			accountEdit = new EditText(this);
			accountEdit.setTextColor(Color.parseColor("#99949494"));
			accountEdit.setTextSize(15);
			accountEdit.setHint("请输入账号");
			accountEdit.setGravity(Gravity.CENTER_VERTICAL);
			accountEdit.setPadding(dip2px(3), dip2px(8), dip2px(0), dip2px(0));
			// Same 50-character account cap as the platform 11 layout.
			accountEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
			accountEdit.setHintTextColor(Color.parseColor("#99949494"));
			accountEdit.setSingleLine(true);
			accountEdit.setBackgroundDrawable(null);
			RelativeLayout.LayoutParams accountEditParams;
			accountEditParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			accountEditParams.addRule(RelativeLayout.RIGHT_OF, accountImage.getId());
			userImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());
			ImageView triangleLogoImage = new ImageView(this);
			triangleLogoImage.setId(106);
			triangleLogoImage.setBackgroundDrawable(getLogoDrawable("triangle_logo.png"));
			triangleLogoImage.setOnClickListener(this);
			RelativeLayout.LayoutParams triangleLogoImageParams;
			triangleLogoImageParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(13));
			triangleLogoImageParams.addRule(RelativeLayout.CENTER_VERTICAL, twoRelativeLayout.getId());
			triangleLogoImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, twoRelativeLayout.getId());
			// A thin translucent line at the bottom of the account row divides the two inputs.
			View view = new View(this);
			view.setBackgroundColor(Color.parseColor("#66949494"));
			RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					dip2px(1));
			viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, twoRelativeLayout.getId());
			triangleLogoImageParams.rightMargin = dip2px(8);

			twoRelativeLayout.addView(pointText, pointTextParams);
			twoRelativeLayout.addView(accountImage, userImageParams);
			twoRelativeLayout.addView(accountEdit, accountEditParams);
			twoRelativeLayout.addView(triangleLogoImage, triangleLogoImageParams);
			twoRelativeLayout.addView(view, viewParams);
			RelativeLayout threeRelativeLayout = new RelativeLayout(this);
			threeRelativeLayout.setId(302);
			RelativeLayout.LayoutParams threeLayoutParams;
			threeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dip2px(35));
			// The password row takes the lower 35 dp of the vertical input block.
			twoLinearLayout1.addView(threeRelativeLayout, threeLayoutParams);
			ImageView pwdImage = new ImageView(this);
			pwdImage.setId(303);
			pwdImage.setEnabled(false);
			RelativeLayout.LayoutParams pwdImageParams;
			pwdImageParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(18));
			pwdImage.setBackgroundDrawable(getLogoDrawable("pass_icon.png"));
			pwdImageParams.leftMargin = dip2px(5);
			pwdImageParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			pwdEdit = new EditText(this);
			pwdEdit.setTextColor(Color.parseColor("#99949494"));
			pwdEdit.setTextSize(15);
			pwdEdit.setHint("请输入密码");
			pwdEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
			pwdEdit.setHintTextColor(Color.parseColor("#99949494"));
			pwdEdit.setPadding(dip2px(3), dip2px(2), dip2px(0), dip2px(0));
			pwdEdit.setSingleLine(true);
			pwdEdit.setGravity(Gravity.CENTER_VERTICAL);
			pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			pwdEdit.setBackgroundDrawable(null);

			RelativeLayout.LayoutParams pwdEditParams;
			pwdEditParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			pwdEditParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			pwdEditParams.addRule(RelativeLayout.RIGHT_OF, pwdImage.getId());
			ImageView forgetTipText = new ImageView(this);
			forgetTipText.setId(108);
			forgetTipText.setOnClickListener(this);
			forgetTipText.setBackgroundDrawable(getLogoDrawable("wen.png"));
			RelativeLayout.LayoutParams forgetTipParams;
			forgetTipParams = new RelativeLayout.LayoutParams(dip2px(18), dip2px(18));
			forgetTipParams.rightMargin = dip2px(8);
			forgetTipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, threeRelativeLayout.getId());
			forgetTipParams.addRule(RelativeLayout.CENTER_VERTICAL, threeRelativeLayout.getId());
			threeRelativeLayout.addView(pwdImage, pwdImageParams);
			threeRelativeLayout.addView(pwdEdit, pwdEditParams);
			threeRelativeLayout.addView(forgetTipText, forgetTipParams);

			// -----------------------4.存放勾选框和协议的LinearLayout------------------------------------------
			LinearLayout fourLinearLayout = new LinearLayout(this);
			fourLinearLayout.setId(241);
			RelativeLayout.LayoutParams fourLayoutParams;
			fourLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dip2px(20));
			fourLayoutParams.setMargins(dip2px(0), dip2px(10), dip2px(20), dip2px(0));
			// The agreement row anchors below id 201, which in this layout is twoLinearLayout1.
			fourLayoutParams.addRule(RelativeLayout.BELOW, twoLinearLayout1.getId());

			fourLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

			// 勾选项
			cb = new CheckBox(this);
			LinearLayout.LayoutParams rbLayoutParams;
			rbLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Same isChack handling as the other layouts.
			if ("0".equals(isChack)) {
				cb.setChecked(true);
			} else if ("-1".equals(isChack)) {
				cb.setChecked(false);
			}

			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// 取消勾选，关闭快速登陆
					if (isChecked == true) {
						// In this layout the enabled colour is orange instead of blue.
						fastLoginBtn.setEnabled(true);
						fastLoginBtn.setBackgroundDrawable(getButtonBg("#ff8a2c", true, radius));

					} else if (isChecked == false) {
						fastLoginBtn.setEnabled(false);
						fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true, radius));
					}
				}
			});

			TextView tv1 = new TextView(this);
			tv1.setText("我已阅读并同意");
			tv1.setTextSize(11);
			tv1.setPadding(dip2px(10), dip2px(0), dip2px(0), dip2px(0));
			LinearLayout.LayoutParams tvLayoutParams1;
			tvLayoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			TextView tv2 = new TextView(this);
			tv2.setId(2411);
			tv2.setText("《星河用户注册服务协议》");
			tv2.setTextSize(11);
			tv2.setTextColor(Color.YELLOW);
			tv2.setOnClickListener(this);
			LinearLayout.LayoutParams tvLayoutParams2;
			tvLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			fourLinearLayout.addView(cb, rbLayoutParams);
			fourLinearLayout.addView(tv1, tvLayoutParams1);
			fourLinearLayout.addView(tv2, tvLayoutParams2);

			// -----------------------5.快速登录和注册存放的区域------------------------------------
			RelativeLayout fiveRelativeLayout = new RelativeLayout(this);
			fiveRelativeLayout.setId(251);

			RelativeLayout.LayoutParams fiveRelativeLayoutParams;
			fiveRelativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(35));
			fiveRelativeLayoutParams.setMargins(dip2px(0), dip2px(5), dip2px(0), dip2px(5));
			fiveRelativeLayoutParams.addRule(RelativeLayout.BELOW, fourLinearLayout.getId());

			fastLoginBtn = new Button(this);
			// Id 113 again, so the same login branch in onClick handles this button.
			fastLoginBtn.setId(113);
			fastLoginBtn.setOnClickListener(this);
			fastLoginBtn.setText("立即登录");
			// Starts enabled in orange only when isChack is "0", matching the box's initial tick.
			if ("0".equals(isChack)) {
				fastLoginBtn.setEnabled(true);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#ff8a2c", true, radius));
			} else {
				fastLoginBtn.setEnabled(false);
				fastLoginBtn.setBackgroundDrawable(getButtonBg("#c8c8c8", true, radius));
			}
			fastLoginBtn.setTextColor(Color.WHITE);
			fastLoginBtn.setTextSize(14);
			LinearLayout.LayoutParams fastLoginBtnParams;
			fastLoginBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			fastLoginBtn.setPadding(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
			fiveRelativeLayout.addView(fastLoginBtn, fastLoginBtnParams);

			// -----------------------6.注册按钮------------------------------------
			RelativeLayout sixRelativeLayout = new RelativeLayout(this);

			RelativeLayout.LayoutParams sixLayoutParams;
			sixLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(35));
			sixLayoutParams.addRule(RelativeLayout.BELOW, fiveRelativeLayout.getId());

			LinearLayout sixLinearLayout = new LinearLayout(this);
			sixLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams sixLayoutParams2;
			sixLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(35));
			sixLayoutParams2.setMargins(dip2px(0), dip2px(0), dip2px(0), dip2px(5));

			Button phoneRegisterBtn = new Button(this);
			phoneRegisterBtn.setId(111);
			phoneRegisterBtn.setOnClickListener(this);
			phoneRegisterBtn.setText("手机注册");
			phoneRegisterBtn.setBackgroundDrawable(getButtonBg("#383838", true, radius));
			// Both register buttons share a dark fill at alpha 100, so the card shows through
			// them.
			phoneRegisterBtn.getBackground().mutate().setAlpha(100);
			phoneRegisterBtn.setTextColor(Color.WHITE);
			phoneRegisterBtn.setTextSize(14);
			LinearLayout.LayoutParams phoneRegisterBtnParams;
			phoneRegisterBtnParams = new LinearLayout.LayoutParams(dip2px(0), LayoutParams.MATCH_PARENT);
			phoneRegisterBtnParams.weight = 1;
			phoneRegisterBtn.setPadding(dip2px(0), dip2px(4), dip2px(0), dip2px(4));

			Button fastRegisterBtn = new Button(this);
			fastRegisterBtn.setId(112);
			fastRegisterBtn.setOnClickListener(this);
			fastRegisterBtn.setText("一键注册");
			fastRegisterBtn.setBackgroundDrawable(getButtonBg("#383838", true, radius));
			fastRegisterBtn.getBackground().mutate().setAlpha(100);
			fastRegisterBtn.setTextColor(Color.WHITE);
			fastRegisterBtn.setTextSize(14);
			LinearLayout.LayoutParams fastRegisterBtnParams;
			fastRegisterBtnParams = new LinearLayout.LayoutParams(dip2px(0), LayoutParams.MATCH_PARENT);
			fastRegisterBtnParams.rightMargin = dip2px(10);
			fastRegisterBtnParams.weight = 1;
			fastRegisterBtn.setPadding(dip2px(0), dip2px(4), dip2px(0), dip2px(4));
			// Quick registration on the left, phone registration on the right.
			sixLinearLayout.addView(fastRegisterBtn, fastRegisterBtnParams);
			sixLinearLayout.addView(phoneRegisterBtn, phoneRegisterBtnParams);
			sixRelativeLayout.addView(sixLinearLayout, sixLayoutParams2);

			// -----------------------add布局------------------------------------
			headLayout.addView(logoImageView, logoImageViewParams);
			headLayout.addView(loginText, loginTextParams);

			// In this RelativeLayout card the BELOW rules chain inputs, agreement row, login
			// button and register row.
			mainLayout.addView(twoLinearLayout1, twoLinearLayoutParams);
			mainLayout.addView(fourLinearLayout, fourLayoutParams);
			mainLayout.addView(fiveRelativeLayout, fiveRelativeLayoutParams);

			mainLayout.addView(sixRelativeLayout, sixLayoutParams);

			insideRelativeLayout.addView(mainLayout, mainLayoutParams);
			// Added after the card, so the head strip is drawn over the card's top edge.
			insideRelativeLayout.addView(headLayout, headLayoutParams);

			// Sizes the root to the orientation-based width and the 249 dp height.
			setContentView(insideRelativeLayout, insideParams);
		}

		// 读取本地保存的账号，默认填入第一个
		dbUtil = new DBUtilImpl(this);
		// Reads saved accounts once the views exist; a null or empty result leaves both fields
		// blank.
		infos = dbUtil.SelectAll();
		if (infos == null || infos.size() <= 0) {
		} else {
			// datas is filled in the same order as infos, so the same index identifies the same
			// account in both lists.
			for (UserInfoEntity user : infos) {
				datas.add(user.getUserName());
			}
			// The first saved record becomes the default account.
			accountEdit.setText(infos.get(0).getUserName());

			if (accountEdit.getText().length() > 0) {
				// Moves the cursor to the end of the filled name so typing continues after it.
				accountEdit.setSelection(accountEdit.getText().length());
			}

			// The marker stands in for the saved password; on login it is swapped for the stored
			// value of the chosen account.
			pwdEdit.setText("######");
		}

	}

	@Override
	public void onClick(View v) {
		// Shared by the branches that start another screen; each sets the target class before
		// starting it.
		Intent intent = new Intent();
		// Each case value matches a setId call in onCreate; a view whose id has no case falls
		// through to default and does nothing.
		switch (v.getId()) {
		case 106:
			/** 点击切换账号按钮 **/
			if (datas.size() > 0) {
				// Reached only when at least one saved account exists, so an empty list never
				// opens an empty dropdown.
				showPopUp(v);
			}
			break;
		case 108:
			/** 点击忘记密码 **/
			intent = new Intent();
			intent.setClass(this, FindPwdActivity.class);
			startActivity(intent);
			// finish closes the login screen after starting password recovery, so Back does not
			// lead here again.
			finish();
			break;
		case 111:
			/** 点击手机注册按钮 跳转到手机注册界面 **/
			intent.setClass(this, MobileRegister.class);
			// MobileRegister receives 1 under the "selectRegOrBind" extra.
			intent.putExtra("selectRegOrBind", 1);
			startActivity(intent);
			finish();
			break;
		case 112:
			/** 点击一键注册按钮 **/
			intent.setClass(this, QuickRegister.class);
			// Quick registration also replaces this screen.
			startActivity(intent);
			finish();
			break;
		case 501:
			/** 点击X按钮 **/
			finish();
			break;
		case 113:
			/** 点击立即登录 **/
			String account = accountEdit.getText().toString();

			// The account must pass CheckUserName before the password is checked; an account that
			// fails both this and matchEmail gets the format toast below.
			if (ValidateUtilImpl.CheckUserName(account)) {
				String pwd = pwdEdit.getText().toString();
				// An empty password stops here with a toast, and no request is sent.
				if (ValidateUtilImpl.isEmpty(pwd)) {
					Toast.makeText(this, "请填密码!", Toast.LENGTH_SHORT).show();
				} else {
					// 用户登录信息
					String PassWord;
					// The password is read again here; it is the same text as pwd above.
					String pass = pwdEdit.getText().toString();
					// Declared final so the anonymous callback can pass it to BindUserLoginInfo.
					final String UserName = accountEdit.getText().toString();
					// "######" 表示使用已保存的密码
					if (pass.equals("######") && datas.contains(UserName)) {
						// Taken only when the field still holds the marker and the name is a saved
						// account. For example, with saved names [a, b] and "b" in the field,
						// index 1 of datas selects b's stored password, which is sent without
						// hashing again. Typing "######" for a name that is not saved takes the
						// hashing branch instead.
						PassWord = infos.get(datas.indexOf(UserName)).getPassWord();
					} else {
						// A typed password is sent as the MD5 digest from GetMD5Code, never as
						// plain text.
						PassWord = CommonUntilImpl.GetMD5Code(pass);
					}
					// A modal progress dialog; both HttpSuccess and HttpFail cancel it first
					// thing.
					final Dialog progressDialog = ProgressDialog.show(this, "提示", "正在与服务器通信...");
					// A final copy is needed because the anonymous callback cannot read the
					// non-final PassWord.
					final String password = PassWord;
					UserHttpBiz.UserLogin(UserName, PassWord, new HttpDataCallBack() {

						@Override
						public void HttpSuccess(String _result) {
							// The dialog is closed before any result dialog or screen change.
							progressDialog.cancel();
							// A reply with '|' after its first character is split into fields. A
							// '|' at index 0 fails this test and the reply is read as a plain
							// number instead.
							if (_result.indexOf('|') > 0) {
								String[] ReturnInfo = _result.split("\\|");
								// The first field is the status number; for example "1|..." gives
								// 1 and counts as success, while "0|msg" gives 0 and shows msg in
								// a failure dialog.
								int errnum = Integer.parseInt(ReturnInfo[0]);
								if (errnum > 0) {
									// Runs before callBack.Success, which reads SDKInstace.uEntity
									// for the user id and token it reports.
									UserRegLoginControl.BindUserLoginInfo(
											_result, UserName, password, false,
											MemberLogin.this);

									UserRegLoginControl.callBack.Success(
											SDKInstace.uEntity.getUserID(),
											SDKInstace.uEntity.getToken());
									// After reporting success, the login flow is closed and this
									// screen finishes.
									UserRegLoginControl.Close();

									finish();
									// The floating panel is created with SDKInstace.Context rather
									// than this activity, which is finishing.
									FloatingPanel.singleton()
											.createFloatView(SDKInstace.Context);
								} else {
									// Shows the second field of the reply as the failure reason.
									UserRegLoginControl.MsgBoxShow("失败",
											ReturnInfo[1], MemberLogin.this);

								}
							} else {
								// A reply without a usable '|' is read as one integer: -1 means
								// the registration record does not exist, and any other number is
								// shown as a wrong password, e.g. "-2".
								CommonControl.MsgBoxShow("登录失败",
										Integer.valueOf(_result) == -1 ? "原因：注册信息不存在!"
												: "原因：用户密码错误!", MemberLogin.this);

							}
						}

						@Override
						public void HttpFail(int ErrCode) {
							progressDialog.cancel();
							// Transport errors go to ServerTranError; the host callback here is
							// null-checked before Fail receives the error code as text.
							CommonControl.ServerTranError(ErrCode, MemberLogin.this, false);
							if (UserRegLoginControl.callBack != null) {
								UserRegLoginControl.callBack.Fail(String.valueOf(ErrCode));
							}
						}
					});

				}
			} else if (ValidateUtilImpl.matchEmail(account)) {

			} else {
				// The toast describes the accepted account format: 6 to 16 letters, digits or "_",
				// or an e-mail address.
				Toast.makeText(this, "账号提示：6-16位字符,支持字母、数字及\"_\"组合或EMail地址。", Toast.LENGTH_SHORT).show();
			}

			break;
		case 2411:
			/** 点击用户协议 **/
			intent.putExtra("type", 3);
			// Opens the agreement with type 3; this screen does not finish, so Back returns to it.
			intent.setClass(this, RGZZPayActivity.class);
			startActivity(intent);

			break;

		default:
			break;
		}
	}

	/**
	 * 显示切换账号功能
	 */
	private void showPopUp(View v) {
		// Builds a new list and popup on each call instead of reusing the previous ones.
		ListView listView = new ListView(this);
		listView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));

		// The adapter gets datas itself rather than a copy, so deletions in the adapter also
		// change datas.
		listView.setAdapter(new MyBaseAdapter(this, datas));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a row fills in the name plus the marker, so login will use that
				// account's saved password.
				accountEdit.setText(datas.get(position));
				pwdEdit.setText("######");
				if (clickPosition != position) {
					clickPosition = position;
				}
				// Dismissed only after both fields are set, so the screen shows the picked account
				// at once.
				popupWindow.dismiss();
			}
		});

		LinearLayout dropdownlistLinearLayout = new LinearLayout(this);
		dropdownlistLinearLayout.setBackgroundColor(Color.WHITE);
		dropdownlistLinearLayout.addView(listView);

		// The popup width matches the input block of the current layout; getWidth gives a real
		// size here because the popup opens on a tap, after layout is done.
		if (SDK_platformNumber == 11) {
			popupWindow = new PopupWindow(dropdownlistLinearLayout, twoLinearLayout2.getWidth(), LayoutParams.WRAP_CONTENT);
		} else {
			popupWindow = new PopupWindow(dropdownlistLinearLayout, twoLinearLayout1.getWidth(), LayoutParams.WRAP_CONTENT);
		}
		// A non-null background together with focusable and outside-touchable lets a tap outside
		// close the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// Anchored under pointText, so the list lines up with the left and bottom edges of the
		// account row.
		popupWindow.showAsDropDown(pointText);

	}

	/**
	 * Adapter
	 */
	public class MyBaseAdapter extends BaseAdapter {
		/**
		 * When built by showPopUp this is the same list object as datas.
		 */
		private List<String> items;
		private Context context;
		/**
		 * Reassigned on every getView call to the label of the row being bound.
		 */
		private TextView accountText;

		public MyBaseAdapter(Context context, List<String> items) {
			this.items = items;
			this.context = context;
		}

		@Override
		public int getCount() {
			// The row count follows the live list, so it drops as accounts are deleted.
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null; the row click handler reads datas by position instead of calling this.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A row's views are built only when there is no recycled view; the label text and the
			// position tag are set after this block for new and recycled rows alike.
			if (convertView == null) {
				accountText = new TextView(context);
				// Id 201 is looked up only inside this row, so it does not collide with the input
				// block's id 201.
				accountText.setId(201);
				accountText.setTextColor(Color.BLACK);
				accountText.setPadding(10, 10, 10, 10);
				LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				ImageView deleteImage = new ImageView(context);
				// The delete icon sits inside a wider 60 dp area on the right, and that area
				// receives the tap.
				deleteImage.setBackgroundDrawable(getLogoDrawable("com_btn_close.png"));
				RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(dip2px(20), dip2px(20));
				deleteParams.rightMargin = dip2px(10);
				deleteParams.addRule(RelativeLayout.CENTER_VERTICAL);
				deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				RelativeLayout deleteLayout = new RelativeLayout(context);
				// Id 202 lets getView find this area again and store the row's current position in
				// its tag.
				deleteLayout.setId(202);
				RelativeLayout.LayoutParams deleteLayoutParams = new RelativeLayout.LayoutParams(dip2px(60),
						LayoutParams.FILL_PARENT);
				deleteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				deleteLayout.addView(deleteImage, deleteParams);
				// A single listener is created per row view and survives recycling, so it must not
				// capture the position it was built for.
				deleteLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 行视图会被复用，位置取自本行当前显示的账号
						final int pos = (Integer) v.getTag();
						// The tag is rewritten on every getView, so pos is the position shown in
						// this row at the moment of the tap.
						final String account = items.get(pos);
						// The dropdown closes before the confirmation dialog opens.
						popupWindow.dismiss();
						new AlertDialog.Builder(context)
								.setTitle("删除账号")
								.setMessage("亲，你真的要删除账户: " + account + "吗？")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// If the deleted name is the one in the field, the
												// field moves to a neighbour: deleting the first of
												// several shows the next name, e.g. [a, b, c] minus
												// a shows b; deleting the only name clears the
												// field; deleting a later name shows the previous
												// one, e.g. deleting c shows b.
												if (items.get(pos).equals(accountEdit.getText().toString())) {
													if (pos == 0) {
														if (items.size() == 1) {
															accountEdit.setText(null);
														} else if (items.size() > 1) {
															accountEdit.setText(items.get(pos + 1));
														}
													} else if (pos >= 1) {
														accountEdit.setText(items.get(pos - 1));
													}
													// Clearing the marker means the next login hashes
													// whatever is typed instead of reusing a saved
													// password.
													pwdEdit.setText("");
												}
												// items is datas, so this removes the name from
												// datas as well.
												items.remove(pos);
												// infos is read before its own entry is removed just
												// after, so the database delete uses the user id of
												// the record that matches the deleted name.
												dbUtil.DeleteUsers(infos.get(pos).getUserID());
												// 保持账号列表与用户信息列表一一对应
												infos.remove(pos);
											}
										})
								.setNegativeButton("取消", null).create().show();
					}
				});

				TextView line = new TextView(context);
				line.setBackgroundColor(Color.parseColor("#f1f1f1"));
				RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
						dip2px(1));
				// Places the 1 dp divider below the label through the label's id 201.
				lineParams.addRule(RelativeLayout.BELOW, accountText.getId());

				RelativeLayout rowRelativeLayout = new RelativeLayout(context);
				RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				rowRelativeLayout.addView(accountText, accountParams);
				rowRelativeLayout.addView(deleteLayout, deleteLayoutParams);
				rowRelativeLayout.addView(line, lineParams);

				LinearLayout outsideLinearLayout = new LinearLayout(context);
				// The row fills the outer LinearLayout, which becomes the view the list recycles.
				outsideLinearLayout.addView(rowRelativeLayout, rowParams);
				convertView = outsideLinearLayout;
			}
			// Runs for new and recycled rows alike, so a reused row shows the name for its new
			// position.
			accountText = (TextView) convertView.findViewById(201);
			accountText.setText(items.get(position));
			// Records the current position on the delete area for the listener to read at tap
			// time.
			convertView.findViewById(202).setTag(position);
			return convertView;
		}
	}

}
