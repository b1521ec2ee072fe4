/*
 * Callback through which the SDK reports login results to the game.
 */
package com.evmelor.callback;

/**
 * 游戏的登录回调
 */
public interface LoginCallBack {
	/** 登录或注册成功 */
	void Success(long userID, String token);

	void Fail(String errCode);
}
