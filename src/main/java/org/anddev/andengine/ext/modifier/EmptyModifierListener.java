/*
 * No-op listener that maps callback a to onModifierFinished and callback b to onModifierStarted,
 * with the item cast to c_2, so subclasses override only the hooks they need.
 */
package org.anddev.andengine.ext.modifier;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

public class EmptyModifierListener implements h {
	@Override
	public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		onModifierFinished(pModifier, (c_2)pItem);
	}

	public void onModifierStarted(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {}

	@Override
	public void b(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		onModifierStarted(pModifier, (c_2)pItem);
	}
	
	public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) { }
}
