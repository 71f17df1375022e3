/*
 * Stand-in for the cocos2d-x engine's activity (the engine is not part of this project): it only
 * lays out the frame that holds the game's GL view, so that the project's code runs.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
	public Cocos2dxGLSurfaceView mGLSurfaceView;
	protected FrameLayout mFrameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFrameLayout = new FrameLayout(this);
		mGLSurfaceView = onCreateView();
		mFrameLayout.addView(mGLSurfaceView);
		setContentView(mFrameLayout);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
