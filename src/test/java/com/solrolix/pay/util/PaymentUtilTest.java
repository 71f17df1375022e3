/*
 * Tests PaymentUtil.pay. Normally the value passed in reaches the game as nPaidOk(5); in airplane
 * mode, pay shows an error dialog and the game gets no nPaidOk.
 */
package com.solrolix.pay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;

import com.solrolix.ph.GameTestCase;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

public class PaymentUtilTest extends GameTestCase {
	@Test
	public void payReachesTheGame() {
		startGame();
		PaymentUtil.pay(5);
		assertEquals("[nPaidOk(5)]", gameCalls().toString());
	}

	@Test
	public void inAirplaneModePayOnlyShowsAnError() {
		startGame();
		ShadowSettings.setAirplaneMode(true);
		PaymentUtil.pay(5);
		AlertDialog dialog = dialog();
		ShadowAlertDialog shown = Shadows.shadowOf(dialog);
		// The error dialog asks the user to turn off airplane mode, with the title 错误 and a 确定
		// button.
		assertEquals("请关闭飞行模式后重试！", shown.getMessage().toString());
		assertEquals("错误", shown.getTitle().toString());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertFalse(gameCalls().toString().contains("nPaidOk"));
	}
}
