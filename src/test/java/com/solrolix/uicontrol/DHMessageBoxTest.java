/*
 * Tests DHMessageBox's dialogs shown over the game's GL view. Closing the one-button box logs
 * onMessageBoxClose under the game tag. In the two-button box only the positive button does so,
 * though either button closes it.
 */
package com.solrolix.uicontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;

import com.solrolix.ph.GameActivity;
import com.solrolix.ph.GameTestCase;

import org.junit.Test;
import org.robolectric.Shadows;

public class DHMessageBoxTest extends GameTestCase {
	@Test
	public void closingAOneButtonBoxTellsTheGame() {
		GameActivity activity = startGame();
		DHMessageBox.showMessageBox(activity.mGLSurfaceView, activity, "Title", "Message", "OK");
		AlertDialog dialog = dialog();
		assertEquals("Title", Shadows.shadowOf(dialog).getTitle().toString());
		assertEquals("Message", Shadows.shadowOf(dialog).getMessage().toString());
		// click also runs the main looper, so both the dialog's closing and the logged close call
		// are visible on the next lines.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertEquals("[onMessageBoxClose()]", gameCalls().toString());
	}

	@Test
	public void onlyTheFirstButtonOfATwoButtonBoxTellsTheGame() {
		GameActivity activity = startGame();
		DHMessageBox.showMessageBox2(activity.mGLSurfaceView, activity, "Title", "Message", "Yes", "No");
		AlertDialog dialog = dialog();
		assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// The negative button closes the box without telling the game.
		assertEquals("[]", gameCalls().toString());

		DHMessageBox.showMessageBox2(activity.mGLSurfaceView, activity, "Title", "Message", "Yes", "No");
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("[onMessageBoxClose()]", gameCalls().toString());
	}
}
