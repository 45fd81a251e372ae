/*
 * Login results: a filled ChannelUserInfo, a failure code with message and detail, or a logout.
 */
package com.gartavia.callback;

import com.gartavia.utils.ChannelUserInfo;

public interface OnChannelLoginCallback {
	void onLoginSuccess(ChannelUserInfo user);

	void onLoginFailed(String code, String msg, String detail);

	void onLogoutSuccess(String msg);
}
