/*
 * Builds a panel on the sunday_bg texture that shows the last three entries of the award arrays as
 * AwardDialog items in a three-column GridLayout, plus two plus_award images and a bottom banner
 * carrying a label. The three arrays are read by the same index. awardTypes needs at least three
 * entries, and the other arrays must be at least as long. showFrame adds a tiled sunday_frame
 * sprite separately after construction.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.layout.GridLayout;
import com.cyvelix.pirate.GrandLineApplication;

public class SundayRewardPanel extends org.anddev.andengine.d.f.d {

	private GridLayout dayBar = new GridLayout(3, 0, -8);
	
	public SundayRewardPanel(Byte[] awardTypes, Long[] awardIds, Long[] awardCounts) {
		super(0, 0, 736, 347, GrandLineApplication.getTextureRegion("sunday_bg.png"));
		// With 7 entries, i runs 4, 5 and 6, so only the final three awards appear; each
		// AwardDialog gets 7 and false as fixed arguments.
		for (int i = awardTypes.length-3; i < awardTypes.length; i++) {
			dayBar.addChildAndLayout(new AwardDialog(awardTypes[i], 7, awardIds[i], false, awardCounts[i]), false);
		}
		dayBar.e(-2, 8);
        d(dayBar);

        // The left plus sign.
        org.anddev.andengine.d.f.d leftSignPlus = new org.anddev.andengine.d.f.d(0, 0, 58, 55, GrandLineApplication.getTextureRegion("plus_award.png"));
		// Both signs use the same centring expression and the same y offset of -72, differing only
		// by -120 and +120 in the first argument.
		leftSignPlus.e((h_() - leftSignPlus.h_()) / 2 - 120, (i_() - leftSignPlus.i_()) / 2 - 72);

		// The right plus sign.
		org.anddev.andengine.d.f.d rightSignPlus = new org.anddev.andengine.d.f.d(0, 0, 58, 55, GrandLineApplication.getTextureRegion("plus_award.png"));
		rightSignPlus.e((h_() - rightSignPlus.h_()) / 2 + 120, (i_() - rightSignPlus.i_()) / 2 - 72);

		d(leftSignPlus);
		d(rightSignPlus);

        // The bottom sign for 7 days.
        org.anddev.andengine.d.f.d bottomSign = new org.anddev.andengine.d.f.d(0, 0, 642, 84, GrandLineApplication.getTextureRegion("sunday_bottom_bg.png"));
        bottomSign.e((h_() - bottomSign.h_()) / 2, 230);
        
        // The label After 7 days.
        org.anddev.andengine.d.f.d textLabel = new org.anddev.andengine.d.f.d(0, 0, 99, 56, GrandLineApplication.getTextureRegion("aftersevendays.png"));
        
        // Offsets are computed from bottomSign's h_() and i_() rather than the panel's, because
        // textLabel is passed to bottomSign.d() below.
        textLabel.e((bottomSign.h_() - textLabel.h_()) / 2,
            (bottomSign.i_() - textLabel.i_()) / 2);
        bottomSign.d(textLabel);

        d(bottomSign);
	}
	
	/**
	 * Each call builds a new frame sprite and passes it to d(), so two calls add two frames.
	 */
	public void showFrame() {
	    org.anddev.andengine.d.f.a_2 frame = new org.anddev.andengine.d.f.a_2(0, 0, 758, 337, GrandLineApplication.getTiledTextureRegion("sunday_frame.png", 2, 1));
	    frame.e(-12, -2);
	    frame.a(100L);
	    d(frame);
	}
}
