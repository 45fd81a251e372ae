package com.gartavia.callback;

/**
 * Handed to the real-name check; no channel here calls it back.
 */
public interface OnShiMingCallBack {
}
