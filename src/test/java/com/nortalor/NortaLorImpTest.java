/*
 * Runs the tracker against a local back end that collects every posted report, with the server URL
 * installed as app meta-data before each test. The tests check what a report carries, that nothing
 * is sent without an app id, and when super properties are cleared.
 */
package com.nortalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.nortalor.backend.NortaLorBackEnd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NortaLorImpTest {

    private NortaLorBackEnd backEnd;
    private Activity activity;
    private Bundle metaData;

    @Before
    public void setUp() throws Exception {
        // imp is static, so it is cleared before each test; identity and super properties from an
        // earlier test then cannot carry over.
        NortaLorImp.imp = null;
        backEnd = new NortaLorBackEnd();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        metaData = new Bundle();
        metaData.putString("NORTALOR_SERVER_URL", backEnd.getUrl());
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @After
    public void tearDown() {
        // Stopped after each test; setUp starts a new back end for the next.
        backEnd.stop();
    }

    @Test
    public void eventsAndUserPropertiesReachTheBackEndWithIdentityAndSuperProperties() throws Exception {
        // Added to the bundle installed in setUp; a test that leaves it out runs without an app
        // id.
        metaData.putString("NORTALOR_APPID", "app-7");
        NortaLorImp imp = NortaLorImp.instance();
        imp.initImp(activity, "0");
        imp.setAccountIdImp("acc-1");
        imp.setChannelUserIdImp("mi-1");
        imp.setRoleIdImp("role-1");
        imp.setSuperPropertyApi(new JSONObject().put("vip", 3).put("server", "s1"));
        // server is set both as a super property (s1) and on the event (s2). s2 is expected, so
        // event values win, while vip from the super properties is still merged in.
        imp.eventImp("pay", new JSONObject().put("amount", 6).put("server", "s2"));
        // Waiting for the event before sending the user report keeps the event at index 0 and the
        // user report at index 1, whatever the thread timing.
        backEnd.await(1, 10000);
        imp.setUserPropertyImp(new JSONObject().put("level", 12));
        List<JSONObject> received = backEnd.await(2, 10000);

        assertEquals(2, received.size());
        JSONObject event = received.get(0);
        assertEquals("reportEvent", event.getString("type"));
        assertEquals("pay", event.getString("eventName"));
        assertEquals("app-7", event.getString("appId"));
        JSONObject data = event.getJSONObject("data");
        // The test sets none of these zl_ fields, so the tracker adds them itself: library, bundle
        // id, device type, emulator flag and a 32-character distinct id.
        assertEquals("Android", data.getString("zl_lib"));
        assertEquals(activity.getPackageName(), data.getString("zl_bundle_id"));
        assertEquals("phone", data.getString("zl_device_type"));
        assertEquals(0, data.getInt("zl_simulator"));
        assertEquals(32, data.getString("zl_distinct_id").length());
        assertEquals(3, data.getInt("vip"));
        assertEquals("s2", data.getString("server"));
        assertEquals(6, data.getInt("amount"));
        assertEquals("role-1", data.getString("role_id"));
        assertEquals("acc-1", data.getString("account_id"));
        assertEquals("mi-1", data.getString("channel_userid"));

        JSONObject user = received.get(1);
        assertEquals("reportUser", user.getString("type"));
        assertEquals("app-7", user.getString("appId"));
        // User reports nest their values under data.properties, and those also carry account_id
        // and role_id.
        JSONObject properties = user.getJSONObject("data").getJSONObject("properties");
        assertEquals(12, properties.getInt("level"));
        assertEquals("acc-1", properties.getString("account_id"));
        assertEquals("role-1", properties.getString("role_id"));
    }

    @Test
    public void withoutAnAppIdNothingIsSent() throws Exception {
        NortaLorImp imp = NortaLorImp.instance();
        imp.initImp(activity, "0");
        imp.setAccountIdImp("acc-1");
        imp.eventImp("pay", new JSONObject().put("amount", 6));
        imp.setUserPropertyImp(new JSONObject().put("level", 12));

        // Nothing should arrive, so the wait is kept short and an empty list is expected.
        assertTrue(backEnd.await(1, 1000).isEmpty());
    }

    @Test
    public void aNewAccountOrAnotherRoleClearsSuperPropertiesButTheSameRoleKeepsThem() throws Exception {
        metaData.putString("NORTALOR_APPID", "app-7");
        NortaLorImp imp = NortaLorImp.instance();
        imp.initImp(activity, "0");
        imp.setAccountIdImp("acc-1");
        imp.setRoleIdImp("role-1");
        imp.setSuperPropertyApi(new JSONObject().put("vip", 3));

        // Setting the role already in place keeps super properties; a different role clears them.
        imp.setRoleIdImp("role-1");
        assertEquals(3, imp.getSuperPropertyApi().getInt("vip"));
        imp.setRoleIdImp("role-2");
        assertNull(imp.getSuperPropertyApi());

        imp.setSuperPropertyApi(new JSONObject().put("vip", 4));
        // A new account clears super properties too. The event sent afterwards has no role_id, so
        // the role is dropped as well.
        imp.setAccountIdImp("acc-2");
        assertNull(imp.getSuperPropertyApi());
        imp.eventImp("login", new JSONObject());
        JSONObject data = backEnd.await(1, 10000).get(0).getJSONObject("data");
        assertFalse(data.has("role_id"));
        assertEquals("acc-2", data.getString("account_id"));
    }
}
