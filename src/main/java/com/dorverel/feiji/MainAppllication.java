/*
 * Registers the app with the Xiaomi game center SDK as an offline game when the process starts,
 * before any activity runs.
 */
package com.dorverel.feiji;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;

public class MainAppllication extends Application{
	@Override
	public void onCreate() {
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_APP_ID");
		appInfo.setAppKey("YOUR_APP_KEY");
		appInfo.setAppType(MiGameType.offline);
		MiCommplatform.Init(this, appInfo); 
		super.onCreate();
	}
}
