/*
 * Robolectric tests for BEUtil's static calls between the native game and Android. Each test
 * starts the game activity and calls BEUtil. It then checks the calls logged under the game tag,
 * the dialog or toast shown, the files written or the value returned. gameCalls lists, in order,
 * each native call that reached the game.
 */
package com.hz.game.be.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.solrolix.ph.GameActivity;
import com.solrolix.ph.GameTestCase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

public class BEUtilTest extends GameTestCase {
	@Test
	public void aPickedLanguageReachesTheGameAndClosesTheDialog() {
		startGame();
		BEUtil.selectLanguage(1);
		AlertDialog dialog = dialog();
		ShadowAlertDialog shown = shadowOf(dialog);
		assertEquals("更换语言", shown.getTitle().toString());
		assertArrayEquals(new CharSequence[] { "English", "中文", "Русский", "Slovenčina" }, shown.getItems());
		// Clicking item 2 (Русский) must close the dialog and pass that index unchanged to
		// nSelectLanguage.
		shown.clickOnItem(2);
		assertFalse(dialog.isShowing());
		assertEquals("[nSelectLanguage(2)]", gameCalls().toString());
	}

	@Test
	public void notificationsReachTheGameWithTheirValues() {
		startGame();
		BEUtil.postGoogleSignInMsg();
		BEUtil.postGoogleSignOutMsg();
		BEUtil.postDHNotificationLevelRank(3);
		// A null second argument is accepted here, and only the numeric value shows up in the
		// logged call.
		BEUtil.addCoins(50, null);
		// Focus goes in as an int, so 0 here is logged as nOnWindowFocusChanged(0).
		BEUtil.onWindowFocusChanged(0, null);
		assertEquals("[nPostGoogleSignInMsg(), nPostGoogleSignOutMsg(), nPostDHNotificationLevelRank(3),"
				+ " nAddCoins(50), nOnWindowFocusChanged(0)]", gameCalls().toString());
	}

	@Test
	public void thePriceIsWhatTheGameAnswers() {
		startGame();
		// BEUtil returns the native answer, which is 0 here, after the call
		// nGetPayDollarPriceOriginal(4) is logged.
		assertEquals(0, BEUtil.getPayDollarPriceOriginal(4));
		assertEquals("[nGetPayDollarPriceOriginal(4)]", gameCalls().toString());
	}

	@Test
	public void backupRecordsCopiesThePrefsFileToTheSdCard() throws IOException {
		// The records file sits in the package's shared_prefs directory, and the backup goes under
		// com.hz.game.be on external storage.
		File records = new File("/data/data/com.renlania.sanguo.uc/shared_prefs/Cocos2dxPrefsFile.xml");
		File backup = new File(Environment.getExternalStorageDirectory(), "com.hz.game.be/Cocos2dxPrefsFile.xml");
		startGame();
		// The return codes traced below are -1 for no SD card, -3 for nothing to copy (the backup
		// directory is still made), 0 for copied and -2 when the backup directory can't be made.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals(-1, BEUtil.backupRecords());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertFalse(records.exists());
		assertEquals(-3, BEUtil.backupRecords());
		assertTrue(backup.getParentFile().isDirectory());

		// mkdirs returns false when the directories already exist, so cleanup removes only what
		// this test created.
		boolean madeDirs = records.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(records);
			out.write("<map />".getBytes("UTF-8"));
			out.close();
			assertEquals(0, BEUtil.backupRecords());
			// 7 is the byte length of "<map />", so the whole file was copied.
			assertEquals(7, backup.length());
		} finally {
			records.delete();
			if (madeDirs) {
				records.getParentFile().delete();
				records.getParentFile().getParentFile().delete();
			}
		}

		backup.delete();
		backup.getParentFile().delete();
		// A plain file where the backup directory should go makes directory creation fail, which
		// gives -2.
		assertTrue(backup.getParentFile().createNewFile());
		assertEquals(-2, BEUtil.backupRecords());
	}

	@Test
	public void theCarrierFollowsTheSimOperator() {
		GameActivity activity = startGame();
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		// Each SIM operator code is paired by index with the carrier type that getCarrierType
		// should return, and the assertion message names the code that fails.
		String[] operators = { "46000", "46002", "46007", "46020", "46001", "46006", "46003", "46005", "46011", "31026" };
		int[] carriers = { 1, 1, 1, 1, 2, 2, 3, 3, 3, 1 };
		for (int i = 0; i < operators.length; i++) {
			telephony.setSimOperator(operators[i]);
			assertEquals(operators[i], carriers[i], BEUtil.getCarrierType());
		}
		// Without a ready SIM the operator is ignored: 46001, which maps to 2 above, now gives 1.
		telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		telephony.setSimOperator("46001");
		assertEquals(1, BEUtil.getCarrierType());
	}

	@Test
	public void exitFinishesOnlyWhenTheSdkSaysExit() {
		GameActivity activity = startGame();
		// Exit goes through the SDK's two-button dialog, where the negative button reports
		// continue and the positive one reports exit; the toast joins a fixed prefix with the
		// SDK's message.
		BEUtil.onExit();
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("继续游戏：continue", ShadowToast.getTextOfLatestToast());
		// Continuing must leave the activity running; only the exit answer finishes it.
		assertFalse(activity.isFinishing());

		BEUtil.onExit();
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("游戏即将退出：exit", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutShowsTheCompanyTextAndTheManifestVersion() {
		startGame();
		BEUtil.onAbout();
		AlertDialog dialog = dialog();
		// The title ends with the manifest version name, 1.0, and the message starts with the
		// company and game lines, followed by the version.
		assertEquals("游戏关于1.0", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("示例科技股份有限公司\n游戏名称：示例三国志\n版本号：1.0\n"));
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}
}
