/*
 * Robolectric tests for AndroidUtil's device, package and dialog helpers. Each test starts the
 * game activity, sets a shadowed Android service or setting and calls AndroidUtil. It then checks
 * the value returned, the dialog shown, the activity started or the toast shown. assertViewStarted
 * reads the next started intent, so each click that should open a link is checked right after it.
 */
package com.rentetor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.solrolix.ph.GameActivity;
import com.solrolix.ph.GameTestCase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

public class AndroidUtilTest extends GameTestCase {
	@Test
	public void simFactsAndAFailedImeiIsLogged() {
		GameActivity activity = startGame();
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertFalse(AndroidUtil.hasSimCard(activity));
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		assertTrue(AndroidUtil.hasSimCard(activity));

		// A null subscriber id comes back as an empty string, not as null.
		telephony.setSubscriberId(null);
		assertEquals("", AndroidUtil.getIMSI(activity));
		telephony.setSubscriberId("460001234567890");
		assertEquals("460001234567890", AndroidUtil.getIMSI(activity));

		telephony.setDeviceId("860000000000001");
		assertEquals("860000000000001", AndroidUtil.getIMEI(activity));
		// Without the phone-state permission, getIMEI returns an empty string and logs an error
		// entry that starts with "[AndroidUtil]:getIMEI error ".
		telephony.setReadPhoneStatePermission(false);
		assertEquals("", AndroidUtil.getIMEI(activity));
		assertTrue(ShadowLog.getLogsForTag("rentetor").get(0).msg.startsWith("[AndroidUtil]:getIMEI error "));
	}

	@Test
	public void deviceFacts() {
		GameActivity activity = startGame();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", AndroidUtil.getAndroidId(activity));

		// Airplane mode reads off until ShadowSettings turns it on.
		assertFalse(AndroidUtil.isAirplaneMode(activity));
		ShadowSettings.setAirplaneMode(true);
		assertTrue(AndroidUtil.isAirplaneMode(activity));

		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals("aa:bb:cc:dd:ee:ff", AndroidUtil.getWIFI(activity));

		// The result is 1 while there is an active network and 0 once the active network info is
		// null.
		assertEquals(1, AndroidUtil.checkNetworkEnable(activity));
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(0, AndroidUtil.checkNetworkEnable(activity));

		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 3 << 20 bytes is 3145728, and mem must report 3 << 10, which is 3072, so it returns
		// available memory divided by 1024.
		memory.availMem = 3 << 20;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		assertEquals(3 << 10, AndroidUtil.mem(activity));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(AndroidUtil.hasSDCard());
		// The SD card path is the external storage directory while storage is mounted and an empty
		// string once it is removed.
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), AndroidUtil.getSDCardPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(AndroidUtil.hasSDCard());
		assertEquals("", AndroidUtil.getSDCardPath());

		// Under the test environment's default locale, getLocale returns us.
		assertEquals("us", AndroidUtil.getLocale(activity));
	}

	@Test
	public void packageFacts() throws Exception {
		GameActivity activity = startGame();
		assertEquals(1, AndroidUtil.getVersionCode(activity, 0));
		assertEquals("1.0", AndroidUtil.getVersionName(activity));
		assertEquals("uc", AndroidUtil.getMetaData(activity, "channel"));
		// The package lookup ignores case: the upper-case name of the game's own package still
		// counts as installed and gives 1, while an unknown package gives 0.
		assertEquals(1, AndroidUtil.isInstall(activity, "COM.RENLANIA.SANGUO.UC"));
		assertEquals(0, AndroidUtil.isInstall(activity, "com.example.absent"));

		// Any bytes serve as the certificate, and the expected value is their MD5 as 32
		// zero-padded hex digits.
		byte[] certificate = { 0x30, 0x0a, (byte) 0xff };
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { new Signature(certificate) };
		// BigInteger with signum 1 reads the digest as unsigned, and %032x restores the leading
		// zeros that BigInteger would drop.
		String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(certificate)));
		assertEquals(md5, AndroidUtil.getSignatureMd5(activity));
	}

	/**
	 * Reads the next intent the activity started and checks that it is a view intent for exactly
	 * this uri; if nothing was started, the intent is null and the call throws.
	 */
	private static void assertViewStarted(GameActivity activity, String uri) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void eachNewVersionDialogOpensItsDownload() {
		GameActivity activity = startGame();
		AndroidUtil.popNewVersionDlgForMarketApp(activity, "What is new", "com.example.next", "New version", "Later", "Update");
		AlertDialog dialog = dialog();
		assertEquals("New version", shadowOf(dialog).getTitle().toString());
		assertEquals("What is new", shadowOf(dialog).getMessage().toString());
		// In the market dialog the positive button starts nothing; only the negative one opens the
		// market page for the given package.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
		AndroidUtil.popNewVersionDlgForMarketApp(activity, "What is new", "com.example.next", "New version", "Later", "Update");
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertViewStarted(activity, "market://details?id=com.example.next");

		AndroidUtil.popNewVersionDlgForHttpDownload(activity, "What is new", "http://example.com/next.apk", "New version", "Later", "Update");
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertViewStarted(activity, "http://example.com/next.apk");

		// The forced dialog gets empty text for its other button, and here the positive button
		// opens the download.
		AndroidUtil.popNewVersionDlgForHttpForceDownload(activity, "What is new", "http://example.com/next.apk", "New version", "", "Update");
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertViewStarted(activity, "http://example.com/next.apk");
	}

	@Test
	public void theForcedMarketUpdateCopiesTheRecordsFirst() throws IOException {
		GameActivity activity = startGame();
		String pkg = "com.example.forced";
		// The forced market update must copy the package's prefs file to /sdcard/<package>/ before
		// it opens the market page.
		File records = new File("/data/data/" + pkg + "/shared_prefs/Cocos2dxPrefsFile.xml");
		File copy = new File("/sdcard/" + pkg + "/Cocos2dxPrefsFile.xml");
		// Whether /sdcard already existed decides whether cleanup may remove it.
		boolean madeSdcard = !copy.getParentFile().getParentFile().exists();
		assertTrue(records.getParentFile().mkdirs());
		try {
			FileOutputStream out = new FileOutputStream(records);
			out.write("<map />".getBytes("UTF-8"));
			out.close();
			AndroidUtil.popNewVersionDlgForMarketAppForce(activity, "Must update", pkg, "New version", "", "Update");
			click(dialog(), AlertDialog.BUTTON_POSITIVE);
			// 7 bytes, the length of "<map />", shows the copy finished before the market page was
			// opened.
			assertEquals(7, copy.length());
			assertViewStarted(activity, "market://details?id=" + pkg);
		} finally {
			records.delete();
			records.getParentFile().delete();
			records.getParentFile().getParentFile().delete();
			copy.delete();
			copy.getParentFile().delete();
			if (madeSdcard) {
				copy.getParentFile().getParentFile().delete();
			}
		}
	}

	@Test
	public void rateOpensTheMarketOrToastsWithoutOne() {
		GameActivity activity = startGame();
		AndroidUtil.onRate(activity, "No market");
		// Rating opens the market page for the game's own package.
		assertViewStarted(activity, "market://details?id=com.renlania.sanguo.uc");

		// checkActivities(true) makes starting an activity with no handler fail, so onRate falls
		// back to a toast with the given text.
		shadowOf(activity.getApplication()).checkActivities(true);
		AndroidUtil.onRate(activity, "No market");
		assertEquals("No market", ShadowToast.getTextOfLatestToast());
	}
}
