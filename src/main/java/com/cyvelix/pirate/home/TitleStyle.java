package com.cyvelix.pirate.home;

/**
 * Selects which of TitlePanel's three label constructions it uses: map font text, TextFactory
 * text, or island font Text.
 */
public enum TitleStyle {
	font,  string_image, string_sprite;
}
