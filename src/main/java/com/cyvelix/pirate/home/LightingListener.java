/*
 * Keeps the lighting effect cycling: each call to b() runs HomeScene.animateLightingEffect, which
 * attaches a new modifier with a new LightingListener, and a() does nothing.
 */
package com.cyvelix.pirate.home;

class LightingListener
	implements org.anddev.andengine.d.b.h
{
	final HomeScene	homeScene;

	LightingListener(HomeScene paramHomeScene)
	{
		this.homeScene = paramHomeScene;
	}
	
	@Override
	public void a(org.anddev.andengine.h.a.h modifier, org.anddev.andengine.d.c_2 entity){
	}
	
	@Override
	public void b(org.anddev.andengine.h.a.h modifier, org.anddev.andengine.d.c_2 entity)
	{
		this.homeScene.animateLightingEffect();
	}
}
