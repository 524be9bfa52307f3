/*
 * Holds two constants: the default Language, en, and three application ids.
 */
package com.cyvelix.pirate;

public class GameConfig {
	public static final Language defaultLanguage = Language.en;

	public static final long[] appIds = new long[] { 10010, 10020,10030 };
}
