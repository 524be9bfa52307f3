package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.ext.DebugLog;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.MopUpDialog;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.h.a.a.e;

/**
 * The panel used to slide in player and opponent's statistics.
 * 
 */
public class MopUpPanel extends org.anddev.andengine.d.a_2 {

	private String	logTag			= "MopUpPanel";

	MopUpDialog		mopUpData;

	/**
	 * Our part always stays at hiddenY and the enemy part at shownY, so every slide moves only
	 * along x.
	 */
	private int		hiddenY			= 800;
	private int		shownY			= 0;

	b		background;
	d	ourPartSprite;
	d	enemyPartSprite;
	
	private String[]		imageNames	= new String[] {
			"ourpart.png",
			"enemypart.png"
		};

	/**
	 * Constructs a new MopUpPanel.
	 * 
	 * @param data
	 *            the mop up dialog to close when the animation ends.
	 */
	public MopUpPanel(MopUpDialog data) {

		// Start initializing the panel.
		if (DebugLog.enabled) {
			DebugLog.info(logTag, "start init MopUpPanel");
		}

		// Kept so the dialog can be reached once the enemy part has slid out.
		mopUpData = data;

		/*
		 * Create a background -> this is where all the other sprites are
		 * put.
		 */
		background = new b(0, 0, 768, 1280);
		background.a(0, 0, 0, 1f);
		this.d(background);

		ourPartSprite = new d(0, 0, 859, 423, GrandLineApplication.getTextureRegion(imageNames[0]));
		enemyPartSprite = new d(0, 0, 752, 425, GrandLineApplication.getTextureRegion(imageNames[1]));
		// Position them off screen.
		ourPartSprite.e(-ourPartSprite.h_(), hiddenY);
		background.d(ourPartSprite);
		// Both starting x positions equal the start values of the slide-ins, so the first slide-in
		// begins where each sprite already is.
		enemyPartSprite.e(768 + enemyPartSprite.h_(), shownY);
		background.d(enemyPartSprite);
	}

	/**
	 * Slides our part sprite out of screen to the left.
	 */
	final void slideOutOurPart() {
		
		if (DebugLog.enabled) {
			DebugLog.info(logTag, "Animation3");
		}
		
		// Runs in reverse of slideInOurPart: it starts at that slide's end x, (768 - h_()) / 2,
		// and returns to the constructor's start x, taking 0.1 seconds instead of 1.
		this.ourPartSprite.a(
				 new org.anddev.andengine.d.b.l(.1f, (768 - ourPartSprite.h_()) / 2, -ourPartSprite.h_(), hiddenY, hiddenY, new EnemyPartShowListener(this)));
	}
	
	final void slideOutEnemyPart() {
		
		if (DebugLog.enabled) {
			DebugLog.info(logTag, "Animation4");
		}
		
		// Only this slide-out carries EnemyPartSlideListener, so the dialog is reached when the
		// enemy part finishes. Both slide-outs last 0.1 s.
		this.enemyPartSprite.a(
				 new org.anddev.andengine.d.b.l(.1f, (768 - enemyPartSprite.h_()) / 2, 768 + enemyPartSprite.h_(), shownY, shownY, new EnemyPartSlideListener(this)));
	}
	
	/**
	 * Slides in our statistics panel.
	 */
	public void slideInOurPart() {
		// OurPartShowListener has empty callbacks, so finishing this slide triggers nothing. The
		// sequence continues from slideInEnemyPart.
		if (DebugLog.enabled) {
			DebugLog.info(logTag, "Animation");
		}

		// Slide it in from the left
		this.ourPartSprite.a(
				new org.anddev.andengine.d.b.l(1, -this.ourPartSprite.h_(), (768 - ourPartSprite.h_()) / 2, hiddenY, hiddenY, new OurPartShowListener(this), e.a()));

	}
	
	/**
	 * Slides in the enemy statistics panel.
	 */
	public void slideInEnemyPart() {
		// MopUpStartListener on this slide starts the animation chain, so this call is required
		// for the mop-up to proceed.
		if (DebugLog.enabled) {
			DebugLog.info(logTag, "Animation2");
		}

		// Slide it in from the right
		this.enemyPartSprite.a(
				new org.anddev.andengine.d.b.l(1, 768 + this.enemyPartSprite.h_(), (768 - enemyPartSprite.h_()) / 2, shownY, shownY, new MopUpStartListener(this), e.a()));

	}
}
