/*
 * Plays the game's side end to end and prints what each step yields. It installs the app meta-data
 * and a market ad record, then reads the Huawei channel id. Next it sends one tracker event and
 * one user-property report to a local back end. Finally it runs the Xiaomi adapter through init,
 * login, role submit, pay, logout and exit.
 */
package com.gartavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeSdkContainer_XiaoMi;
import com.gartavia.toufang.JuHeHuaWeiChannelTool;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.huawei.appmarket.CommonDataProvider;
import com.nortalor.NortaLorImp;
import com.nortalor.backend.NortaLorBackEnd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, played under Robolectric: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		// The device: an activity, the game's meta-data, the market's ad record and a Xiaomi account.
		NortaLorBackEnd backEnd = new NortaLorBackEnd();
		// setup() drives the activity through create, start and resume, so it is running before
		// any SDK code sees it.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle metaData = new Bundle();
		metaData.putString("NORTALOR_APPID", "demo-app");
		metaData.putString("NORTALOR_SERVER_URL", backEnd.getUrl());
		// The meta-data goes onto the package's application info because getMetaData reads it
		// through getApplicationInfo with GET_META_DATA.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		// Registers the market provider under its authority and records a trackId whose channel
		// field is hw-demo for this package; getChannelId reads that field.
		Robolectric.setupContentProvider(CommonDataProvider.class, CommonDataProvider.AUTHORITY)
				.record(activity.getPackageName(), 1000L, 3000L, 2000L, "{\"channel\":\"hw-demo\"}");
		MiCommplatform.getInstance().setAccount(new MiAccountInfo(10086L, "demo-session"));

		System.out.println("huawei channel id: "
				+ JuHeHuaWeiChannelTool.getChannelId(activity, activity.getPackageName()));

		NortaLorImp tracker = NortaLorImp.instance();
		tracker.initImp(activity, "0");
		tracker.setAccountIdImp("account-1");
		tracker.setChannelUserIdImp("10086");
		tracker.setRoleIdImp("role-1");
		tracker.setSuperPropertyApi(new JSONObject().put("vip", 2));
		tracker.eventImp("level_up", new JSONObject().put("level", 10));
		// Waiting for the event before sending the user-property report keeps the two in sending
		// order, since each may be posted from its own thread.
		backEnd.await(1, 10000);
		tracker.setUserPropertyImp(new JSONObject().put("level", 10));
		// The second await returns every report received so far, including the event already
		// waited for.
		for (JSONObject report : backEnd.await(2, 10000)) {
			System.out.println("back end received: " + report);
		}
		backEnd.stop();

		IContainer container = new JuHeSdkContainer_XiaoMi();
		// Init comes first, and it is the only call here that gives the adapter the activity.
		container.doChannelInit(activity, msg -> System.out.println("xiaomi init: success"));
		container.doChannelLogin(new OnChannelLoginCallback() {
			@Override
			public void onLoginSuccess(ChannelUserInfo user) {
				System.out.println("xiaomi login: user " + user.getChannel_userid() + ", token " + user.getChannel_token());
			}

			@Override
			public void onLoginFailed(String code, String msg, String detail) {
				System.out.println("xiaomi login failed: " + code + " " + detail);
			}

			@Override
			public void onLogoutSuccess(String msg) {
				System.out.println("xiaomi logout: " + msg);
			}
		});
		JuHeGameData role = new JuHeGameData();
		role.setRoleId("role-1");
		role.setRoleName("Hero");
		role.setServerId("s1");
		role.setRoleLevel("10");
		container.doChannelSubmitGameData(role, JuHeConstants.JUHE_DATA_ROLE_LOGIN);
		System.out.println("xiaomi submit: " + JuHeConstants.JUHE_DATA_ROLE_LOGIN);
		System.out.println("xiaomi sdk version: " + container.getChannelSdkVersion());
		JuHePayInfo order = new JuHePayInfo();
		order.setJuHeOrderId("order-1");
		order.setProductPrice("6");
		container.doChannelPay(order, new OnPayCallBack() {
			@Override
			public void onPaySuccess(String msg) {
				System.out.println("xiaomi pay: paid " + msg);
			}

			@Override
			public void onPayFailed(String code, String msg, String detail) {
				System.out.println("xiaomi pay: unpaid " + code + " " + detail);
			}
		});
		// A null logout callback is enough: the Xiaomi test expects the logout to reach
		// onLogoutSuccess of the login callback.
		container.doChannelLogout(null);
		container.doChannelAppExit(() -> System.out.println("xiaomi exit"));
		// Shows whether the exit request finished the activity; the exit callback's line prints
		// only if the adapter calls it.
		System.out.println("xiaomi exit: the player stays, activity finishing = " + activity.isFinishing());
	}
}
