/*
 * Passed to doChannelAppExit; not called when the exit is cancelled.
 */
package com.gartavia.callback;

public interface OnAppExitCallBack {
	void ChannelSDKExit();
}
