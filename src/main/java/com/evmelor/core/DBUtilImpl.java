/*
 * Keeps logged-in accounts in a local SQLite table. InsertUser saves or refreshes one account,
 * SelectAll lists them newest login first, and the other methods check by name or delete by ID.
 */
package com.evmelor.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evmelor.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的登录账号
 */
public class DBUtilImpl extends SQLiteOpenHelper {

	public DBUtilImpl(Context context) {
		super(context, "evmelor_user.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// UserID is the key and UserName is unique, so either one identifies a single row.
		db.execSQL("CREATE TABLE UserInfo (UserID INTEGER PRIMARY KEY, UserName TEXT UNIQUE, PassWord TEXT, Token TEXT, LoginDate TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 全部账号，最近登录的在前 */
	public List<UserInfoEntity> SelectAll() {
		List<UserInfoEntity> users = new ArrayList<UserInfoEntity>();
		// LoginDate is text holding a number, so it is cast to sort numerically: "1000" comes
		// before "200", which a text sort would reverse.
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT UserID, UserName, PassWord, Token, LoginDate FROM UserInfo ORDER BY CAST(LoginDate AS INTEGER) DESC", null);
		try {
			while (c.moveToNext()) {
				// The table has no auto-login column, so every loaded entity gets false.
				users.add(new UserInfoEntity(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), false));
			}
		} finally {
			c.close();
		}
		return users;
	}

	/** 保存账号，已有的账号更新密码、token和登录时间 */
	public void InsertUser(UserInfoEntity user) {
		ContentValues values = new ContentValues();
		values.put("UserID", user.getUserID());
		values.put("UserName", user.getUserName());
		values.put("PassWord", user.getPassWord());
		values.put("Token", user.getToken());
		values.put("LoginDate", user.getLoginDate());
		// REPLACE removes any row that shares the UserID or the UserName before inserting, so
		// logging in again updates the token and date instead of failing.
		getWritableDatabase().insertWithOnConflict("UserInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public boolean CheckUserInfoForName(String userName) {
		Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM UserInfo WHERE UserName = ?", new String[] { userName });
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public void DeleteUsers(long userID) {
		getWritableDatabase().delete("UserInfo", "UserID = ?", new String[] { String.valueOf(userID) });
	}
}
