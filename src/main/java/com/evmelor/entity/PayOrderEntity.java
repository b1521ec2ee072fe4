/*
 * Immutable holder for the order number the payment page loads.
 */
package com.evmelor.entity;

/**
 * 支付订单，支付页面按订单号加载
 */
public class PayOrderEntity {
	private String orderNo;

	public PayOrderEntity(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderNo() {
		return orderNo;
	}
}
