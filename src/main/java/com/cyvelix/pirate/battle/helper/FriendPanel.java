package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.menu.ItemMenuScene;
import org.anddev.andengine.ext.TouchAdapter;
import org.anddev.andengine.ext.ui.ElementProvider;

/**
 * The friends hub: my friends, and the friend requests with the pending count as a badge.
 */
public class FriendPanel extends ItemMenuScene {

	public FriendPanel(GameMenuScene host) {
		super(host, getString6(R.string.friend));
	}

	@Override
	protected String[] getItemNames() {
		// The request label must equal HelperLabelList's self-helper string to get the badge.
		return new String[] { getString6(R.string.my_friend), getString6(R.string.friend_request) };
	}

	@Override
	protected ElementProvider createItemSource() {
		return new HelperLabelList(getItemNames(), createItemHandlers());
	}

	@Override
	protected TouchAdapter createItemHandler(final int index) {
		return new TouchAdapter() {
			@Override
			public void onPress(org.anddev.andengine.d.e.a_2 component) {
				GrandLineApplication.playSoundEffect("tap.ogg");
				if (index == 0) {
					host.showTreasurePanel();
				} else {
					host.openSkillPanel();
				}
			}
		};
	}
}
