/*
 * Bridges payments between native game code and the Android activity: init stores the activity and
 * GL view in static fields, pay forwards a purchase index to the activity on the UI thread, and
 * paidOk queues the native success callback onto the GL thread. init must run before pay, because
 * pay dereferences the stored activity.
 */
package com.solrolix.pay.util;

import android.opengl.GLSurfaceView;
import android.util.Log;

import com.solrolix.ph.GameActivity;
import com.rentetor.util.AndroidUtil;
import com.rentetor.util.DialogHelper;

public class PaymentUtil {
	private static GameActivity _gameActivity = null;
	private static GLSurfaceView _glSurfaceView = null;
	
	public static void init(GameActivity gameActivity, GLSurfaceView glSurfaceView) {
		Log.i("cd", "init");
		_gameActivity = gameActivity;
		_glSurfaceView = glSurfaceView;
	}
	
	/**
	 * If the airplane-mode check is true, shows an error dialog on the UI thread; otherwise hands
	 * the index to GameActivity.pay on that thread.
	 */
	public static void pay(final int index) {
		if (AndroidUtil.isAirplaneMode(_gameActivity)) {
			_gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DialogHelper.showButtonDialog(_gameActivity, "请关闭飞行模式后重试！", "错误", "确定", null);
				}
			});
		} else {
			Log.e("be", "pay index=" + index);
			_gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_gameActivity.pay(index);
				}
			});
		}		
	}
	
	/**
	 * 支付成功做的处理
	 * */
	public static void paidOk(final int index,final GLSurfaceView glSurfaceView) {
		
		Log.i("cd", "paidOk:"+index);
		// A view stored by init takes precedence; the passed view is used only when none was
		// stored.
		if (_glSurfaceView == null)
		{
			_glSurfaceView = glSurfaceView;
		}
		// queueEvent defers nPaidOk to the renderer's thread rather than running it on the
		// caller's thread.
		_glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nPaidOk(index);
			}
		});
	}

	/* Native callbacks, run on the GL thread */
	private static native void nPaidOk(final int index);
	private static native void nPaidBigGiftOk();
}
