/*
 * Joins two engine interfaces into the single type that FigureFactory returns.
 */
package com.cyvelix.pirate.figure;

public interface FigureDrawable extends org.anddev.andengine.d.e.a_2, org.anddev.andengine.g.a_2 {
}
