/*
 * Game-facing entry point. The game sets Context and then calls Login, which records the callback
 * and either fast-logs-in the newest stored account or opens the login screen. Once uEntity holds
 * a user, InGame and MemberLevelUp post role reports that carry its ID and token.
 */
package com.evmelor.core;

import android.app.Activity;
import android.content.Context;

import com.evmelor.biz.control.UserRegLoginControl;
import com.evmelor.biz.http.HttpBizBase;
import com.evmelor.callback.HttpDataCallBack;
import com.evmelor.callback.LoginCallBack;
import com.evmelor.entity.UserInfoEntity;
import com.evmelor.view.login.FastLogin;

import java.util.List;

/**
 * SDK入口：游戏先设置 Context，再调用 Login
 */
public class SDKInstace {
	/** 游戏的 Activity */
	public static Context Context;
	/** 当前登录用户 */
	public static UserInfoEntity uEntity;

	/** 登录：有保存的账号时快速登录最近的账号，否则打开登录界面 */
	public static void Login(Activity activity, LoginCallBack callBack) {
		// Stored first so the screens opened below can report back to the game.
		UserRegLoginControl.callBack = callBack;
		List<UserInfoEntity> users = new DBUtilImpl(activity).SelectAll();
		if (users.size() > 0) {
			// SelectAll sorts newest first, so index 0 is the last account used; its stored MD5
			// password is passed on.
			new FastLogin(activity, users.get(0).getUserName(), users.get(0).getPassWord()).showDialog();
		} else {
			// Starts from SDKInstace.Context rather than the activity argument, so Context must
			// already be set.
			UserRegLoginControl.UserLoginActivity();
		}
	}

	/** 进入游戏上报 */
	public static void InGame(String serverID, String serverName, String zoneID, String roleID, String roleName,
			HttpDataCallBack callBack) {
		HttpBizBase.Post("/Api/InGame.ashx", callBack, "UserID", String.valueOf(uEntity.getUserID()),
				"Token", uEntity.getToken(), "ServerID", serverID, "ServerName", serverName, "ZoneID", zoneID,
				"RoleID", roleID, "RoleName", roleName);
	}

	/** 角色升级上报 */
	public static void MemberLevelUp(String serverID, String roleName, int roleLevel, HttpDataCallBack callBack) {
		HttpBizBase.Post("/Api/MemberLevelUp.ashx", callBack, "UserID", String.valueOf(uEntity.getUserID()),
				"Token", uEntity.getToken(), "ServerID", serverID, "RoleName", roleName,
				"RoleLevel", String.valueOf(roleLevel));
	}
}
