/*
 * Selects the axis that ScrollViewport scrolls along and that the lists stack along.
 */
package org.anddev.andengine.ext.ui;

public enum Orientation {
	horizontal, vertical
}
