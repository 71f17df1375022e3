/* Stand-in for the UC pay SDK's entry point (the SDK is not served here): it keeps nothing. */
package cn.uc.paysdk;

import android.app.Application;

public class SDKCore {
	public static void registerEnvironment(Application application) {
	}
}
