/*
 * Drives the Xiaomi adapter against the MiCommplatform singleton, whose account and result codes
 * each test sets. Every callback is recorded as a string in calls, so one list comparison checks
 * both which callbacks fired and their order. Each expected list starts with init because setUp
 * initialises the adapter first.
 */
package com.gartavia.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHePayInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JuHeSdkContainer_XiaoMiTest {

	private final List<String> calls = new ArrayList<>();
	private ChannelUserInfo user;
	private Activity activity;
	private IContainer container;

	private final OnChannelLoginCallback login = new OnChannelLoginCallback() {
		@Override
		public void onLoginSuccess(ChannelUserInfo u) {
			user = u;
			calls.add("login");
		}

		@Override
		public void onLoginFailed(String code, String msg, String detail) {
			calls.add("failed " + code + " " + detail);
		}

		@Override
		public void onLogoutSuccess(String msg) {
			calls.add("logout");
		}
	};

	private final OnPayCallBack pay = new OnPayCallBack() {
		@Override
		public void onPaySuccess(String msg) {
			calls.add("paid " + msg);
		}

		@Override
		public void onPayFailed(String code, String msg, String detail) {
			calls.add("unpaid " + code);
		}
	};

	@Before
	public void setUp() {
		// MiCommplatform is one shared instance, so every setting is reset here; otherwise an
		// account or code set by one test would leak into the next.
		MiCommplatform sdk = MiCommplatform.getInstance();
		// Defaults: no account, login failure -102, pay result -18003 and a cancelled exit; tests
		// change only what they need.
		sdk.setAccount(null);
		sdk.setLoginFailCode(-102);
		sdk.setPayCode(-18003);
		sdk.setExitCode(MiCommplatform.EXIT_CANCEL);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new JuHeSdkContainer_XiaoMi();
		container.doChannelInit(activity, msg -> calls.add("init"));
	}

	private JuHePayInfo order(String price) {
		JuHePayInfo info = new JuHePayInfo();
		info.setJuHeOrderId("order-1");
		info.setProductPrice(price);
		return info;
	}

	@Test
	public void initThenLoginHandsTheAccountToTheGameAndLogoutReportsBack() {
		MiCommplatform.getInstance().setAccount(new MiAccountInfo(2882303761L, "session-9"));
		container.doChannelLogin(login);
		container.doChannelLogout(null);

		assertEquals(List.of("init", "login", "logout"), calls);
		// The numeric account id becomes decimal text in both user id and user name, and the
		// session becomes the token.
		assertEquals("2882303761", user.getChannel_userid());
		assertEquals("2882303761", user.getChannel_username());
		assertEquals("session-9", user.getChannel_token());
		assertEquals("XiaoMiSdk", user.getChannel_deviceid());
	}

	@Test
	public void failedAndCancelledLoginsReachOnLoginFailedWithTheirCodes() {
		// With no account the login fails with the preset -102 and the LOGIN_FAIL detail; after
		// switching to -12 the CANCEL detail is expected.
		container.doChannelLogin(login);
		MiCommplatform.getInstance().setLoginFailCode(-12);
		container.doChannelLogin(login);

		assertEquals(List.of("init", "failed -102 MI_XIAOMI_GAMECENTER_ERROR_LOGIN_FAIL",
				"failed -12 MI_XIAOMI_GAMECENTER_ERROR_CANCEL"), calls);
		// No success callback fired, so user was never set.
		assertNull(user);
	}

	@Test
	public void payIsUnpaidUnlessTheSdkAnswersPaid() {
		container.doChannelPay(order("6"), pay);
		MiCommplatform.getInstance().setPayCode(0);
		// -18003 went to onPayFailed with that code; with code 0 onPaySuccess gets "0" as its
		// message.
		container.doChannelPay(order("6"), pay);

		assertEquals(List.of("init", "unpaid -18003", "paid 0"), calls);
	}

	@Test
	public void aPriceThatIsNoIntegerThrowsBeforeTheSdkIsCalled() {
		MiCommplatform.getInstance().setPayCode(0);
		try {
			// "6.5" is not an integer, so parsing the price throws NumberFormatException out of
			// doChannelPay and neither pay callback runs.
			container.doChannelPay(order("6.5"), pay);
			fail("a decimal price was accepted");
		} catch (NumberFormatException expected) {
		}
		assertEquals(List.of("init"), calls);
	}

	@Test
	public void anExitWhereThePlayerStaysDoesNothing() {
		// With EXIT_CANCEL from setUp the player stays: the exit callback must not run and the
		// activity must not finish.
		container.doChannelAppExit(() -> calls.add("exit"));

		assertEquals(List.of("init"), calls);
		assertFalse(activity.isFinishing());
	}
}
