/*
 * Menu page of eleven stage entries, each opened by a StageItemHandler with its index. A default
 * button sits ahead of the title and calls onNextTurn through a BackHandler, and onNextTurn opens
 * the combine panel instead of showing the inherited notice.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.ElementProvider;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.MenuPanelList;

import org.anddev.andengine.ext.TouchAdapter;

public class StageSelectScene extends ItemMenuScene {

	/**
	 * Initialized only after the ItemMenuScene constructor has built the list, so getItemNames and
	 * createItemHandler must not use it.
	 */
	private AndButton menuButton = ButtonFactory.createDefaultButton();

	public StageSelectScene(GameMenuScene panelHost) {
		super(panelHost, getString6(2131099705));
		menuButton.setButtonListener(new BackHandler(this));
		// Index 0 inserts the button before the title, which the PageScene constructor put first.
		addContentAt(menuButton, 0);
	}

	@Override
	public org.anddev.andengine.d.d.e[] getEnemies() {
		return new org.anddev.andengine.d.d.e[] {menuButton, itemList};
	}

	@Override
	public void onNextTurn() {
		host.showCombinePanel();
	}

	@Override
	protected String[] getItemNames() {
		// The order must stay in step with the switch in StageItemHandler, which maps these same
		// indices to descriptions.
		String[] itemNames = {getString6(R.string.stage_select_against_sin_bounty),
		                      getString6(R.string.stage_select_against_sin_reincarnation),
		                      getString6(R.string.stage_select_against_sin_enshrine),
		                      getString6(R.string.leveldetail_adventure_story),
		                      getString6(R.string.leveldetail_adventure_battle),
		                      getString6(R.string.stage_select_against_sin_junk),
		                      getString6(R.string.stage_select_against_sin_dead_hole),
		                      getString6(R.string.stage_select_against_sin_tiny_things),
		                      getString6(R.string.stage_select_against_sin_gold_room),
		                      getString6(R.string.stage_select_against_sin_shaft),
		                      getString6(R.string.stage_select_against_sin_treasure_locked_dungeon)};
		return itemNames;
	}

	@Override
	protected TouchAdapter createItemHandler(int index) {
		return new StageItemHandler(this, index);
	}

	@Override
	protected ElementProvider createItemSource() {
		// Passes false as an extra MenuPanelList argument, unlike the two-argument list that
		// ItemMenuScene builds.
		return new MenuPanelList(getItemNames(), createItemHandlers(), false);
	}
}
