/*
 * Base for SDK tests under Robolectric. Before each test it starts an SDKServerStub, points
 * HttpBizBase at it, builds a plain activity to act as the game and resets the static SDK state.
 * Subclasses use waitFor to let background HTTP results reach the main thread, and use account and
 * store to seed server and local accounts.
 */
package com.evmelor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evmelor.biz.control.UserRegLoginControl;
import com.evmelor.biz.http.HttpBizBase;
import com.evmelor.callback.LoginCallBack;
import com.evmelor.core.CommonUntilImpl;
import com.evmelor.core.DBUtilImpl;
import com.evmelor.core.SDKInstace;
import com.evmelor.entity.UserInfoEntity;
import com.evmelor.stub.SDKServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in on a free port and a game activity that the SDK works over. */
@RunWith(RobolectricTestRunner.class)
public abstract class SDKTestCase {
    protected SDKServerStub server;
    protected Activity game;
    protected final List<String> logins = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Built with 0 and then asked for port(), so Basepath follows whatever port it actually
        // bound.
        server = new SDKServerStub(0);
        HttpBizBase.Basepath = "localhost:" + server.port();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SDKInstace.Context = game;
        // Static state survives between tests, so the logged-in user is cleared here.
        SDKInstace.uEntity = null;
        // Records each result as "id|token" or "Fail code" for assertions.
        UserRegLoginControl.callBack = new LoginCallBack() {
            public void Success(long userID, String token) { logins.add(userID + "|" + token); }
            public void Fail(String errCode) { logins.add("Fail " + errCode); }
        };
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs main-looper tasks on each round, which is where HttpBizBase posts its
            // callbacks; gives up after 10 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    protected SDKServerStub.Account account(long id, String name, String password) {
        SDKServerStub.Account a = new SDKServerStub.Account();
        a.id = id;
        a.name = name;
        // Server accounts hold the MD5 form of the password, and tokens are "t" plus the ID, for
        // example "t7".
        a.md5 = CommonUntilImpl.GetMD5Code(password);
        a.token = "t" + id;
        server.accounts.put(name, a);
        return a;
    }

    protected void store(SDKServerStub.Account a, String loginDate) {
        new DBUtilImpl(game).InsertUser(new UserInfoEntity(a.id, a.name, a.md5, a.token, loginDate, false));
    }
}
