/*
 * Stands in for the game's main activity (the cocos2dx host is not rebuilt): it does the game's
 * part only. It hands itself to the SDK, logs in, and once logged in reports its role through
 * AppInterface as the game's Lua code does.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.evmelor.callback.LoginCallBack;
import com.evmelor.core.SDKInstace;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInstace.Context = this;
        final AppInterface app = new AppInterface(this);
        SDKInstace.Login(this, new LoginCallBack() {
            @Override
            public void Success(long userID, String token) {
                System.out.println("登录成功：userID=" + userID + " token=" + token);
                try {
                    app.call("SendUserInfo", roleData("SubmitRoleData"), "");
                    app.call("SendUserInfo", roleData("ReportOnRoleLevUp"), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Fail(String errCode) {
                System.out.println("登录失败：" + errCode);
            }
        });
    }

    private static String roleData(String type) {
        return "{\"type\":\"" + type + "\",\"role_name\":\"勇者\",\"zone_id\":\"1\",\"role_id\":\"10001\","
                + "\"role_level\":\"12\",\"server_name\":\"一区\"}";
    }
}
