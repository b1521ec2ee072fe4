/*
 * Static format checks for input fields; all but isEmpty return false for null.
 */
package com.evmelor.core;

/**
 * 输入校验
 */
public class ValidateUtilImpl {
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** 11位手机号码 */
	public static boolean matchPhone(String text) {
		// The second digit must be 3 to 9, for eleven digits in all.
		return text != null && text.matches("1[3-9]\\d{9}");
	}

	public static boolean matchEmail(String text) {
		return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 账号：5-16位字母、数字及"_"，一键注册的账号和手机号都可登录 */
	public static boolean CheckUserName(String text) {
		// \w covers ASCII letters, digits and underscore, so Chinese names fail and an 11-digit
		// phone number passes.
		return text != null && text.matches("\\w{5,16}");
	}

	/** 密码：6-16位字符 */
	public static boolean CheckPassword(String text) {
		return text != null && text.length() >= 6 && text.length() <= 16;
	}
}
