/*
 * The start: Robolectric stands in for the device and the cocos2dx host (neither is rebuilt). It
 * runs the SDK server stand-in on a free local port, points the SDK at it, starts the game's
 * activity (org.cocos2dx.lua.AppActivity) as the launcher would, and plays the player: with no
 * stored account the SDK opens MemberLogin, where the player takes the one-key registration and
 * types a password. It prints the login callback (AppActivity does) and the server's record of
 * each role report. Run: mvn -q test -Dtest=GameStart
 */
package com.evmelor.stub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evmelor.biz.http.HttpBizBase;
import com.evmelor.view.login.MemberLogin;
import com.evmelor.view.login.QuickRegister;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        SDKServerStub server = new SDKServerStub(0);
        HttpBizBase.Basepath = "localhost:" + server.port();
        System.out.println("SDK server stand-in on " + HttpBizBase.Basepath);
        try {
            AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
            Intent login = shadowOf(game).getNextStartedActivity();
            System.out.println("SDK opened " + login.getComponent().getShortClassName());
            MemberLogin memberLogin = Robolectric.buildActivity(MemberLogin.class, login).setup().get();
            memberLogin.findViewById(112).performClick();
            QuickRegister register = Robolectric.buildActivity(QuickRegister.class,
                    shadowOf(memberLogin).getNextStartedActivity()).setup().get();
            ReflectionHelpers.<EditText>getField(register, "pwdEdit").setText("secret1");
            register.findViewById(113).performClick();
            long end = System.currentTimeMillis() + 10000;
            while (server.reports.size() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (String report : server.reports) {
                System.out.println("server recorded " + report);
            }
        } finally {
            server.stop();
        }
    }
}
