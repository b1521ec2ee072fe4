package com.evmelor.callback;

/**
 * 服务器请求回调，在主线程执行
 */
public interface HttpDataCallBack {
	/** 服务器返回的内容 */
	void HttpSuccess(String data);

	/** 请求失败，resultCode 为HTTP状态码，无法连接时为 -1 */
	void HttpFail(int resultCode);
}
