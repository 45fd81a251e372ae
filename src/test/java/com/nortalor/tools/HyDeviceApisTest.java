/*
 * Checks how the device helpers read network type, carrier, screen class and emulator flag. Before
 * each call it sets Robolectric shadow state for connectivity, telephony, screen qualifiers and
 * Build values.
 */
package com.nortalor.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HyDeviceApisTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an available NetworkInfo whose detailed state follows the simple one, connected or
     * disconnected.
     */
    private static NetworkInfo network(int type, int subtype, NetworkInfo.State state) {
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detailed, type, subtype, true, state);
    }

    @Test
    public void networkTypeIsWifiThenTheMobileGenerationThenNone() {
        ShadowConnectivityManager connectivity =
                shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.CONNECTED);
        NetworkInfo lte = network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE,
                NetworkInfo.State.CONNECTED);
        // Both networks are registered and wifi is active, so WIFI is expected even though an LTE
        // network is also connected.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, lte);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        connectivity.setActiveNetworkInfo(wifi);
        assertEquals("WIFI", HyDeviceApis.getNetworkType(context));

        // Once wifi is disconnected and LTE is active, the mobile subtype decides, and LTE is
        // expected to read as 4G.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, 0, NetworkInfo.State.DISCONNECTED));
        connectivity.setActiveNetworkInfo(lte);
        assertEquals("4G", HyDeviceApis.getNetworkType(context));

        NetworkInfo edge = network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE,
                NetworkInfo.State.CONNECTED);
        // An EDGE subtype is expected to read as 2G.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, edge);
        connectivity.setActiveNetworkInfo(edge);
        assertEquals("2G", HyDeviceApis.getNetworkType(context));

        // No active network at all gives NONE.
        connectivity.setActiveNetworkInfo(null);
        assertEquals("NONE", HyDeviceApis.getNetworkType(context));
    }

    @Test
    public void carrierComesFromTheSimOperator() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Each SIM operator code is expected to map to the carrier name asserted next. 46001 and
        // 46011 give different carriers, and an unlisted code, 31026, gives unknown.
        shadowOf(telephony).setSimOperator("46001");
        assertEquals("中国联通", HyDeviceApis.getCarrier(context));
        shadowOf(telephony).setSimOperator("46011");
        assertEquals("中国电信", HyDeviceApis.getCarrier(context));
        shadowOf(telephony).setSimOperator("46000");
        assertEquals("中国移动", HyDeviceApis.getCarrier(context));
        shadowOf(telephony).setSimOperator("31026");
        assertEquals("unknown", HyDeviceApis.getCarrier(context));
    }

    @Test
    public void largeScreensAreTablets() {
        assertEquals("phone", HyDeviceApis.getDeviceType(context));
        // The qualifier change applies to a freshly fetched application, so that is passed instead
        // of the context field captured earlier, and a large screen should read as tablet.
        RuntimeEnvironment.setQualifiers("+large");
        assertEquals("tablet", HyDeviceApis.getDeviceType(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void emulatorFlagFollowsTheBuildValues() {
        // Default Robolectric Build values are expected to read as a real device, 0.
        assertEquals(0, HyDeviceApis.getIsEmulator(context));
        ShadowBuild.setHardware("ranchu");
        assertEquals(1, HyDeviceApis.getIsEmulator(context));
        // reset restores default Build values, so in each case the flag is set by that one value
        // alone and not by one left from the case before.
        ShadowBuild.reset();
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        assertEquals(1, HyDeviceApis.getIsEmulator(context));
        ShadowBuild.reset();
        ShadowBuild.setModel("Android SDK built for x86");
        assertEquals(1, HyDeviceApis.getIsEmulator(context));
    }
}
