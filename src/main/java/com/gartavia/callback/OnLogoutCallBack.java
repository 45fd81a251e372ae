package com.gartavia.callback;

/**
 * Handed to logout and account switch; the adapters report through the login callback instead.
 */
public interface OnLogoutCallBack {
}
