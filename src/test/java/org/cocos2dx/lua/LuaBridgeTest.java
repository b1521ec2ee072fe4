package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evmelor.SDKTestCase;
import com.evmelor.core.SDKInstace;
import com.evmelor.entity.UserInfoEntity;
import com.evmelor.stub.SDKServerStub;
import com.evmelor.view.login.MemberLogin;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class LuaBridgeTest extends SDKTestCase {

    /**
     * Builds account 42 (player01 with password secret1) and hands it to store with "1", so that
     * startup finds an account.
     */
    private SDKServerStub.Account storedAccount() {
        SDKServerStub.Account a = account(42, "player01", "secret1");
        store(a, "1");
        return a;
    }

    @Test
    public void gameStartAutoLogsInStoredAccountAndReportsBothRoleTypes() throws Exception {
        SDKServerStub.Account a = storedAccount();
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Startup sends two separate reports. The server stub records each one as its kind
        // followed by its parameters in TreeMap key order, with Token removed, which is why the
        // expected strings list their keys alphabetically.
        waitFor(() -> server.reports.size() == 2);
        assertEquals(42, SDKInstace.uEntity.getUserID());
        assertEquals(a.token, SDKInstace.uEntity.getToken());
        assertNotNull(app.getWindow().getDecorView().findViewWithTag("FloatingPanel"));
        assertTrue(server.reports.contains("InGame {RoleID=10001, RoleName=勇者, ServerID=1, ServerName=一区, UserID=42, ZoneID=1}"));
        assertTrue(server.reports.contains("MemberLevelUp {RoleLevel=12, RoleName=勇者, ServerID=1, UserID=42}"));
    }

    @Test
    public void gameStartWithoutStoredAccountOpensMemberLogin() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // With nothing stored, the next started activity is the only thing checked, so no report
        // wait is needed.
        assertEquals(MemberLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void malformedRoleJsonSendsNothing() throws Exception {
        storedAccount();
        SDKInstace.uEntity = new UserInfoEntity(42, "player01", "", "t42", "1", false);
        AppInterface app = new AppInterface(game);
        // Both truncated JSON and a level-up without role fields must make call return an empty
        // string rather than throw.
        assertEquals("", app.call("SendUserInfo", "{\"type\":\"SubmitRoleData\",\"role_name\":", ""));
        assertEquals("", app.call("SendUserInfo", "{\"type\":\"ReportOnRoleLevUp\",\"role_name\":\"a\"}", ""));
        // Lets pending work run before and after a 300 ms pause, so a report sent late would still
        // be recorded before the list is checked.
        waitFor(() -> true);
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue(server.reports.isEmpty());
    }

    @Test
    public void roleLevelWrittenAsDecimalIsReportedAndEmptyLevelSendsNothing() throws Exception {
        storedAccount();
        SDKInstace.uEntity = new UserInfoEntity(42, "player01", "", "t42", "1", false);
        AppInterface app = new AppInterface(game);
        String levelUp = "{\"type\":\"ReportOnRoleLevUp\",\"role_name\":\"勇者\",\"zone_id\":\"1\",\"role_id\":\"10001\","
                + "\"server_name\":\"一区\",\"role_level\":";
        // The empty role_level must send nothing, and "12.0" must arrive as RoleLevel=12, so the
        // one report waited for comes only from the second call.
        app.call("SendUserInfo", levelUp + "\"\"}", "");
        app.call("SendUserInfo", levelUp + "\"12.0\"}", "");
        waitFor(() -> server.reports.size() == 1);
        assertEquals(List.of("MemberLevelUp {RoleLevel=12, RoleName=勇者, ServerID=1, UserID=42}"), server.reports);
    }
}
