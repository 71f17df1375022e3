/*
 * Registers the Application with SDKCore before any activity runs.
 */
package com.solrolix.ph;

import android.app.Application;

import cn.uc.paysdk.SDKCore;

public class DHPaymentApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		SDKCore.registerEnvironment(this);
	}
}
