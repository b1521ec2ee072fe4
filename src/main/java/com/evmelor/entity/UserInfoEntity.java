/*
 * Value object for one account; every field but mobile is fixed by the constructor, and mobile can
 * only be written.
 */
package com.evmelor.entity;

/**
 * 用户登录信息，密码为MD5值
 */
public class UserInfoEntity {
	private long userID;
	private String userName;
	private String passWord;
	private String token;
	/**
	 * Numeric text; DBUtilImpl orders accounts by it as a number.
	 */
	private String loginDate;
	/**
	 * Not saved by DBUtilImpl, and false on every entity it loads.
	 */
	private boolean autoLogin;
	private String mobile;

	public UserInfoEntity(long userID, String userName, String passWord,
			String token, String loginDate, boolean autoLogin) {
		this.userID = userID;
		this.userName = userName;
		this.passWord = passWord;
		this.token = token;
		this.loginDate = loginDate;
		this.autoLogin = autoLogin;
	}

	public long getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public String getToken() {
		return token;
	}

	public String getLoginDate() {
		return loginDate;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
