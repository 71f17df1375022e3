/*
 * Shows a dialog on behalf of code running on the GL thread and reports back to native code when
 * it closes. Each method first switches to the UI thread with runOnUiThread to build the dialog
 * through DialogHelper. When the dialog's action fires, it queues onMessageBoxClose with
 * queueEvent, so the native callback runs on the GL surface's thread.
 */
package com.solrolix.uicontrol;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.rentetor.util.DialogAction;
import com.rentetor.util.DialogHelper;

public class DHMessageBox {
    /**
     * Title, message and button text are passed straight to DialogHelper, though in the order
     * message, title, button.
     */
    public static void showMessageBox (final GLSurfaceView glSurfaceView, final Activity ctx, final String title, final String msg, final String bt)
    {
        ctx.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                DialogHelper.showButtonDialog(ctx, msg, title, bt, new DialogAction() {
                    @Override
                    public void doAction() {
                        // The action runs on the UI thread, so the native call is queued to run on
                        // the GL thread instead of being called directly.
                        glSurfaceView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                onMessageBoxClose();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Uses the same thread hand-off as showMessageBox, but only the one DialogAction passed here
     * calls onMessageBoxClose.
     */
    public static void showMessageBox2 (final GLSurfaceView glSurfaceView, final Activity ctx, final String title, final String msg, final String bt1, final String bt2)
    {
        ctx.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                DialogHelper.show2ButtonDialog(ctx, msg, title, bt1, bt2, new DialogAction() {
                    @Override
                    public void doAction() {
                        glSurfaceView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                onMessageBoxClose();
                            }
                        });
                    }
                }, null, -1);
            }
        });
    }

    /**
     * Implemented in native code and reached only through the queueEvent runnables above.
     */
    private native static void onMessageBoxClose();
}
