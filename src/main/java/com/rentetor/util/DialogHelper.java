package com.rentetor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds the app's alert dialogs. A button runs its action, if one is given, and the dialog
 * closes.
 */
public class DialogHelper {
	/**
	 * A null action still gives a button, which only closes the dialog.
	 */
	public static void showButtonDialog(Activity ctx, String msg, String title, String bt, DialogAction action) {
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(msg)
				.setPositiveButton(bt, onClick(action)).create().show();
	}

	/**
	 * @param icon a drawable id for the title, or -1 for none
	 */
	public static void show2ButtonDialog(Activity ctx, String msg, String title, String bt1, String bt2,
			DialogAction action1, DialogAction action2, int icon) {
		// bt1 is the positive button and bt2 the negative one. Each action goes with the button of
		// the same number.
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(title).setMessage(msg)
				.setPositiveButton(bt1, onClick(action1)).setNegativeButton(bt2, onClick(action2));
		// Only -1 skips the icon. Any other value, 0 included, reaches setIcon.
		if (icon != -1)
			builder.setIcon(icon);
		builder.create().show();
	}

	/**
	 * With a null listener, AlertDialog still dismisses on click, so the button only closes the
	 * dialog.
	 */
	private static DialogInterface.OnClickListener onClick(final DialogAction action) {
		if (action == null)
			return null;
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				action.doAction();
			}
		};
	}
}
