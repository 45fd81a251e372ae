package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for the Xiaomi game SDK's entry point, a sign-in and billing service that can't be had
 * here. Each call answers at once through its listener, from what the game or a test set.
 */
public class MiCommplatform {

	/** Exit code of a player who stays in the game; 10001 is the one that exits. */
	public static final int EXIT_CANCEL = 10002;

	private static MiCommplatform instance;

	private MiAccountInfo account;
	private int loginFailCode = -102;
	private int payCode = -18003;
	private int exitCode = EXIT_CANCEL;

	public static MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	/** The account that miLogin signs in; with none, miLogin fails with the login fail code. */
	public void setAccount(MiAccountInfo account) {
		this.account = account;
	}

	public void setLoginFailCode(int code) {
		this.loginFailCode = code;
	}

	/** Only a test sets this: unset, every pay is unpaid (-18003). */
	public void setPayCode(int code) {
		this.payCode = code;
	}

	public void setExitCode(int code) {
		this.exitCode = code;
	}

	public void onUserAgreed(Activity act) {
	}

	public void miLogin(Activity act, OnLoginProcessListener listener) {
		if (account != null) {
			listener.finishLoginProcess(0, account);
		} else {
			listener.finishLoginProcess(loginFailCode, null);
		}
	}

	/**
	 * Ignores the order and answers at once, where the real SDK opens its own payment screen.
	 */
	public void miUniPay(Activity act, MiBuyInfo info, OnPayProcessListener listener) {
		listener.finishPayProcess(payCode);
	}

	public void miAppExit(Activity act, OnExitListner listener) {
		listener.onExit(exitCode);
	}
}
