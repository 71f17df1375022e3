/*
 * A callback with no arguments that DialogHelper runs when a dialog button is clicked.
 */
package com.rentetor.util;

public interface DialogAction {
	void doAction();
}
