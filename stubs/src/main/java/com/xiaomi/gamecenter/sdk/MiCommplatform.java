/*
 * Stand-in for the Xiaomi game-center SDK (sign-in and offline billing), which no package
 * registry serves. Sign-in is not rebuilt: miLogin answers at once with code 0 and a local
 * account. Billing always answers unpaid (-18003, payment failed).
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {
	/** Answer of the billing stand-in: payment failed. */
	static int payAnswer = -18003;

	private static MiCommplatform instance;
	private static long nextUid = 1;

	private final Context context;
	private final MiAppInfo appInfo;

	private MiCommplatform(Context context, MiAppInfo appInfo) {
		this.context = context;
		this.appInfo = appInfo;
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform(context, appInfo);
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(0, new MiAccountInfo(nextUid++));
	}

	public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, OnPayProcessListener listener) {
		listener.finishPayProcess(payAnswer);
	}
}
