/*
 * Tap handler for one StageSelectScene entry. It plays the tap sound, picks a description string
 * by its index, and switches the host to a MessageScene titled with that entry's name. Confirming
 * the message runs a ConfirmHandler, which opens the reincarnation panel for every entry.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.leveldetail.BattleSession;

import org.anddev.andengine.ext.TouchAdapter;

class StageItemHandler extends TouchAdapter {

	final StageSelectScene owner;
	private final int index;

	StageItemHandler(StageSelectScene owner, int index) {
		super();
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 pTouchable) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		int contentId = 0;
		// Cases 0 to 10 follow the order of StageSelectScene.getItemNames, and entry 4 uses the
		// adventure_plan_panel string; any other index leaves contentId at 0.
		switch (index) {
		case 0:
			contentId = R.string.stage_select_against_sin_bounty_content;
			break;
		case 1:
			contentId = R.string.stage_select_against_sin_reincarnation_content;
			break;
		case 2:
			contentId = R.string.stage_select_against_sin_enshrine_content;
			break;
		case 3:
			contentId = R.string.stage_select_against_sin_adventure_content;
			break;
		case 4:
			contentId = R.string.adventure_plan_panel;
			break;
		case 5:
			contentId = R.string.stage_select_against_sin_junk_content;
			break;
		case 6:
			contentId = R.string.stage_select_against_sin_dead_hole_content;
			break;
		case 7:
			contentId = R.string.stage_select_against_sin_tiny_things_content;
			break;
		case 8:
			contentId = R.string.stage_select_against_sin_gold_room_content;
			break;
		case 9:
			contentId = R.string.stage_select_against_sin_shaft_content;
			break;
		case 10:
			contentId = R.string.stage_select_against_sin_treasure_locked_dungeon_content;
			break;
		}
		// With the five-argument constructor, the description is wrapped at 16 and left-aligned.
		MessageScene messageScene = new MessageScene(owner.host, owner.getItemNames()[index], false, GrandLineApplication.getInstance().getString(contentId), new ConfirmHandler(this));
		owner.host.switchScene((BattleSession) messageScene);
	}
}
