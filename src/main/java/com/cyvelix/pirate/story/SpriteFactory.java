/*
 * Static helpers that build the story sprites from named texture regions and attach bounce
 * modifiers. The three arrows all start from the 91 by 125 guide arrow and differ only in the
 * value passed to f; the right arrow first calls f with half its h_() and half its i_(). bounceY
 * and bounceX attach a j that wraps a t of two 0.3 modifiers.
 */
package com.cyvelix.pirate.story;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.b.j;
import org.anddev.andengine.d.b.m;
import org.anddev.andengine.d.b.n;
import org.anddev.andengine.d.b.t;
import org.anddev.andengine.d.f.d;

public class SpriteFactory {

	public static d createContinueSprite(){
		return new d(0, 0, 640, 129, GrandLineApplication.getTextureRegion("click_to_continue.jpg"));
		
	}
	public static d createLeftArrow() {
		d sprite = createGuideArrow();
		sprite.f(-90);
		return sprite;
	}

	public static d createRightArrow() {
		d sprite = createGuideArrow();
		sprite.f(sprite.h_() / 2, sprite.i_() / 2);
		sprite.f(90);
		return sprite;
	}

	public static void bounceY(d sprite) {
		float fromY = sprite.R();
		// Example: for R() of 300 the pair runs 300 to 290 and then 290 back to 300; bounceX does
		// the same on Q().
		float toY = fromY - 10;

		j bounce = new j(new t(new n(0.3f, fromY, toY), new n(0.3f, toY, fromY)));
		sprite.a(bounce);
	}

	public static d createGuideArrow() {
		return new d(0, 0, 91.0f, 125.0f, GrandLineApplication.getTextureRegion("guide_arrow.png"));
	}

	public static void bounceX(d sprite) {
		float fromX = sprite.Q();
		float toX = fromX - 10;

		j bounce = new j(new t(new m(0.3f, fromX, toX), new m(0.3f, toX, fromX)));
		sprite.a(bounce);
	}

	public static d createDownArrow() {
		d sprite = createGuideArrow();
		sprite.f(180);
		return sprite;
	}
	
	public static d createFrame() {
		return new d(0, 0, GrandLineApplication.getTextureRegion("10140.png"));
	}
	
	public static d createTalkFrame() {
		return new d(0, 0, 655f, 400f, GrandLineApplication.getTextureRegion("talk_frame.png"));
		
	}
}
