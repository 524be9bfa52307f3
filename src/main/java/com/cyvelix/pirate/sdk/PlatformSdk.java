/*
 * Contract for a platform SDK: initialization on an activity, payment with outcomes reported
 * through SdkCallback, lifecycle hooks, creation of a login callback object, and the channel name
 * and currency code the game reports.
 */
package com.cyvelix.pirate.sdk;

import android.app.Activity;
import android.app.Application;

import com.cyvelix.pirate.login.uc.UcLoginCallback;

public interface PlatformSdk {

	void initialize(Activity activity);

	void pay(Activity activity, String info, int extra, int amount, SdkCallback callback);

	String getChannelName();

	void attachApplication(Application application);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onDestroy(Activity activity);
	
	UcLoginCallback createPaymentView(org.anddev.andengine.d.d.b dialog, Activity activity, boolean bool);

	String getCurrencyCode();
}
