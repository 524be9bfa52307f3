/*
 * Declares three language constants; GameConfig picks en as default.
 */
package com.cyvelix.pirate;

public enum Language {
	cn,en,tw;
}
