/*
 * Color modifier that routes both base-class callbacks to the item's a. The per-step callback a
 * passes the current red, green and blue through setColorRgb. Callback b passes them through
 * setColorRgbOpaque with a fixed fourth argument of 1.0. Items are cast to c_2, so any other item
 * type throws ClassCastException.
 */
package org.anddev.andengine.ext.modifier;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.a.j;
import org.anddev.andengine.h.a.g;

public class ColorModifier extends g implements org.anddev.andengine.d.b.g {

	public ColorModifier(float pDuration, float fromRed, float fromGreen,
			float fromBlue, float toRed, float toGreen, float toBlue){
		// The short form passes no listener and uses easing j.a.
		this(pDuration, fromRed, fromGreen, fromBlue, toRed, toGreen, toBlue, null, j.a);
	}
	
	public ColorModifier(float pDuration, float fromRed, float fromGreen,
			float fromBlue, float toRed, float toGreen, float toBlue, h pColorModifierListener, j easing) {
		super(pDuration, fromRed, fromGreen, fromBlue, toRed, toGreen, toBlue, pColorModifierListener, easing);
	}

	@Override
	protected void a(Object pItem, float pPercentageDone, float pRed,
			float pGreen, float pBlue) {
		setColorRgb((c_2)pItem, pPercentageDone, pRed, pGreen, pBlue);
	}

	protected void setColorRgbOpaque(c_2 entity, float red, float green, float blue) {
		// The fourth argument is always 1.0, whatever the item held before.
		entity.a(red, green, blue, 1.0f);
	}
	
	/**
	 * percentageDone is not used here but is passed on so that overrides can use it.
	 */
	protected void setColorRgb(c_2 entity, float percentageDone, float curRed, float curGreen,
			float curBlue) {
		entity.a(curRed, curGreen, curBlue);
	}

	@Override
	protected void b(Object pItem, float pRed, float pGreen,
			float pBlue) {
		setColorRgbOpaque((c_2)pItem, pRed, pGreen, pBlue);
	}
	
}
