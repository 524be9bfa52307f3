/*
 * Builds one award tile: a background sprite with a day number and a days sprite, an icon picked
 * from the award type, an optional frame, and a mark sprite held at b(false) until showMark runs.
 * All setup happens in the constructor. Type 3 gets a FigureAvatar built from figureId through the
 * figure attribute table. Every other type loads a texture named by
 * getResourceNameForCurrentIndex. Types 3 and 5 leave the count text off the tile.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.figure.FigureAvatar;

public class AwardDialog extends org.anddev.andengine.d.f.d {
	private org.anddev.andengine.d.f.a_2 frame;
	private String tag = "Award";
	/**
	 * Holds the last name chosen by getResourceNameForCurrentIndex; each matching case overwrites
	 * it.
	 */
	private String iconPath;
	private org.anddev.andengine.ext.ag countText;
	private org.anddev.andengine.d.f.d markSprite;
	private org.anddev.andengine.g.a_2 itemIcon;

	/**
	 * @param type
	 *            reward kind, selects the icon; 3 shows a figure avatar
	 * @param day
	 *            day number
	 * @param count
	 *            the reward count
	 * @param figureId
	 *            the figure shown when type is 3
	 */
	public AwardDialog(int type, int day, long count, boolean positiveMark,
			long figureId) {
		super(0, 0, 250, 235, GrandLineApplication.getTextureRegion("everydayaward_bg.png"));
		// The frame is always built, but it is only attached when positiveMark is true.
		frame = new org.anddev.andengine.d.f.a_2(0, 0, 253, 235,
				GrandLineApplication.getTiledTextureRegion("awardframe.png", 2, 1));
		frame.a(100L);
		if (positiveMark) {
			this.d(frame);
		}
		countText = TextFactory.createText(String.valueOf(count), FontType.font6);

		// Type 3 never reaches the switch in getResourceNameForCurrentIndex, so its figure gets
		// the avatar rather than a texture.
		if (type == 3)
			itemIcon = createItemIcon(figureId);
		else
			itemIcon = new org.anddev.andengine.d.f.d(0, 0, 117, 119,
					GrandLineApplication.getTextureRegion(this
							.getResourceNameForCurrentIndex(type)));

		org.anddev.andengine.ext.ag dayText = TextFactory.createText(String.valueOf(day), FontType.font7);

		// The x is centred on this.h_() and then moved 28 to the left; with 250 and 30 it is (250
		// - 30) / 2 - 28 = 82.
		dayText.e((this.h_() - dayText.h_()) / 2 - 28, this.h_()
				- dayText.i_() - 12);

		org.anddev.andengine.d.f.d day_x = new org.anddev.andengine.d.f.d(0, 0, 35, 33,
				GrandLineApplication.getTextureRegion("days.png"));
		day_x.e((this.h_() - day_x.h_()) / 2 + 9, this.h_()
				- day_x.i_() - 53);
		
		
		this.markSprite = new org.anddev.andengine.d.f.d(0, 0, 74, 72,
				GrandLineApplication.getTextureRegion("cuntermark.png"));
		markSprite
				.e(this.h_() - markSprite.h_() - 6, 6);
		// Starts at b(false); showMark is the only place here that passes true.
		markSprite.b(false);

		itemIcon.e(65, 28);
		
		this.d(markSprite);
		this.d(itemIcon);
		this.d(dayText);
		this.d(day_x);

		// countText is created for every type but attached only for types other than 3 and 5.
		if (type == 3 || type == 5) {
		} else {
			countText
					.e((this.h_() - countText.h_()) / 2 - 3, this.i_() / 2);
			this.d(countText);
		}
	}

	/**
	 * The value passed as figureId is the award type from the constructor, mapped for 1 to 8; any
	 * other value leaves iconPath as it was and returns that, which is null if no earlier call
	 * matched.
	 */
	private String getResourceNameForCurrentIndex(int figureId) {

		switch (figureId) {
		case 1:
			iconPath = "task_icon_goldcoin.png";

			break;
		case 2:
			iconPath = "task_icon_goldbar.png";

			break;
		case 3:
			iconPath = "task_icon_figure.png";// figure

			break;
		case 4:
			iconPath = "task_icon_friendpoint.png";// friend_point

			break;
		case 5:
			iconPath = "task_icon_wanted.png";

			break;
		case 6:
			iconPath = "task_icon_exp.png";// exp

			break;
		case 7:
			iconPath = "task_icon_energy.png";// energy

			break;
		case 8:
			iconPath = "task_icon_bag.png";

			break;
		}
		return iconPath;
	}

	/**
	 * Looks up the avatar type for figureId in the figure attribute table and builds the
	 * FigureAvatar from the two values.
	 */
	private org.anddev.andengine.g.a_2 createItemIcon(long figureId) {
		return new FigureAvatar(
				figureId,
				GrandLineApplication.getInstance().getTableFacade().figureAttributeTable
						.getAdType(figureId));
	}

	public void showMark() {
		markSprite.b(true);
	}

	/**
	 * Dims this award and all of its children to half brightness.
	 */
	public void animateIn() {
		this.a(0.5f, 0.5f, 0.5f);
		int cichaoOK = this.W();
		// Covers every index from 0 up to but not including W(), applying to each m(ii) the same
		// call made on this.
		for (int ii = 0; ii < cichaoOK; ii++) {
			this.m(ii).a(0.5f, 0.5f, 0.5f);
		}
	}
}
