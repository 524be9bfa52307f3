/*
 * Other half of the ship's loop: b() calls animateShipUp, which hands a ShipDownListener to the
 * next modifier, so the two alternate; a() is empty.
 */
package com.cyvelix.pirate.home;

class ShipUpListener
	implements org.anddev.andengine.d.b.h
{
	final HomeScene	homeScene;

	ShipUpListener(HomeScene paramHomeScene)
	{
		this.homeScene = paramHomeScene;
	}

	public void a(org.anddev.andengine.h.a.h modifier, org.anddev.andengine.d.c_2 entity){
	}

	public void b(org.anddev.andengine.h.a.h modifier, org.anddev.andengine.d.c_2 entity)
	{
		this.homeScene.animateShipUp();
	}
}
