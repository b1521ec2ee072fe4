/*
 * Thin wrappers that map login, registration and phone binding onto form POSTs to fixed server
 * paths, each result going to the caller's callback.
 */
package com.evmelor.biz.http;

import com.evmelor.callback.HttpDataCallBack;
import com.evmelor.core.SDKInstace;

/**
 * 用户登录、注册、绑定手机
 */
public class UserHttpBiz extends HttpBizBase {
	public static void UserLogin(String userName, String passWord, HttpDataCallBack callBack) {
		Post("/Api/UserLogin.ashx", callBack, "UserName", userName, "PassWord", passWord);
	}

	/** 手机注册时密码为空，由服务器生成；code 为短信验证码，由服务器核对 */
	public static void UserReg(String userName, String passWord, String mobile, String code, HttpDataCallBack callBack) {
		Post("/Api/UserReg.ashx", callBack, "UserName", userName, "PassWord", passWord, "Mobile", mobile, "Code", code);
	}

	/** 为当前登录用户绑定手机，code 为短信验证码，由服务器核对 */
	public static void UserMobileUpdate(String mobile, String code, HttpDataCallBack callBack) {
		// Reads ID and token from SDKInstace.uEntity, so a user must be logged in; with none this
		// throws before any request is made.
		Post("/Api/UserMobileUpdate.ashx", callBack, "UserID", String.valueOf(SDKInstace.uEntity.getUserID()),
				"Token", SDKInstace.uEntity.getToken(), "Mobile", mobile, "Code", code);
	}
}
