/*
 * Receives payment SDK results for GameActivity and turns them into messages on GameActivity's
 * static handler, so all view work happens on the main thread. An order result of type 101 with
 * status 1 grants the purchase, using the item index read from ATTACH_INFO in the response data.
 * Errors show a dialog and, while firstTime is still set, schedule the title screen.
 */
package com.solrolix.ph;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.solrolix.pay.util.PaymentUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultListener implements SDKCallbackListener {
	/**
	 * Used to read and clear firstTime and to reach the GL view; GameActivity.handler must already
	 * exist.
	 */
	final GameActivity activity;

	PayResultListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccessful(int status, Response response) {
		// Type 100 clears firstTime and asks for the title layout three seconds later, matching
		// status 0 in GameActivity's status callback.
		if (response.getType() == 100) {
			activity.firstTime = false;
			Message message = new Message();
			message.what = 20002;
			GameActivity.handler.sendMessageDelayed(message, 3000);
		} else if (response.getType() == 101) {// 用户订单结果返回
			response.setMessage("00");
			Message msg = new Message();
			msg.what = GameActivity.HANDLER_SDK_CALLBACK;
			msg.arg1 = response.getStatus();
			GameActivity.handler.sendMessage(msg);
			try {
				if (response.getData() != null) {
					msg.obj = response.getData();
					// Only status 1 grants the item; ATTACH_INFO must hold the item index as
					// decimal digits, so "3" leads to paidOk(3, ...).
					if (response.getStatus() == 1) {
						JSONObject jsonObject = new JSONObject(response.getData());
						String attachInfo = jsonObject.optString("ATTACH_INFO");
						int index = Integer.parseInt(attachInfo);
						Log.e("GameActivity", "index" + index);
						PaymentUtil.paidOk(index,
								activity.mGLSurfaceView);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onErrorResponse(SDKError error) {
		// Uses the same fallback text and first-time scheduling as the default branch of
		// GameActivity's status callback.
		String _Msg = error.getMessage();
		if (TextUtils.isEmpty(_Msg)) {
			_Msg = "SDK occur error!";
		}
		Message msg = new Message();
		msg.what = GameActivity.HANDLER_SHOW_ERRORDIALOG;
		msg.obj = _Msg;
		GameActivity.handler.sendMessage(msg);
		if (activity.firstTime) {
			activity.firstTime = false;
			Message message = new Message();
			message.what = 20002;
			GameActivity.handler.sendMessageDelayed(message, 3000);
		}
	}

}
