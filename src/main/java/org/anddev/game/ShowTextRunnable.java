/*
 * Runnable that puts the given text on the application's shared toast and shows it.
 */
package org.anddev.game;

class ShowTextRunnable implements Runnable {

	final GameApplication owner;

	private final String text;

	ShowTextRunnable(GameApplication pApp, String pText) {
		this.owner = pApp;
		this.text = pText;
	}

	@Override
	public void run() {
		// Every call reuses the same toast, so new text replaces the previous message.
		owner.toast.setText(text);
		owner.toast.show();
	}
}
