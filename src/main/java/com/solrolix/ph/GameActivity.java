/*
 * Hosts the Cocos2d-x game and connects it to the game SDK: onCreate sets up the native helpers,
 * builds the static handler, shows a text loading overlay and registers the SDK callbacks before
 * calling the SDK's init. A background thread cycles a step counter that the handler turns into
 * the loading text. Messages from the SDK callbacks and from PayResultListener later replace that
 * overlay with the title layout, which holds the items and coins buttons. The static handler and
 * STATIC_REF are shared with other classes, so initHandler must run before any callback posts to
 * it. The lifecycle overrides forward each event to the SDK.
 */
package com.solrolix.ph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import com.solrolix.pay.util.DXConstants;
import com.solrolix.pay.util.LTConstants;
import com.solrolix.pay.util.PaymentUtil;
import com.solrolix.pay.util.YDJDConstants;
import com.renlania.sanguo.uc.R;
import com.hz.game.be.util.BEUtil;
import com.hz.game.be.util.FlashMsg;
import com.rentetor.util.AndroidUtil;
import com.rentetor.util.DialogHelper;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity {
	private static final String TAG = "GameActivity";
	/**
	 * Handled by finishing the activity.
	 */
	private static final int HANDLER_FINISH_GAME = 12;// 触发退出事件
	static final int HANDLER_SHOW_ERRORDIALOG = 2;// 显示错误
	public static final int HANDLER_SDK_CALLBACK = 14;// sdk回调
	public static final int HANDLER_HIDE_LOADING = 19;// hide loading
	/**
	 * Sent by loadingThread with the current step, from 0 to 4, in arg1; the handler rewrites the
	 * loading text from it.
	 */
	public static final int HANDLER_LOADING_STEP = 18;
	/**
	 * Makes both pay buttons visible, building the title layout first if it is not shown yet.
	 */
	public static final int HANDLER_PAYBTN_VISIABLE = 20;
	/**
	 * Set to the activity in onCreate and returned by getContext; being static, it holds the most
	 * recently created instance.
	 */
	public static Context STATIC_REF = null;
	private LinearLayout anyKeyLayout;
	private RelativeLayout loadingLayout;
	private RelativeLayout btnCoins;
	private RelativeLayout btnItems;
	private TextView textView;
	/**
	 * An error callback schedules message 20002 only while this is still true, so repeated errors
	 * do not queue repeated title-screen switches; the success paths clear it and schedule
	 * regardless. It is package-private because PayResultListener reads and clears it.
	 */
	boolean firstTime = true;
	/**
	 * Set true by the HANDLER_HIDE_LOADING message to end loadingThread's loop.
	 */
	private boolean stop = false;
	/**
	 * Cycles from 0 to 4, but only 0 to 3 change the text, so "loading..." stays up for two 300 ms
	 * ticks (steps 3 and 4) before it goes back to "loading".
	 */
	private int loadingStep = 0;
	/**
	 * Ended and cleared in showAnyKeyContinue1; messages 20000 and 20001 call it directly.
	 */
	private FlashMsg flash;
	/**
	 * Maps keys of the form "x-y" to the matching leaderboard string resource id, for example
	 * "7-5" to R.string.leaderboard_7_5; it is filled once in the static block below.
	 */
	public static Map<String, Integer> _nameMap = new HashMap<String, Integer>();

	static {
		_nameMap.put("1-10", R.string.leaderboard_1_10);
		_nameMap.put("2-10", R.string.leaderboard_2_10);
		_nameMap.put("3-10", R.string.leaderboard_3_10);
		_nameMap.put("4-10", R.string.leaderboard_4_10);
		_nameMap.put("5-10", R.string.leaderboard_5_10);
		_nameMap.put("6-10", R.string.leaderboard_6_10);
		_nameMap.put("7-5", R.string.leaderboard_7_5);
		_nameMap.put("7-10", R.string.leaderboard_7_10);
	}

	/**
	 * Posts HANDLER_LOADING_STEP every 300 ms until stop is set; the handler makes the text change
	 * on the main thread, because this thread must not touch views.
	 */
	private Thread loadingThread = new Thread() {
		public void run() {
			while (!stop) {
				loadingStep++;
				// Wraps after 4, so the steps run 1, 2, 3, 4, 0, 1 and so on.
				if (loadingStep > 4)
					loadingStep = 0;

				Message msg = new Message();
				msg.what = HANDLER_LOADING_STEP;
				msg.arg1 = loadingStep;
				handler.sendMessage(msg);

				try {
					// An interrupt is only logged, so the loop keeps running until stop is true.
					sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
	};

	/**
	 * Created in initHandler on the main thread and shared statically with PayResultListener; it
	 * is null until onCreate has run initHandler.
	 */
	static Handler handler;
	static {
		// Loads the native game library when the class is first loaded, before onCreate runs.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		STATIC_REF = this;
		// mGLSurfaceView is set up by super.onCreate, so both helpers must be initialised after
		// that call.
		BEUtil.init(this, mGLSurfaceView);
		PaymentUtil.init(this, mGLSurfaceView);

		Log.e("be", "locale=" + AndroidUtil.getLocale(this));
		// 进入页面，调用SDK生命周期onCreate方法.
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
		// Order matters here: the handler must exist before the loading thread starts and before
		// any SDK callback can post to it.
		initHandler();
		createLoadingLayout();
		initSDK();
	}

	/**
	 * Registers the payment-result and status callbacks before init, so any response that init
	 * produces reaches them.
	 */
	private void initSDK() {
		// 设置支付成功的回调
		UCGameSdk.defaultSdk().setCallback(1, new PayResultListener(this));
		// 设置SDK状态回调
		UCGameSdk.defaultSdk().setCallback(
				0,
				new UCCallbackListener<String>() {
					@Override
					public void callback(int statuscode, String msg) {

						// Status 0 clears firstTime and schedules message 20002 three seconds
						// later; any other status shows its message, or a default text when the
						// message is empty, in an error dialog.
						switch (statuscode) {
						case 0:
							firstTime = false;
							Message message = new Message();
							message.what = 20002;
							handler.sendMessageDelayed(message, 3000);
							break;
						default:
							String _Msg = msg;
							if (TextUtils.isEmpty(_Msg)) {
								_Msg = "SDK occur error!";
							}
							Message msg1 = new Message();
							msg1.what = HANDLER_SHOW_ERRORDIALOG;
							msg1.obj = _Msg;
							handler.sendMessage(msg1);
							if (firstTime) {
								firstTime = false;
								Message message1 = new Message();
								message1.what = 20002;
								handler.sendMessageDelayed(message1, 3000);
							}
							break;
						}
					}
				});
		try {
			Bundle payInitData = new Bundle();
			UCGameSdk.defaultSdk().init(this, payInitData);
		} catch (Exception e) {
		}
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// Handles messages on the thread that creates it, which is the main thread here, so every
		// view change in this class goes through it.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Messages 20000 and 20001 drive the FlashMsg logo; arg1 is passed through to
				// updateLogoMsg.
				case 20001:
					flash.endMsg();
					break;
				case 20000:
					flash.updateLogoMsg(msg.arg1);
					break;
				case HANDLER_SHOW_ERRORDIALOG:
					String _Msg = (String) msg.obj;
					if (TextUtils.isEmpty(_Msg)) {
						_Msg = "SDK occur error!";
					}
					DialogHelper.showButtonDialog(GameActivity.this, _Msg, "错误", "确定", null);
					break;
				case HANDLER_FINISH_GAME:
					GameActivity.this.finish();
					break;
				// SDK回调
				case HANDLER_SDK_CALLBACK:
					String data = (String) msg.obj;
					if (TextUtils.isEmpty(data)) {
					}

					break;
				case HANDLER_LOADING_STEP:
					setLoadingAnimation(msg.arg1);
					break;
				case HANDLER_HIDE_LOADING:
					// Sets stop so that loadingThread exits, then hides the overlay.
					if (loadingLayout != null) {
						stop = true;
						loadingLayout.setVisibility(View.GONE);
						loadingLayout.invalidate();
					}
					break;
				case HANDLER_PAYBTN_VISIABLE:
					// If the title layout is not shown yet, showAnyKeyContinue1 inflates it and
					// assigns both buttons, so the setVisibility calls below can find them.
					if (btnItems == null || btnCoins == null) {
						showAnyKeyContinue1();
					}
					btnItems.setVisibility(View.VISIBLE);
					btnCoins.setVisibility(View.VISIBLE);
					Log.d("ddd",
							"HANDLER_PAYBTN_VISIABLE.setVisibility(View.VISIBLE) "
									+ btnItems);
					break;
				case 20002:
					// Builds the title layout only once: a later 20002 message, for example from a
					// second success callback, finds both buttons set and does nothing. The items
					// and coins counters start at "0".
					if (btnItems == null || btnCoins == null) {
						showAnyKeyContinue1();
						TextView tv_items = (TextView) mFrameLayout
								.findViewById(R.id.tv_items);
						TextView tv_coins = (TextView) mFrameLayout
								.findViewById(R.id.tv_coins);
						tv_items.setText("0");
						tv_coins.setText("0");
					}
					break;
				}
			}
		};

	}

	/**
	 * Inflates the loading overlay on top of the game view and starts loadingThread. A Thread can
	 * be started only once, so this must run only once per activity instance.
	 */
	private void createLoadingLayout() {
		loadingLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.loading, null);
		textView = (TextView) loadingLayout.findViewById(R.id.loadingText);
		mFrameLayout.addView(loadingLayout);
		loadingThread.start();
	}

	/**
	 * Step 4 matches no branch and leaves the text as it is.
	 */
	private void setLoadingAnimation(int step) {
		if (textView == null)
			return;

		if (step == 0) {
			textView.setText("loading");
		} else if (step == 1) {
			textView.setText("loading.");
		} else if (step == 2) {
			textView.setText("loading..");
		} else if (step == 3) {
			textView.setText("loading...");
		}
	}

	/**
	 * Replaces whatever overlay is showing with the title layout: it ends the flash message,
	 * removes the loading overlay and any earlier title layout, inflates R.layout.title, and looks
	 * up the two buttons in the frame layout. Removing the old title first keeps findViewById from
	 * returning a button from a stale copy.
	 */
	public void showAnyKeyContinue1() {
		if (flash != null) {
			flash.endMsg();
			flash = null;
		}

		if (loadingLayout != null)
			mFrameLayout.removeView(loadingLayout);

		if (anyKeyLayout != null)
			mFrameLayout.removeView(anyKeyLayout);

		anyKeyLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.title, null);

		mFrameLayout.addView(anyKeyLayout);
		btnItems = (RelativeLayout) mFrameLayout.findViewById(R.id.btn_items);
		btnCoins = (RelativeLayout) mFrameLayout.findViewById(R.id.btn_coins);
		Log.d("ddd", "showAnyKeyContinue1" + btnItems);

		// The first state set that matches the button's current state picks the image, so the
		// pressed entry is checked before the disabled one.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
				getResources().getDrawable(R.drawable.coins_select));

		stateListDrawable.addState(new int[] { -android.R.attr.state_enabled },
				getResources().getDrawable(R.drawable.uc_pay_coins));

		btnCoins.setBackgroundDrawable(stateListDrawable);
		StateListDrawable stateListDrawable1 = new StateListDrawable();
		stateListDrawable1.addState(new int[] { android.R.attr.state_pressed },
				getResources().getDrawable(R.drawable.items_select));

		// For the items button, the pressed state shows items_select and every state that is not
		// pressed shows items.
		stateListDrawable1.addState(new int[] { -android.R.attr.state_pressed },
				getResources().getDrawable(R.drawable.items));

		btnItems.setBackgroundDrawable(stateListDrawable1);

		View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		};

	}

	/**
	 * Picks the pay code at index from the constant table for the SIM's carrier group, which is 0,
	 * 1 or 2 from getOperatorByMnc. Because getOperatorByMnc returns 0 when the SIM is unknown or
	 * missing, those cases use YDJDConstants. index must lie inside the chosen table.
	 */
	private static String getPaycode(Context ctx, int index) {
		int carrier = getOperatorByMnc(getOperator(ctx));
		String paycode = "";
		switch (carrier) {
		case 0:
			paycode = YDJDConstants.PAYCODES[index];
			break;
		case 1:
			paycode = LTConstants.PAYCODES[index];
			break;
		case 2:
			paycode = DXConstants.PAYCODES[index];
			break;
		}
		return paycode;
	}

	/**
	 * True only when the SIM reports SIM_STATE_READY.
	 */
	public static boolean getSimState(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * Returns the SIM's MCC+MNC string, such as "46001", or an empty string when there is no ready
	 * SIM or no operator value.
	 */
	public static String getOperator(Context ctx) {
		String mccmnc = "";
		if (getSimState(ctx)) {
			// 取得运营商
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			String type = tm.getSimOperator();
			if (type != null)
				mccmnc = type;
		}
		return mccmnc;
	}

	/**
	 * Parses the MCC+MNC digits as a number and maps it to a carrier group of 0, 1 or 2.
	 * Unparsable text leaves mnc at 0, and empty input or any code outside the lists also yields
	 * 0, the same result as the first group. For example, "46006" parses to 46006 and gives 1.
	 */
	public static int getOperatorByMnc(String operator) {
		int carrier = 0;
		if (!TextUtils.isEmpty(operator)) {
			int mnc = 0;
			try {
				mnc = Integer.parseInt(operator);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			switch (mnc) {
			case 46000:
			case 46002:
			case 46007:
			case 46020:
				// 中国移动
				carrier = 0;
				break;
			case 46001:
			case 46006:
				// 中国联通
				carrier = 1;
				break;
			case 46003:
			case 46005:
			case 46011:
				// 中国电信
				carrier = 2;
				break;
			}
			Log.e("pay", "carrier" + carrier);
		}
		return carrier;
	}

	public static Context getContext() {
		return STATIC_REF;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The arguments request RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("be", "onWindowFocusChanged,hasFocus=" + hasFocus);
		// BEUtil.hideToolbar is called each time focus returns; the focus state is then passed on
		// as 1 for focus and 0 otherwise.
		if (hasFocus)
			BEUtil.hideToolbar();

		BEUtil.onWindowFocusChanged(hasFocus ? 1 : 0, mGLSurfaceView);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 进入页面，调用SDK生命周期onStart方法.
		UCGameSdk.defaultSdk()
				.lifeCycle(this, ActivityLifeCycle.LIFE_ON_START);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 进入页面，调用SDK生命周期onRestart方法.
		UCGameSdk.defaultSdk().lifeCycle(this,
				ActivityLifeCycle.LIFE_ON_RESTART);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 进入页面，调用SDK生命周期onNewIntent方法.
		UCGameSdk.defaultSdk().lifeCycle(this,
				ActivityLifeCycle.LIFE_ON_NEW_INTENT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("be", "onResume");
		// Forces landscape on every resume; the check skips setRequestedOrientation when landscape
		// is already requested.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		UCGameSdk.defaultSdk().lifeCycle(this,
				ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("be", "onPause");
		// 界面退出调用SDK生命周期onPause方法.
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 界面退出调用SDK生命周期onDestroy方法.
		UCGameSdk.defaultSdk().lifeCycle(this,
				ActivityLifeCycle.LIFE_ON_DESTROY);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 调用SDK生命周期onStop方法.
		UCGameSdk.defaultSdk()
				.lifeCycle(this, ActivityLifeCycle.LIFE_ON_STOP);
	}

	/**
	 * Passes index straight to PaymentUtil.paidOk, the same call PayResultListener makes after an
	 * order succeeds.
	 */
	public void pay(int index) {
		PaymentUtil.paidOk(index, mGLSurfaceView);
	}
}
