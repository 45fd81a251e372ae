/*
 * Checks that getChannelId takes the channel field from the trackId JSON that the market provider
 * holds for a package.
 */
package com.gartavia.toufang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.huawei.appmarket.CommonDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JuHeHuaWeiChannelToolTest {

    @Test
    public void channelIdComesFromTheRecordedTrackIdAndIsNullWithoutOne() {
        Context context = RuntimeEnvironment.getApplication();
        CommonDataProvider market =
                Robolectric.setupContentProvider(CommonDataProvider.class, CommonDataProvider.AUTHORITY);
        // The extra taskid key sits beside channel and must not change the result.
        market.record("com.game.a", 1000L, 3000L, 2000L, "{\"channel\":\"hw-42\",\"taskid\":7}");
        // A trackId that is not JSON is expected to give null rather than an exception.
        market.record("com.game.b", 1000L, 3000L, 2000L, "not json");

        assertEquals("hw-42", JuHeHuaWeiChannelTool.getChannelId(context, "com.game.a"));
        assertNull(JuHeHuaWeiChannelTool.getChannelId(context, "com.game.b"));
        // An unrecorded package gets an empty cursor from the provider's query, and null is
        // expected.
        assertNull(JuHeHuaWeiChannelTool.getChannelId(context, "com.game.unknown"));
    }
}
