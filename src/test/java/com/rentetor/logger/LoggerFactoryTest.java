/*
 * Checks through ShadowLog what LoggerFactory.logger writes: info calls produce nothing, and error
 * calls produce entries under the rentetor tag.
 */
package com.rentetor.logger;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerFactoryTest {
	@Test
	public void errorsAreWrittenAndInfoIsOff() {
		IllegalStateException failure = new IllegalStateException("broken");
		LoggerFactory.logger.info(LoggerFactoryTest.class, "not written");
		LoggerFactory.logger.info(LoggerFactoryTest.class, failure);
		LoggerFactory.logger.error(LoggerFactoryTest.class, "one part");
		LoggerFactory.logger.error(LoggerFactoryTest.class, "several", 2, "parts");
		LoggerFactory.logger.error(LoggerFactoryTest.class, failure);

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("rentetor");
		// Five calls give three entries, because both info calls are dropped.
		assertEquals(3, logs.size());
		assertEquals(Log.ERROR, logs.get(0).type);
		assertEquals("[LoggerFactoryTest]:one part", logs.get(0).msg);
		// Several parts are joined with a space after each one, which leaves a trailing space; a
		// single part gets none.
		assertEquals("[LoggerFactoryTest]:several 2 parts ", logs.get(1).msg);
		// The throwable form keeps the exception object itself on the log entry.
		assertEquals(failure, logs.get(2).throwable);
	}
}
