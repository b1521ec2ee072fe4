/*
 * Shows one-button alert dialogs over a given activity; every public method funnels into show,
 * which can also finish that activity when the button is pressed.
 */
package com.evmelor.biz.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 提示框
 */
public class CommonControl {
	public static void MsgBoxShow(String title, String msg, Activity activity) {
		show(title, msg, activity, false);
	}

	/** 点确定后关闭 activity */
	public static void MsgBoxShowFinish(String title, String msg, Activity activity) {
		show(title, msg, activity, true);
	}

	/**
	 * The error code goes into the message text, so a failed connection shows "(错误码：-1)"; finish
	 * decides whether the activity closes after the button.
	 */
	public static void ServerTranError(int errCode, Activity activity, boolean finish) {
		show("提示", "网络连接失败，请稍后再试！(错误码：" + errCode + ")", activity, finish);
	}

	public static void ServerTranErrNOErrCode(Activity activity) {
		show("提示", "服务器返回数据异常，请稍后再试！", activity, false);
	}

	private static void show(String title, String msg, final Activity activity, final boolean finish) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (finish) {
							activity.finish();
						}
					}
				}).show();
	}
}
