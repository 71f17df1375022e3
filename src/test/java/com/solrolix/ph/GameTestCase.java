package com.solrolix.ph;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as its host does, and reads what reached the native game from its log. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	/**
	 * setup() runs create, start and resume, so the SDK init started in onCreate has run when this
	 * returns.
	 */
	protected static GameActivity startGame() {
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/**
	 * This advances the paused main looper's clock, running delayed posts such as the three-second
	 * title.
	 */
	protected static void runMainLooper(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Native game calls are read from log items tagged "game", in call order.
	 */
	protected static List<String> gameCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			calls.add(item.msg);
		}
		return calls;
	}

	protected static AlertDialog dialog() {
		// This is the most recently shown AlertDialog, so tests fetch it again after each new
		// dialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks a button of the dialog and lets the main looper close it. */
	protected static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
