/*
 * Shared static state for the login flow: the game's callback and the list of open SDK screens,
 * plus helpers that start login, close every screen and record a logged-in user.
 */
package com.evmelor.biz.control;

import android.app.Activity;
import android.content.Intent;

import com.evmelor.callback.LoginCallBack;
import com.evmelor.core.DBUtilImpl;
import com.evmelor.core.SDKInstace;
import com.evmelor.entity.UserInfoEntity;
import com.evmelor.view.login.MemberLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录注册流程控制
 */
public class UserRegLoginControl {
	/** 游戏的登录回调 */
	public static LoginCallBack callBack;
	/** 打开中的SDK界面 */
	public static List<Activity> activitys = new ArrayList<Activity>();

	/** 从游戏界面打开登录界面 */
	public static void UserLoginActivity() {
		SDKInstace.Context.startActivity(new Intent(SDKInstace.Context, MemberLogin.class));
	}

	/** 关闭所有打开的SDK界面 */
	public static void Close() {
		// Loops over a copy because onDestroy in NewBaseFragmentActivity removes screens from
		// activitys, so removals cannot disturb the loop.
		for (Activity activity : new ArrayList<Activity>(activitys)) {
			activity.finish();
		}
		activitys.clear();
	}

	/** 由登录结果 "用户ID|用户名|token" 设置当前用户并保存账号 */
	public static void BindUserLoginInfo(String result, String userName, String passWord, boolean autoLogin,
			Activity activity) {
		// The pipe is escaped because split takes a regex; "12|abc|t9" gives ID 12 and token "t9",
		// while a non-numeric ID or fewer than three parts throws.
		String[] info = result.split("\\|");
		SDKInstace.uEntity = new UserInfoEntity(Long.parseLong(info[0]), userName, passWord, info[2],
				String.valueOf(System.currentTimeMillis()), autoLogin);
		new DBUtilImpl(activity).InsertUser(SDKInstace.uEntity);
	}

	public static void MsgBoxShow(String title, String msg, Activity activity) {
		CommonControl.MsgBoxShow(title, msg, activity);
	}
}
