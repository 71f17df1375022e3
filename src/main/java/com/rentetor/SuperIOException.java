/*
 * A checked exception that carries only a message; IOUtil.makeDirs throws it when a directory
 * can't be made.
 */
package com.rentetor;

public class SuperIOException extends Exception {
	private static final long serialVersionUID = 1L;

	public SuperIOException(String message) {
		super(message);
	}
}
