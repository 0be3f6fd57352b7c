/*
 * Forwards push-client calls to FbnsClient, choosing the target package from the "shared_flag" int
 * in the "rti.mqtt.flags" preferences. A missing flag reads as -1. Calls other than stop re-read
 * the flag on each call, so a stored change affects the next call. setFlags persists both flags
 * and then forwards them. reset clears the stored flags only after resetting the client.
 */
package com.facebook.rti.orca;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.rti.common.sharedprefs.SharedPreferencesCompatHelper;
import com.facebook.rti.mqtt.common.config.ServiceLeaderElectionUtil;
import com.facebook.rti.push.client.FbnsClient;

public class FbnsClientWrapper {

	private final SharedPreferences prefs;

	public FbnsClientWrapper(Context context) {
		prefs = SharedPreferencesCompatHelper.INSTANCE.getSharedPreferences(context, "rti.mqtt.flags", false);
	}

	public final void register(Context context, String clientId) {
		FbnsClient.register(context, clientId, resolvePackage(context, prefs.getInt("shared_flag", -1)));
	}

	public final void unregister(Context context, String clientId) {
		FbnsClient.unregister(context, clientId, resolvePackage(context, prefs.getInt("shared_flag", -1)));
	}

	public final void setFlags(Context context, String clientId, int sharedFlag, int fbnsliteFlag) {
		// Read before the write below, so the old and new modes can be compared afterwards.
		int prevFlag = prefs.getInt("shared_flag", -1);
		prefs.edit().putInt("shared_flag", sharedFlag).putInt("fbnslite_flag", fbnsliteFlag).apply();
		// The package is resolved from the new sharedFlag argument, not re-read from preferences.
		FbnsClient.setFlags(context, null, resolvePackage(context, sharedFlag), fbnsliteFlag);
		// If we enable/disable FbnsShared, we need to register again
		if (prevFlag != sharedFlag && (sharedFlag == 2 || prevFlag == 2)) {
			register(context, clientId);
		}
	}

	public final void reset(Context context) {
		FbnsClient.reset(context);
		prefs.edit().clear().apply();
	}

	public final void init(Context context) {
		FbnsClient.init(context, resolvePackage(context, prefs.getInt("shared_flag", -1)));
	}

	public final boolean isEnabled(Context context, int levelFlag) {
		return FbnsClient.isEnabled(context, resolvePackage(context, prefs.getInt("shared_flag", -1)), levelFlag);
	}

	public static void stop(Context context) {
		FbnsClient.stop(context);
	}

	private static String resolvePackage(Context context, int sharedFlag) {
		// Example: flag 2 resolves to the elected leader's package; -1, 0 or 1 resolve to this
		// app's own package.
		if (sharedFlag == 2) {
			return ServiceLeaderElectionUtil.getLeaderPackageName(context);
		}
		return context.getPackageName();
	}
}
