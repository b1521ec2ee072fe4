/*
 * A single static slot holding the order the payment page loads.
 */
package com.evmelor.biz.control;

import com.evmelor.entity.PayOrderEntity;

public class PayActionControl {
	/** 支付页面加载的订单，游戏在打开支付页面前设置 */
	public static PayOrderEntity pEntity;
}
