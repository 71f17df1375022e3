/*
 * Static bridge between the Android side of the game and native code. init stores the activity and
 * GL surface in shared static fields that the other methods read. Calls into native code are
 * wrapped in queueEvent so they run on the GL render thread. Dialogs, toasts and UI changes go
 * through runOnUiThread instead. The class also backs up the saved preferences file to external
 * storage and shows the about text and a UC SDK exit prompt.
 */
package com.hz.game.be.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import com.solrolix.ph.GameActivity;
import com.renlania.sanguo.uc.R;
import com.rentetor.util.AndroidUtil;
import com.rentetor.util.DialogHelper;
import com.rentetor.util.IOUtil;

import java.io.File;

public class BEUtil {
	/**
	 * Set by init and read by every UI helper; it stays null until init runs.
	 */
	private static GameActivity _gameActivity = null;
	/**
	 * Surface used to queue native calls onto the render thread; addCoins and onWindowFocusChanged
	 * can fill it in if init has not run yet.
	 */
	private static GLSurfaceView _glSurfaceView = null;

	/**
	 * Folder name created under the SD card path by backupRecords.
	 */
	private static final String APP_DIR = "com.hz.game.be";

	/**
	 * 初始化
	 * @param gameActivity
	 * @param glSurfaceView
	 */
	public static void init(GameActivity gameActivity, GLSurfaceView glSurfaceView) {
		Log.i("cd", "init");
		// Both references must be stored before changeLanguage, the post notifiers or
		// selectLanguage are called, because those dereference them without a null check.
		_gameActivity = gameActivity;
		_glSurfaceView = glSurfaceView;
	}

	private static native void nSelectLanguage(int index);

