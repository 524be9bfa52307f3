/*
 * Modifier whose two callbacks both write x and y by casting the item to
 * org.anddev.andengine.d.e.b and calling h(x) and then i(y). Per-step callback a goes through
 * setInitialPosition; callback b goes through setPosition.
 */
package org.anddev.andengine.ext.modifier;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

public class PositionModifier extends org.anddev.andengine.d.b.d {

	public PositionModifier(float pDuration, float pFromX,
			float pFromY, float pToX, float pToY) {
		super(pDuration, pFromX, pFromY, pToX, pToY);
	}

	public PositionModifier(float pDuration, float pFromX,
			float pFromY, float pToX, float pToY, h pPositionModifierListener) {
		super(pDuration, pFromX, pFromY, pToX, pToY, pPositionModifierListener);
	}

	@Override
	protected void a(Object pItem, float pPercentageDone, float pX,
			float pY) {
		setInitialPosition((c_2)pItem,pPercentageDone, pX, pY);
	}
	
	/**
	 * Every item must be an org.anddev.andengine.d.e.b, or this cast throws ClassCastException;
	 * percentageDone is ignored.
	 */
	protected void setInitialPosition(c_2 entity, float percentageDone, float x, float y) {
		((org.anddev.andengine.d.e.b)entity).h(x);
		((org.anddev.andengine.d.e.b)entity).i(y);
	}

	protected void setPosition(c_2 entity, float x, float y) {
		((org.anddev.andengine.d.e.b)entity).h(x);
		((org.anddev.andengine.d.e.b)entity).i(y);
	}

	@Override
	protected void b(Object pItem, float pX, float pY) {
		setPosition((c_2)pItem, pX, pY);
	}

}
