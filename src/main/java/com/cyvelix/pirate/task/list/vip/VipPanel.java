/*
 * Detail scene titled by R.string.detail_4 that holds a vertical ScrollableLinearList of VIP rows
 * from VipListAdapter. onNextTurn goes to the rank panel unless setSelectedTarget has stored a
 * BattleSession, in which case the host switches to that session.
 */
package com.cyvelix.pirate.task.list.vip;

import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.leveldetail.BattleSession;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.ui.Orientation;

public class VipPanel extends BaseDetailScene {
	private BattleSession selectedTarget;
	private final ScrollableLinearList itemList;

	public VipPanel(GameMenuScene host) {
		super(host, GrandLineApplication.getInstance().getString(R.string.detail_4));
		// The list height is this scene's i_ minus getContentBottom(); its width, 685, equals the
		// width each VipLevelItem passes to its super constructor.
		itemList = new ScrollableLinearList(685, (int) (i_() - getContentBottom()), true, Orientation.vertical,
				new VipListAdapter(host));
		itemList.e((h_() - itemList.h_()) / 2, getContentBottom());
		addFront((c_2) itemList);
	}

	public void setSelectedTarget(BattleSession selectedTarget) {
		this.selectedTarget = selectedTarget;
	}

	@Override
	public void onNextTurn() {
		if (selectedTarget == null) {
			host.showRankPanel();
		} else {
			host.switchScene(selectedTarget);
		}
	}

	@Override
	protected org.anddev.andengine.d.d.e[] createChildren() {
		return new org.anddev.andengine.d.d.e[] { itemList };
	}
}