	/**
	 * 更换游戏语言
	 * @param index
	 */
	public static void changeLanguage(final int index) {
		// queueEvent runs nSelectLanguage on the GL thread, so native state is only touched from
		// the thread that renders; index is final so the runnable can capture it.
		_glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nSelectLanguage(index);
			}
		});
	}

	/**
	 * 通知login 登陆成功
	 */
	public native static void nPostGoogleSignInMsg();
	public static void postGoogleSignInMsg() {
		// Same pattern as changeLanguage: the native sign-in notice is delivered later on the
		// render thread, not on the caller's thread.
		_glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {

				nPostGoogleSignInMsg();
			}
		});
	}

	/**
	 * 通知login 已加入退出流程
	 */
	public native static void nPostGoogleSignOutMsg();
	public static void postGoogleSignOutMsg() {
		_glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {

				nPostGoogleSignOutMsg();
			}
		});
	}

	/**
	 * 通知关卡排名
	 */
	public native static void nPostDHNotificationLevelRank(int r);
	public static void postDHNotificationLevelRank(final int r) {
		// The rank r is captured and handed to native code on the render thread.
		_glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nPostDHNotificationLevelRank(r);
			}
		});
	}

	public static void signInGoogle(){
		return ;
	}
	public static int isGoogleSignIn() {
		return 0;
	}

	/**
	 * 显示语言框
	 * @param defaultIndex
	 */
	public static void selectLanguage(final int defaultIndex) {
		// Labels are read from resources on the calling thread; their order is the index sent to
		// changeLanguage (0 English, 1 Chinese, 2 Russian, 3 Slovak), and defaultIndex marks the
		// preselected row.
		final String[] languages = {
				_gameActivity.getString(R.string.language_english),
				_gameActivity.getString(R.string.language_chinese),
				_gameActivity.getString(R.string.language_russian),
				_gameActivity.getString(R.string.language_slovak)
		};
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Tapping a row queues the language change and then dismisses the dialog; for
				// example, tapping the third row sends index 2.
				new AlertDialog.Builder(_gameActivity).setTitle(_gameActivity.getString(R.string.change_language))
						.setSingleChoiceItems(languages, defaultIndex, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int index) {
								Log.e("be", "select=" + index);
								changeLanguage(index);
								dialog.dismiss();
							}
						}).create().show();
			}
		});
	}
	public native static String gai();
	public native static String gfai();
	public native static String getChannel();

	//添加金币
	private static native void nAddCoins(int amount);

	public static void addCoins(final int amount, GLSurfaceView _gl){
		// If init has not set the surface, the passed-in one is adopted and kept for later calls;
		// if both are null, queueEvent throws a NullPointerException.
		if(_glSurfaceView == null){
			_glSurfaceView = _gl;
		}
		_glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nAddCoins(amount);
			}
		});
	}

	static public native int nVP(String receipt);
	
	//获取PayDollar原价
	static public native int nGetPayDollarPriceOriginal(int index);
	
	static public native void nOnWindowFocusChanged(int hasFocus);
	public static void onWindowFocusChanged(final int hasFocus, GLSurfaceView _gl) {
		// Same fallback as addCoins; hasFocus is passed to native code unchanged as an int.
		if(_glSurfaceView == null){
			_glSurfaceView = _gl;
		}
		_glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nOnWindowFocusChanged(hasFocus);
			}
		});
	}

	public static int getPayDollarPriceOriginal(int index){
		// Unlike the queued calls, this runs the native lookup synchronously on the caller's
		// thread and returns its value directly.
		return nGetPayDollarPriceOriginal(index);
	}

	public static void loadPlayerCenteredScores(String leaderboardName) {
	}

	//显示记分牌
	public static void showLeaderboard(String leaderboardName){
	}
	public static void submitScoreImmediateToLeaderboard(String leaderboardName, int score) {

	}
	public static void openOfferWall() {
	}
	@SuppressLint("NewApi")
	public static void hideToolbar(){
		if(_gameActivity != null){
			// There are three ranges: Honeycomb up to ICS only dims the bars; ICS up to KitKat
			// also hides the status bar; KitKat and later use sticky immersive mode. Below
			// Honeycomb, or when init has not run, nothing changes.
			int sysVersion = Build.VERSION.SDK_INT;
			if(sysVersion >= Build.VERSION_CODES.HONEYCOMB && sysVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				_gameActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			}else if(sysVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && sysVersion < Build.VERSION_CODES.KITKAT){
				_gameActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_FULLSCREEN);
			}else if(sysVersion >= Build.VERSION_CODES.KITKAT){
				setImmersiveSticky();
			}
		}
		return;
	}
	@SuppressLint("NewApi")
	private static void setImmersiveSticky(){
		// Hides both bars and lays content out behind them; with the sticky flag, a swipe shows
		// the bars only briefly before they hide again.
		_gameActivity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 				// hide nav bar
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_FULLSCREEN 					// hide status bar
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
	}
	@SuppressLint("SdCardPath")
	public static int backupRecords(){
		// Return codes are 0 when copied, -1 when there is no SD card, -2 when directory creation
		// or the copy throws, and -3 when the prefs file is absent.
		int ret = 0;
		if(!AndroidUtil.hasSDCard()){
			Log.e("be", "backupRecords failed, not has SDCard");
			return -1;
		}
		String sdcardPath = AndroidUtil.getSDCardPath();
		try {
			String rootPath = sdcardPath + "/" + APP_DIR + "/";
			// The target directory is created first so the copy has an existing parent folder.
			IOUtil.makeDirs(new File(rootPath));
			// The records are read from the running package's data directory; the backup keeps
			// the APP_DIR folder name.
			File srcFile = new File("/data/data/"+_gameActivity.getPackageName()+"/shared_prefs/Cocos2dxPrefsFile.xml");
			if(srcFile.exists()){
				String dstFile = rootPath + "Cocos2dxPrefsFile.xml";
				IOUtil.copyFile(srcFile, new File(dstFile));
			}else{
				ret = -3;
				Log.e("be", "Records not exist");
			}
		} catch (Exception e) {
			ret = -2;
			Log.e("be", "backupRecords Exception");
			e.printStackTrace();
		}
		return ret;
	}
	
	public static int getCarrierType()
	{
		String operator = GameActivity.getOperator(_gameActivity);
		// The operator string is mapped to an index, and the result is shifted up by one; for
		// example, a mapped value of 0 is returned as 1.
		return GameActivity.getOperatorByMnc(operator) + 1;
	}
	/**
	 * 分享
	 * @param title
	 * @param description
	 * @param url
	 * @param imageName
	 */
	public static void onShare(final String title, final String description, final String url, final String imageName) {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * 退出窗口
	 */
	public static void onExit() {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The UC SDK shows its exit flow; status code 10 shows a toast and finishes the
				// activity, and any other code shows a toast with data and keeps the game running.
				UCGameSdk.defaultSdk().exit(_gameActivity, new UCCallbackListener<String>(){
				    @Override
					public void callback(int statuscode, String data) {
				        if(10 == statuscode){
				        	Toast.makeText(_gameActivity, "游戏即将退出："+data, Toast.LENGTH_SHORT).show();
				            _gameActivity.finish();
				        }else{
				        	Toast.makeText(_gameActivity, "继续游戏："+data, Toast.LENGTH_SHORT).show();
				        }
				    }
				});
			}
		});
	}

	/**
	 * 关于
	 */
	public static void onAbout() {
		// The version name is inserted into the text; if the lookup fails, it appears as an empty
		// string.
		String text = "示例科技股份有限公司\n游戏名称：示例三国志\n版本号："+getVersionName()+"\n" +
				"客服电话：4000000000\n" +
				"客服邮箱：support@mail.example\n" +
				"客服时间：09:00-20:00\n" +
				"客服QQ：10001\n" +
				"官方QQ群：10002\n" +
				"免责声明：本游戏的版权归示例科技股份有限公司所有，游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，运营商对此不承担任何法律责任。";
		Log.e("be", "channel="+getChannel());
		if("uc".equals(getChannel())){
			text = "示例科技股份有限公司\n游戏名称：示例三国志\n版本号："+getVersionName()+"\n" +
					"客服电话：4000000000\n" +
					"客服邮箱：support@mail.example\n" +
					"客服时间：09:00-20:00\n" +
					"客服QQ：10001\n" +
					"官方QQ群：10002\n" +
					"免责声明：本游戏的版权归示例科技股份有限公司所有，游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，运营商对此不承担任何法律责任。";
		}
		showAboutDlg(text);
	}
	private static String getVersionName() { 
	    // Starts empty so a failed lookup gives "" rather than null; any exception from the
	    // package manager is swallowed.
	    String versionName = ""; 
	    try { 
	        PackageManager pm = _gameActivity.getPackageManager(); 
	        PackageInfo pi = pm.getPackageInfo(_gameActivity.getPackageName(), 0); 
	        versionName = pi.versionName; 
	    } catch (Exception e) {} 
	    return versionName; 
	} 
	
	private static void showAboutDlg(final String msg){
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			    // The title looks up the version name again, this time on the UI thread; the
			    // single confirm button is given a null listener.
			    DialogHelper.showButtonDialog(_gameActivity, msg, "游戏关于" + getVersionName(),
						"确定", null);
			}
		});
	}
}
