/*
 * Each static ad method here returns at once and does nothing, so callers can invoke them in any
 * order and no ad is ever set up or shown.
 */
package com.hz.game.be.util;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdMgr{
	public static void setLauout(RelativeLayout abs){
		return;
	}
	public static void init(final Activity activity, final RelativeLayout abs) {
		return;
	}

	public static void showFullAd() {
		return;
	}

	public static void enable(final Activity activity, final int missCoin, final int missTime) {
		return;
	}
}
