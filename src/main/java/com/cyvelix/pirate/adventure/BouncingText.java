/*
 * Lays out a string as one Text per character and, once started, bounces the letters one at a time
 * in an endless loop. LetterBounceStep reports each letter's end to onLetterBounced, which either
 * moves on or waits on a 0.5f modifier whose BounceRestartStep starts again.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.FontManager;

import org.anddev.andengine.d.b.b;
import org.anddev.andengine.d.b.n;
import org.anddev.andengine.d.b.t;
import org.anddev.andengine.ext.Text;

public class BouncingText extends org.anddev.andengine.d.a_2 {
	
	private final float bounceHeight = 0.5f;
	private final float bounceDuration = 0.15f;
	private final Text[] letters;
	private boolean started;
	private float nextX;
	private float textHeight;

	/**
	 * Needs a non-empty string, since letters[0] is read. Each letter's x is the sum of the widths
	 * before it, so nextX ends as the total width.
	 */
	BouncingText(String text) { 
			Text letter;
			int len = text.length();
			letters = new Text[len];
			
			nextX = 0;
			for(int i=0; i < len; i++){
				letter = FontManager.getInstance().getIslandFont();
				letters[i] = letter;
				letter.setText(String.valueOf(text.charAt(i)));
				letter.e(nextX, 0);
				nextX += letter.getWidth();
				d(letter);
			}
			textHeight = letters[0].getHeight();
		}
		
	void bounceLetter(int index) {
			t modifier = new t(new LetterBounceStep(this, index), 
				new n(bounceDuration, 0, 0 - 30), 				
				new n(bounceDuration, 0 - 30, 0));

			letters[index].a(modifier);
		}
		
	void onLetterBounced(int index) {
			if (index == letters.length-1) {
				a(new b(0.5f, new BounceRestartStep(this)));
			} else {
				bounceLetter(index+1);
			}
		}
		
	/**
	 * 开始不停地跳
	 */
	public void start(){
		// The flag stops repeated calls from starting a second letter chain.
		if(!started){
			started = true;
			bounceLetter(0);
		}
	}

	public float getTextWidth() {
		return nextX;
	}
	
}
