/*
 * Stand-in for the UC game SDK (the SDK is not served here, and its account and pay services are
 * not rebuilt). init answers the state callback with success unless a test's own call set another
 * answer first; exit asks in a two-button dialog; no payment is ever reported by the SDK itself:
 * only a test's own call hands a pay result to the pay callback that the game registered.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class UCGameSdk {
	public static final int CALLBACK_STATE = 0;
	public static final int CALLBACK_PAY = 1;
	public static final int STATUS_EXIT = 10;
	public static final int STATUS_CONTINUE = 11;

	private static final UCGameSdk sdk = new UCGameSdk();

	private UCCallbackListener<String> stateCallback;
	private SDKCallbackListener payCallback;
	private boolean answerInit = true;
	private int initStatus = 0;
	private String initMessage = "init success";

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	@SuppressWarnings("unchecked")
	public void setCallback(int type, Object listener) {
		if (type == CALLBACK_PAY) {
			payCallback = (SDKCallbackListener) listener;
		} else if (type == CALLBACK_STATE) {
			stateCallback = (UCCallbackListener<String>) listener;
		}
	}

	public void init(Activity activity, Bundle data) {
		boolean answer = answerInit;
		int status = initStatus;
		String message = initMessage;
		setInitAnswer(true, 0, "init success");
		Log.i("UCGameSdk", answer ? "init answers " + status + " " + message : "init does not answer");
		if (answer && stateCallback != null) {
			stateCallback.callback(status, message);
		}
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle step) {
	}

	public void exit(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(STATUS_EXIT, "exit");
					}
				}).setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(STATUS_CONTINUE, "continue");
					}
				}).create().show();
	}

	/** Test hook: how the next init answers (answer false: not at all); it holds for one init. */
	public void setInitAnswer(boolean answer, int status, String message) {
		answerInit = answer;
		initStatus = status;
		initMessage = message;
	}

	/** Test hook: a pay result, as the SDK reports it after a payment. */
	public void reportPay(Response response) {
		payCallback.onSuccessful(response.getStatus(), response);
	}

	/** Test hook: a pay error, as the SDK reports it. */
	public void reportPayError(SDKError error) {
		payCallback.onErrorResponse(error);
	}
}
