/*
 * Usage marks that a FigureCardView draws: none, the in-use label, or the shortage label.
 */
package com.cyvelix.pirate.figure;

public enum FigureUsage {
	normal, using, ability;
}
