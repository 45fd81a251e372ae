/*
 * Declares what a channel adapter must offer. The game starts it with doChannelInit, then asks it
 * to log in, report role data, charge orders, log out and handle exit, and hears back only through
 * the callback objects it passes in. Apart from init, the calls take no activity. An adapter that
 * needs one can only get it from doChannelInit or from the lifecycle methods, which the host
 * activity forwards as each of its own events happens.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

/**
 * One channel SDK behind the game: the game calls these and forwards its activity lifecycle.
 */
public interface IContainer {

	void doChannelInit(Activity act, OnInitCallBack callback);

	void doChannelLogin(OnChannelLoginCallback lcb);

	void doChannelSwitchAccount(OnLogoutCallBack back);

	void doChannelLogout(OnLogoutCallBack back);

	void doChannelShowFloat();

	void doChannelHideFloat();

	void doChannelPay(JuHePayInfo payInfo, OnPayCallBack pcb);

	void doChannelSubmitGameData(JuHeGameData gameData, String dataType);

	void doChannelAppExit(OnAppExitCallBack exit);

	void doChannelShiMing(int type, OnShiMingCallBack callBack);

	void doChannelShowFloat(Activity activity);

	void doChannelShowGameCenter();

	String getChannelSdkVersion();

	void onCreate(Activity act);

	void onStart(Activity act);

	void onResume(Activity act);

	void onPause(Activity act);

	void onStop(Activity act);

	void onDestroy(Activity act);

	void onRestart(Activity act);

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onBackPressed(Activity act);
}
