/* Stand-in for the Xiaomi game-center SDK: the billing callback. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
