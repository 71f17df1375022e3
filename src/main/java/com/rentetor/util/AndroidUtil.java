/*
 * Provides static helpers over Android platform services: device and SIM identifiers, network and
 * airplane-mode state, package version, metadata and signature, external storage, and app-update
 * prompts. Many lookups catch their failure and fall back to an empty string, zero or a
 * caller-given default instead of throwing. The dialog helpers post to the UI thread with
 * runOnUiThread. They then give DialogHelper a DialogAction whose doAction opens either a market
 * page or a plain link.
 */
package com.rentetor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.rentetor.SuperIOException;
import com.rentetor.logger.LoggerFactory;

import java.io.File;
import java.util.List;

public class AndroidUtil {

    public static final String DEBUG_MD5 = "9aa0552e5f8440e9c6c04a2fb69c97eb";
    public static final String RELEASE_MD5 = "15a5c243ebf36384dd59d420b6220558";
    
    public static boolean hasSimCard(Context ctx) {
        // Stays false if the service call throws; only SIM_STATE_READY counts as usable.
        boolean canUseSim = false;
        try {
            TelephonyManager mgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            canUseSim = mgr.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {}
        return canUseSim;
    }
    
    public final static String getIMSI(Context ctx) {
        String imsi = "";
        try {
            TelephonyManager mgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = mgr.getSubscriberId();
            // Both a null subscriber id and any exception leave the empty string.
            if (imsi == null) imsi = "";
        } catch (Exception e) {}
        return imsi;
    }
    
    public static String getAndroidId(Context ctx) {
        // Unlike the identifier helpers around it, there is no empty-string fallback, so the
        // platform value is returned as is.
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    public static boolean isAirplaneMode(Context context) {
        // The default 0 makes a missing setting count as airplane mode off.
        int isAirplaneMode = Settings.System.getInt(context.getContentResolver(),Settings.Global.AIRPLANE_MODE_ON, 0);
        return (isAirplaneMode == 1) ? true : false;
    }
    
    public static String getWIFI(Context ctx) {
        WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        String macAdd = wm.getConnectionInfo().getMacAddress();
        // There is no try block here; only a null MAC address is turned into the empty string.
        if(macAdd == null) macAdd = "";
        return macAdd;
    }
    
    public static String getIMEI(Context ctx) {
        String imei = "";
        try {
            TelephonyManager mgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            imei = mgr.getDeviceId();
            if (imei == null) {
                imei = "";
            }
        } catch (Exception e) {
        	// Unlike getIMSI, a failure here is logged with the exception message before the empty
        	// string is returned.
        	LoggerFactory.logger.error(AndroidUtil.class, "getIMEI error", e.getMessage());
        }
        return imei;
    }
    
    public static String getSignatureMd5(Context context) {
    	String md5 = "";
    	try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. The result is empty when there are no signatures
            // or the package lookup fails.
            if(pinfo.signatures.length == 0) {
            	md5 = "";
            } else {
            	 md5 = MD5.getMD5(pinfo.signatures[0].toByteArray());
            }
		} catch (PackageManager.NameNotFoundException e) {
		}
    	return md5;
    }
    
    public static long mem(Activity activity) {
        ActivityManager manager = (ActivityManager)activity.getSystemService(Activity.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(outInfo);
        // availMem is in bytes, and shifting right by 10 divides by 1024 to give kilobytes, so
        // 2097152 bytes returns 2048.
        return (outInfo.availMem >> 10);
    }
    
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(status);
    }

    public static String getSDCardPath() {
        String ret = "";
        if (hasSDCard()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            ret = sdcardDir.getAbsolutePath();
        }
        // This is empty when external storage is not mounted.
        return ret;
    }
    
    public static int checkNetworkEnable(Context context) {
    	int ret;
		ConnectivityManager conManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conManager.getActiveNetworkInfo();
        // Returns 1 only when there is an active network that reports itself available; no active
        // network gives 0.
        if(netInfo != null && netInfo.isAvailable()) {
        	ret = 1;
        } else {
        	ret = 0;
        }
        return ret;
    }
    
    public static String getMetaData(Activity ctx, String key) {
    	String ret = "";
    	try {
			ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			// A NameNotFoundException leaves the empty default, while a key absent from the bundle
			// makes getString return null.
			ret = appInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
    	return ret;
    }
    
    /**
     * Copies this package's preference files from its private shared_prefs folder to a folder
     * named after the package under /sdcard. The method returns before any copy if the target
     * folder cannot be created.
     */
    static public void copyRecordToSdCard(final String packageName){
        Log.e("dh", "copyRecordToSdCard");
        String strDst = "/sdcard/" + packageName + "/";
        String strSrc = "/data/data/" + packageName + "/shared_prefs/";
        try {
            IOUtil.makeDirs(new File(strDst));
        } catch (SuperIOException e1) {
            Log.e("dh", "makeDirs exception");
            return;
        }
        String[] filenames = { "Cocos2dxPrefsFile.xml", packageName+"_preferences.xml" };

        //记录文件复制到sd卡
        for (int i=0; i<filenames.length; i++) {
            // Each copy has its own try, so a failure on one file does not stop the other.
            try {
                IOUtil.copyFile(new File(strSrc + filenames[i]), new File(strDst + filenames[i]));

            } catch (Exception e) {
                Log.e("dh", "copyRecordToSdCard exception");
            }
        }
    }
    
    static public void popNewVersionDlgForMarketApp(final Activity ctx, final String description, final String dlurl, final String title, final String bt1, final String bt2 ) {
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The DialogAction opens the market page with dlurl used as a package id, not as a
				// web address.
				DialogHelper.show2ButtonDialog(ctx, description, title, bt1, bt2, null, new DialogAction() {
					@Override
					public void doAction() {
						downloadAppFromMarket(ctx, dlurl);
					}
				}, -1);	
			}
		});
	}

    static public void popNewVersionDlgForMarketAppForce(final Activity ctx, final String description, final String dlurl, final String title, final String args, final String bt) {
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showButtonDialog(ctx, description, title, bt, new DialogAction() {
                    @Override
                    public void doAction() {
                        // The preferences are copied before leaving for the market. Because dlurl
                        // is used as the package name here, it must be a package id.
                        copyRecordToSdCard(dlurl);
                        downloadAppFromMarket(ctx, dlurl);
                    }
                });
            }
        });
    }
	 
	 /**
	  * Here dlurl goes to downloadApp through ACTION_VIEW, so it must be a full URI that some app
	  * can open.
	  */
	 static public void popNewVersionDlgForHttpDownload(final Activity ctx, final String description, final String dlurl, final String title, final String bt1, final String bt2 ) {
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DialogHelper.show2ButtonDialog(ctx, description, title, bt1, bt2, null, new DialogAction() {
					@Override
					public void doAction() {
						downloadApp(ctx, dlurl);
					}
				}, -1);	
			}
		});
	 }
	 
	 static public void popNewVersionDlgForHttpForceDownload(final Activity ctx, final String description, final String dlurl, final String title, final String args, final String bt ) {
			ctx.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// This single-button form offers only the download action.
					DialogHelper.showButtonDialog(ctx, description, title, bt, new DialogAction() {
						@Override
						public void doAction() {
							downloadApp(ctx, dlurl);
						}
					});
				}
			});
	 }
    
    public static int getVersionCode(Activity ctx, int v) {
    	// The caller's v is returned when the package lookup fails.
    	int ret = v;
    	try {
			PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			ret = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
    	return ret;
    }
    
    public static String getVersionName(Context ctx) {
    	String ret = "";
    	try {
			PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			ret = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
    	return ret;
    }
    
    public static String getLocale(Activity ctx) {
    	String country = ctx.getResources().getConfiguration().locale.getCountry();
    	// This gives the current configuration's country code in lower case, or the empty string
    	// when the locale has no country.
    	return country.toLowerCase();
    }
	
	 
	 public static void downloadApp(Context ctx, String url) {
			// Unlike downloadAppFromMarket, nothing here catches a failure to find an activity for
			// the intent.
			Intent intent = new Intent(Intent.ACTION_VIEW);  
            intent.setData(Uri.parse(url));     
            ctx.startActivity(intent);
		}

	public static void downloadAppFromMarket(final Activity ctx, String url) {
		try {
			// url is appended as the market package id.
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
			ctx.startActivity(goToMarket);
		} catch (Exception e) {
			// The toast is posted to the UI thread because this method may be called from another
			// thread.
			ctx.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.alertShort(ctx, "Can not find google market on your device!");
				}
			});
		}
	}
	
	public static int isInstall(Context ctx, String appid) {
		int ret = 0;
		PackageManager manager  = ctx.getPackageManager();
		List<PackageInfo> pkgList = manager.getInstalledPackages(0);     
	    // This is a linear scan over all installed packages with a case-insensitive name match. It
	    // stops at the first hit and returns 1, or 0 when nothing matches.
	    for ( int i = 0; i < pkgList.size(); i++ ) {     
	        PackageInfo pInfo = pkgList.get(i);     
	        if(pInfo.packageName.equalsIgnoreCase(appid)) {     
	            ret = 1;
	            break;
	        }     
	    } 
	    return ret;
	}
	   
    public static void onRate(Activity ctx, String msg)  {
    	try { 
    		// Opens the market page for this app's own package. On failure msg is shown as a toast
    		// on the calling thread, without runOnUiThread.
    		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx.getPackageName()));
    		ctx.startActivity(goToMarket); 
    	} catch (Exception e) { 
    		ToastUtil.alertShort(ctx, msg);
    	}
    }
}
