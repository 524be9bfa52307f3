/*
 * Persists a single counter under the preference key figure_sequence. The static instance reads
 * GrandLineApplication when the class loads, so the application must exist before first use.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.game.PreferencesManager;

public class FigureSequence {

	private static final FigureSequence instance = new FigureSequence();
	
	private final PreferencesManager preferences = GrandLineApplication.getInstance().getSceneManager();
	
	private FigureSequence() {
		
	}
	
	public static FigureSequence getInstance() {
		return instance;
	}
	
	/**
	 * Only ever raises the counter: a stored 6 with newSequence 3 stays 6.
	 */
	public synchronized void updateSequence(final int newSequence) {
		final int maxSequence = Math.max(newSequence, getSequence());
		preferences.putInt("figure_sequence", maxSequence);
	}
	
	public synchronized int getSequence() {
		return preferences.getIntOrZero("figure_sequence");
	}
	
	/**
	 * Returns the value from before the increment: a stored 5 returns 5 and stores 6.
	 */
	public synchronized int nextSequence() {
		final int currentSequence = getSequence();
		preferences.putInt("figure_sequence", 1 + currentSequence);
		return currentSequence;
	}
}
