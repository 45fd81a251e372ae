/*
 * Passed to doChannelInit; the tests record its single call as init.
 */
package com.gartavia.callback;

public interface OnInitCallBack {
	void onInitSuccess(String msg);
}
