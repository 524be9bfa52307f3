/*
 * Selection states a FigureCardView records; only choice draws an icon.
 */
package com.cyvelix.pirate.figure;

public enum ChoiceState {
	normal, choice, not_choose_any_more, can_not_choose;
}
