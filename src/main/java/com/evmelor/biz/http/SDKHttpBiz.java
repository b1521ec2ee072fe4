/*
 * Requests an SMS code from the server through the shared form POST, sending the type as decimal
 * text.
 */
package com.evmelor.biz.http;

import com.evmelor.callback.HttpDataCallBack;

public class SDKHttpBiz extends HttpBizBase {
	/** 发送短信验证码，type 1 注册，2 绑定手机 */
	public static void SendSMS(String mobile, String userName, int type, HttpDataCallBack callBack) {
		Post("/Api/SendSMS.ashx", callBack, "Mobile", mobile, "UserName", userName, "Type", String.valueOf(type));
	}
}
