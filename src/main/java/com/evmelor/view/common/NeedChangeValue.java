package com.evmelor.view.common;

/**
 * 各渠道可改的设置
 */
public class NeedChangeValue {
	/** 平台编号，决定使用哪套界面(11、17或其他) */
	public static int SDK_platformNumber = 11;
	/** 登录界面协议勾选状态："0" 已勾选，"-1" 未勾选 */
	public static String isChackLogin = "0";
	/** 注册界面协议勾选状态："0" 已勾选，"-1" 未勾选 */
	public static String isChackRegist = "0";
}
