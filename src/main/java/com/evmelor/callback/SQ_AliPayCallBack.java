/*
 * Callback through which a payment page reports success or a failure code.
 */
package com.evmelor.callback;

/**
 * 支付页面结果回调
 */
public interface SQ_AliPayCallBack {
	void Success();

	void Fail(String errCode);
}
