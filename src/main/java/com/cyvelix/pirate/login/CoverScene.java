/*
 * Builds the cover background and adds a title, a lighting layer and five beads, each placed
 * through e() with offsets from the title's i_() value. The lighting layer gets the modifier built
 * in addPulseEffect. Each bead gets a modifier from addMoveUpEffect whose BounceUpCallback later
 * calls addMoveDownEffect, and that one calls addMoveUpEffect back through BounceDownCallback. The
 * beads therefore alternate between two values for as long as those callbacks fire.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.b.a_2;
import org.anddev.andengine.d.b.j;
import org.anddev.andengine.d.b.o;
import org.anddev.andengine.d.b.p;
import org.anddev.andengine.d.f.d;

public class CoverScene extends d {

	private String[] beadNames = new String[] { "bead_1.png", "bead_2.png", "bead_3.png", "bead_4.png", "bead_5.png", "cover_lighting_effect.png" };

	public CoverScene() {
		// Fixed bounds of 768 by 1280, with cover.jpg as the texture.
		super(0, 0, 768, 1280, GrandLineApplication.getTextureRegion("cover.jpg"));

		d titleSprite = createSprite("cover_title.png", 750, 375);
		// The first argument centres against 768: if h_() returned 750, it would be (768 - 750) /
		// 2 = 9.
		titleSprite.e((768 - titleSprite.h_()) / 2f, 640 - titleSprite.i_());

		// 背景流光
		d lightingSprite = createSprite("cover_lighting_effect.png", 768, 1280);
		lightingSprite.e(0, -160);
		// 珠子1
		d beadSprite = createSprite(beadNames[0], 99, 99);
		beadSprite.e(0, 640 - titleSprite.i_() + 466);
		// A bead's three values are its first coordinate, its starting offset and a second offset
		// 16 away (here +466 and +450), between which the move effects alternate.
		addMoveUpEffect(beadSprite, 0, 640 - titleSprite.i_() + 466, 640 - titleSprite.i_() + 450);
		// 珠子2
		d beadSprite2 = createSprite(beadNames[1], 150, 150);
		beadSprite2.e(60, 640 - titleSprite.i_() + 736);
		addMoveUpEffect(beadSprite2, 60, 640 - titleSprite.i_() + 736, 640 - titleSprite.i_() + 720);
		// 珠子3
		d beadSprite3 = createSprite(beadNames[2], 124, 124);
		beadSprite3.e(4, 640 - titleSprite.i_() + 486);
		// Beads 3 and 4 use a larger second offset (+502 against +486), the opposite direction
		// from beads 1, 2 and 5.
		addMoveUpEffect(beadSprite3, 4, 640 - titleSprite.i_() + 486, 640 - titleSprite.i_() + 502);
		// 珠子4
		d beadSprite4 = createSprite(beadNames[3], 109, 109);
		beadSprite4.e(768 - beadSprite4.h_() - 16, 640 - titleSprite.i_() + 470);
		addMoveUpEffect(beadSprite4, 768 - beadSprite4.h_() - 16, 640 - titleSprite.i_() + 470, 640 - titleSprite.i_() + 486);
		// 珠子5
		d beadSprite5 = createSprite(beadNames[4], 100, 100);
		beadSprite5.e(768 - beadSprite5.h_() - 16, 640 - titleSprite.i_() + 186);
		addMoveUpEffect(beadSprite5, 768 - beadSprite5.h_() - 16, 640 - titleSprite.i_() + 186, 640 - titleSprite.i_() + 170);

		addPulseEffect(lightingSprite);

		// The lighting layer goes to d() first, then the title, then the beads in order.
		d(lightingSprite);
		d(titleSprite);
		d(beadSprite);
		d(beadSprite2);
		d(beadSprite3);
		d(beadSprite4);
		d(beadSprite5);
	}

	private d createSprite(String textureName, float width, float height) {
		d sprite = new d(0, 0, width, height, GrandLineApplication.getTextureRegion(textureName));
		return sprite;
	}

	private void addPulseEffect(d sprite) {
		// 384 and 640 are exactly half of the 768 by 1280 bounds, paired with a_2(1, 0, 1) inside
		// o.
		j modifier = new j(
				new o(new a_2(1, 0, 1), new p(4f, 0, 360, 384, 640)));
		sprite.a(modifier);
	}

	void addMoveUpEffect(d sprite, final float initValue, final float translateValue, final float endValue) {
		// The l modifier gets initValue twice, then translateValue and endValue, alongside a_2(1f,
		// 0.2f, 1f); its BounceUpCallback carries the same values so addMoveDownEffect can reuse
		// them.
		o modifier = new o(
				new org.anddev.andengine.d.b.l(2f, initValue, initValue, translateValue, endValue, new BounceUpCallback(this, sprite, initValue, translateValue, endValue)),
				new a_2(1f, 0.2f, 1f));
		sprite.a(modifier);
	}

	final void addMoveDownEffect(d sprite, final float initValue, final float translateValue, final float endValue) {
		// Same as addMoveUpEffect but with endValue and translateValue swapped and a_2 running 1f,
		// 1f, 0.2f, so each call undoes the previous up step.
		o modifier = new o(
				new org.anddev.andengine.d.b.l(2f, initValue, initValue, endValue, translateValue, new BounceDownCallback(this, sprite, initValue, translateValue, endValue)),
				new a_2(1f, 1f, 0.2f));
		sprite.a(modifier);
	}

}
