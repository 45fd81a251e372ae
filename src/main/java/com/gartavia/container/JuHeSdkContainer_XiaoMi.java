/*
 * Adapts the MiCommplatform game SDK to the IContainer interface. doChannelInit or onCreate stores
 * the host Activity, and the login, pay and exit calls pass it to the SDK, so one of those two
 * must run first. doChannelLogin saves its callback in lcb and maps the SDK's async result codes
 * onto it. Logout and switch-account report through that same saved callback. Pay copies
 * JuHePayInfo into a MiBuyInfo, and exit shuts the process down only on the SDK's exit code.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class JuHeSdkContainer_XiaoMi implements IContainer {

	/**
	 * Set by doChannelLogin; doChannelLogout and doChannelSwitchAccount call it, so calling them
	 * before any login throws NullPointerException.
	 */
	private OnChannelLoginCallback lcb;
	private JuHeGameData gameData;
	private String role_id,role_name,server_id,server_name,role_level;
	/**
	 * Last value wins between doChannelInit and onCreate; every SDK call below uses it.
	 */
	private Activity activity;

	public JuHeSdkContainer_XiaoMi() {
	}

	@Override
	public void doChannelInit(Activity act, OnInitCallBack callback) {
		this.activity = act;
		Log.d("kxd", "do XiaoMi init");

		//小米sdk 同意App 可以获取权限
		MiCommplatform.getInstance().onUserAgreed(act);
		// Success is reported right away with no payload, without waiting on any SDK result.
		callback.onInitSuccess(null);
	}

	@Override
	public void doChannelLogin(final OnChannelLoginCallback lcb) {
		Log.d("kxd", "do XiaoMi login");
		this.lcb = lcb;
		// The result arrives later through finishLoginProcess; doChannelLogin itself returns
		// before any callback fires.
		MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				String content = "";
				Log.d("kxd", "finishLoginProcess， code = " + code);
				switch (code) {
					case 0:
						ChannelUserInfo user = new ChannelUserInfo();
						user.setChannel_deviceid("XiaoMiSdk");
						user.setChannel_token(accountInfo.getSessionId());
						// Appending "" turns the numeric uid into a String; the same text also
						// fills the username on the next line.
						user.setChannel_userid(accountInfo.getUid()+"");
						user.setChannel_username(accountInfo.getUid()+"");
						lcb.onLoginSuccess(user);
						xiaomiLoadGameInfo();
						break;
					case -102:
						content = "MI_XIAOMI_GAMECENTER_ERROR_LOGIN_FAIL";
						lcb.onLoginFailed(code+"","channel XiaoMisdk login failed",content);
						break;
					case -12:
						content = "MI_XIAOMI_GAMECENTER_ERROR_CANCEL";
						lcb.onLoginFailed(code+"","channel XiaoMisdk login failed",content);
						break;
					// No callback is made for this code, so lcb hears neither success nor failure
					// and the caller keeps waiting.
					case -18006:
						//操作正在进行中
						break;
					default:
						// Any code not listed above is reported as a failure with the generic
						// default reason.
						lcb.onLoginFailed(code+"","channel XiaoMisdk login failed","MI_XIAOMI_GAMECENTER_ERROR_default");
						break;

				}
			}
		});
	}

	@Override
	public void doChannelSwitchAccount(OnLogoutCallBack back) {
		// The SDK is not called, and the passed back callback is not used; only the saved login
		// callback is told.
		lcb.onLogoutSuccess("logout success");
	}

	@Override
	public void doChannelLogout(OnLogoutCallBack back) {
		Log.d("kxd", "do XiaoMi logout");
		lcb.onLogoutSuccess("logout success");
	}

	@Override
	public void doChannelShowFloat() {
		Log.d("kxd", "do XiaoMi ShowFloat");
	}
	
	@Override
	public void doChannelHideFloat() {
		Log.d("kxd", "do XiaoMi HideFloat");
	}

	@Override
	public void doChannelPay(JuHePayInfo payInfo,final OnPayCallBack pcb) {
		Log.d("kxd", "do XiaoMi Pay");
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(payInfo.getJuHeOrderId());
		// The aggregate order id fills both the CP order id and the CP user info.
		miBuyInfo.setCpUserInfo(payInfo.getJuHeOrderId());
		// The price string must be a plain integer: "600" gives 600, while "6.00" or null throws
		// before miUniPay is reached.
		miBuyInfo.setAmount(Integer.parseInt(payInfo.getProductPrice()));
		MiCommplatform.getInstance().miUniPay(activity, miBuyInfo,
				new OnPayProcessListener() {
					@Override
					public void finishPayProcess(int code) {
						// Only 0 and -18006 reach onPaySuccess; every other code goes to
						// onPayFailed with the code as a string.
						switch (code) {
							case 0:
								Log.d("kxd", "xiaomi pay success");
								pcb.onPaySuccess(""+code);
								break;
							case -18003:
								Log.d("kxd", "xiaomi pay 购买失败");
								pcb.onPayFailed(""+code,"channel XiaoMisdk pay failed","MI_XIAOMI_PAYMENT_ERROR_PAY_FAILURE");
								break;
							case -18004:
								Log.d("kxd", "xiaomi pay 取消购买");
								pcb.onPayFailed(""+code,"channel XiaoMisdk pay failed","MI_XIAOMI_PAYMENT_ERROR_PAY_CANCEL");
								break;
							case -18006:
								Log.d("kxd", "xiaomi pay 操作正在进行中");
								// For this code the success callback gets the in-progress message
								// text rather than the numeric code.
								pcb.onPaySuccess("操作正在进行中");
								break;
							default:
								Log.d("kxd", "xiaomi pay 购买失败");
								pcb.onPayFailed(""+code,"channel XiaoMisdk pay failed","MI_XIAOMI_PAYMENT_ERROR_PAY_default");
								break;
						}
					}
				});
	}

	private void xiaomiLoadGameInfo() {
	}

	@Override
	public void doChannelSubmitGameData(JuHeGameData gameData, String dataType) {
		Log.d("kxd", "do XiaoMi SubmitGameData "+dataType);
		// The role and server values are cached in fields, and all three dataType branches are
		// empty, so nothing is sent to the SDK; a null dataType throws at the equals call.
		this.gameData=gameData;
		role_id=gameData.getRoleId();
		role_name=gameData.getRoleName();
		server_id=gameData.getServerId();
		server_name=gameData.getServerId();
		role_level=gameData.getRoleLevel();
		if(dataType.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)){

		}else if(dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)){

		}else if(dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)){

		}
	}

	@Override
	public void doChannelAppExit(final OnAppExitCallBack exit) {
		Log.d("kxd", "xiaomi doChannelAppExit");
		// For codes other than 10001 the listener does nothing, so the game keeps running.
		MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
			@Override
			public void onExit(int code) {
				Log.d("kxd", "xiaomi doChannelAppExit， code = " + code);
				// Only 10001 exits. exit.ChannelSDKExit runs before the process is killed.
				if (code == 10001) {
					//请开发者在此处执行游戏的退出逻辑。
					Log.d("kxd", "xiaomi doChannelAppExit  code == MiErrorCode.MI_XIAOMI_EXIT");
					exit.ChannelSDKExit();
					// The activity is finished first, then the process is killed, then System.exit
					// runs.
					activity.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}

			}
		});
	}

	@Override
	public void doChannelShiMing(int type, OnShiMingCallBack callBack) {

	}

	@Override
	public void doChannelShowFloat(Activity activity) {

	}

	@Override
	public void doChannelShowGameCenter() {

	}

	@Override
	public String getChannelSdkVersion() {
		// A fixed string is returned; the SDK is not queried for its version.
		return "3.3.0.7";
	}

	@Override
	public void onCreate(Activity act) {
		this.activity=act;
	}

	@Override
	public void onStart(Activity act) {

	}

	@Override
	public void onResume(Activity act) {

	}

	@Override
	public void onPause(Activity act) {

	}

	@Override
	public void onStop(Activity act) {

	}

	@Override
	public void onDestroy(Activity act) {

	}

	@Override
	public void onRestart(Activity act) {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the array sizes are logged; the permission results are not passed to the SDK.
		Log.e("kxd", "xiaomi onRequestPermissionsResult, requestCode = " + requestCode
			+ ", permissions.num = " + permissions.length + ", grantResults.num = " + grantResults.length);
	}

	@Override
	public void onBackPressed(Activity act) {

	}

}
