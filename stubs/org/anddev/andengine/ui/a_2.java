// Stand-in for the 2D engine's game interface (obfuscated name ui.a_2) implemented by the game activity.
package org.anddev.andengine.ui;

public interface a_2 {
}
