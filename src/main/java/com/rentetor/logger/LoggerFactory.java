/*
 * Holds the app's one logger, which writes to android.util.Log under the fixed tag "rentetor" and
 * puts the tag class into the text. The two throwable overloads pass only the tag string as the
 * message and let Log add the stack trace. The overloads taking parts build a single line, such as
 * "[LoggerFactoryTest]:one part".
 */
package com.rentetor.logger;

import android.util.Log;

public class LoggerFactory {
	private static final String TAG = "rentetor";

	/** The app's logger, writing through android.util.Log. */
	public static final Logger logger = new AbstractLogger() {
		@Override
		protected void errorImpl(Class<?> tagClass, Throwable t) {
			Log.e(TAG, getTagString(tagClass), t);
		}

		@Override
		protected void errorImpl(Class<?> tagClass, Object... objs) {
			Log.e(TAG, getFormattedMsg(tagClass, objs));
		}

		@Override
		protected void infoImpl(Class<?> tagClass, Throwable t) {
			Log.i(TAG, getTagString(tagClass), t);
		}

		@Override
		protected void infoImpl(Class<?> tagClass, Object... objs) {
			Log.i(TAG, getFormattedMsg(tagClass, objs));
		}
	};
}
