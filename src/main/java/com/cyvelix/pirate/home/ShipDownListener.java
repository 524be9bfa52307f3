/*
 * Half of the ship's loop: b() calls animateShipDown, whose modifier carries a ShipUpListener that
 * calls animateShipUp back, and a() does nothing.
 */
package com.cyvelix.pirate.home;

class ShipDownListener
	implements org.anddev.andengine.d.b.h
{
	final HomeScene	homeScene;

	ShipDownListener(HomeScene paramHomeScene)
	{
		this.homeScene = paramHomeScene;
	}

	public void a(org.anddev.andengine.h.a.h modifier, org.anddev.andengine.d.c_2 entity){
	}

	public void b(org.anddev.andengine.h.a.h modifier, org.anddev.andengine.d.c_2 entity)
	{
		this.homeScene.animateShipDown();
	}
}
