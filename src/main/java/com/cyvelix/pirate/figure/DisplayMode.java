/*
 * Chooses whether FigureCardView draws its level badge or its number text.
 */
package com.cyvelix.pirate.figure;

public enum DisplayMode {
	lv, number;
}
