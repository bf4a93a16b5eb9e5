package com.dorrito.supplychain.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordOpensMainAndStoresTokenAndAuthorization() {
        Activity next = login("dealer01", "dealer@2020");
        assertTrue(next instanceof MainActivity);
        assertTrue(SharedPreferencesUtil.getHasLogin());
        String auth = SharedPreferencesUtil.getAuthorization();
        assertEquals("U001", StubServer.store().auths.get(auth));
        // later requests carry the stored authorization
        waitFor("user request", () -> StubServer.last("baseapi/user/getuserbyid") != null);
        assertEquals(auth, StubServer.last("baseapi/user/getuserbyid").header("Authorization"));
    }

    @Test
    public void defaultPasswordLeadsToChangePassword() {
        Activity next = login("newdealer", "123456");
        assertTrue(next instanceof UpdatePwdActivity);
        assertTrue(next.getIntent().getBooleanExtra("updateDefaultPwd", false));
    }
}
