/*
 * Checks the static input rules, number parsing, MD5 output and the local account table directly,
 * without the server.
 */
package com.evmelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmelor.entity.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void userNamesFromBothRegistrationsPassTheLoginRule() {
        // Nine digits pass the name rule, and so does an 11-digit phone number.
        assertTrue(ValidateUtilImpl.CheckUserName("734551234"));
        assertTrue(ValidateUtilImpl.CheckUserName("13812345678"));
        assertTrue(ValidateUtilImpl.CheckUserName("user_01"));
        // Four and seventeen characters fall just outside the 5 to 16 range.
        assertFalse(ValidateUtilImpl.CheckUserName("abcd"));
        assertFalse(ValidateUtilImpl.CheckUserName("abcdefghijklmnopq"));
        // Chinese characters are not matched by \w.
        assertFalse(ValidateUtilImpl.CheckUserName("用户名abc"));
        assertTrue(ValidateUtilImpl.CheckPassword("123456"));
        // Password bounds are 6 to 16 characters inclusive.
        assertFalse(ValidateUtilImpl.CheckPassword("12345"));
        assertFalse(ValidateUtilImpl.CheckPassword("12345678901234567"));
        assertTrue(ValidateUtilImpl.matchPhone("13812345678"));
        assertFalse(ValidateUtilImpl.matchPhone("1381234567"));
        assertTrue(ValidateUtilImpl.matchEmail("a.b@example.com"));
        assertFalse(ValidateUtilImpl.matchEmail("a.b@"));
        assertTrue(ValidateUtilImpl.isEmpty(" "));
    }

    @Test
    public void numbersAndPasswordDigests() {
        assertEquals(-3, ParseInt.ConvertInt("-3", 9));
        // "12|x" is not an integer, so the default 9 comes back.
        assertEquals(9, ParseInt.ConvertInt("12|x", 9));
        // Pins the lowercase hex MD5 of "123456".
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CommonUntilImpl.GetMD5Code("123456"));
    }

    @Test
    public void storedAccountsNewestFirstRefreshedAndDeleted() {
        DBUtilImpl db = new DBUtilImpl(RuntimeEnvironment.getApplication());
        // Login dates "1000" and "2000" make the second account the newest.
        db.InsertUser(new UserInfoEntity(1, "first01", "p1", "t1", "1000", false));
        db.InsertUser(new UserInfoEntity(2, "second02", "p2", "t2", "2000", false));
        assertEquals("second02", db.SelectAll().get(0).getUserName());

        // The same UserID with date "3000" replaces its row, so there are still two accounts and
        // this one is now first, with token "t3".
        db.InsertUser(new UserInfoEntity(1, "first01", "p1", "t3", "3000", true));
        List<UserInfoEntity> users = db.SelectAll();
        assertEquals(2, users.size());
        assertEquals("t3", users.get(0).getToken());
        assertTrue(db.CheckUserInfoForName("first01"));

        // Deleting by ID also removes the row from the name lookup.
        db.DeleteUsers(1);
        assertFalse(db.CheckUserInfoForName("first01"));
        assertEquals(1, db.SelectAll().size());
    }
}
