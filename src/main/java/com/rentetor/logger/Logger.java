/*
 * The logging contract: error and info each take a tag class, then either message parts or a
 * throwable.
 */
package com.rentetor.logger;

public interface Logger {
	void error(Class<?> tagClass, Object... objs);

	void error(Class<?> tagClass, Throwable t);

	void info(Class<?> tagClass, Object... objs);

	void info(Class<?> tagClass, Throwable t);
}
