/*
 * Joins two engine interfaces and adds a template id getter.
 */
package com.cyvelix.pirate.figure;

public interface IdentifiedFigure extends org.anddev.andengine.d.e.a_2, org.anddev.andengine.g.a_2 {

	public long getTemplateId();
}
