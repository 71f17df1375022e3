package com.hz.game.be.util;

/**
 * The message flashed over the logo while the game starts. Nothing creates one yet, so it holds
 * no view, and ending it or stepping it shows nothing.
 */
public class FlashMsg {
	/**
	 * Both methods are empty, so they can be called in any order, any number of times.
	 */
	public void endMsg() {
	}

	/**
	 * Any step value is accepted and ignored.
	 */
	public void updateLogoMsg(int step) {
	}
}
