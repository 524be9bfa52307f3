package com.cyvelix.pirate.menu;

/**
 * Single-action callback that MessageScene runs from onNextTurn when its message is confirmed.
 */
public interface ConfirmCallback {

	void onConfirm();
}
