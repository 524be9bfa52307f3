/*
 * Partner lists keep one sort choice shared through the scene manager under the key "sort_type".
 * The constructor builds a sort button whose listener calls cycleSortType, and it attaches a label
 * showing the current choice to the title. Each press reads the stored code, advances it, writes
 * it back, then hands the new SortKey to applySortType. Subclasses read the choice through
 * currentSortType and redraw the label with refreshSortLabel.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.j.sort.SortKey;
import com.cyvelix.pirate.ui.ButtonType;

import org.anddev.andengine.ext.ag;
import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.ui.AndButton;

public abstract class SubPartnerPanel extends BaseDetailScene {
	private final float labelMargin = 25;
	private final AndButton sortButton;
	private final ag sortLabel;
	
	/**
	 * Indexed directly by the stored sort code, so the entry order must follow the codes used
	 * under "sort_type".
	 */
	private final String[] sortLabels = {
			getStringById(R.string.def), 
			getStringById(R.string.level), 
			getStringById(R.string.star),
			getStringById(R.string.quality), 
			getStringById(R.string.from_level), 
			getStringById(R.string.hire_cost)
	};
	
	public SubPartnerPanel(GameMenuScene context, String title) {
		super(context, title);
		
		sortButton = createSortButton();
		sortLabel = TextFactory.createText(sortLabels[getSortIndex()], FontType.font5, -5f);
		sortLabel.e(this.title.h_() - sortLabel.h_() - labelMargin, (this.title.i_() - sortLabel.i_()) / 2);
		this.title.d(sortLabel);

		onHelperChanged(sortButton);
	}

	/**
	 * The code wraps from the last SortKey position back to 0: with six keys, code 5 becomes 0 and
	 * code 2 becomes 3. The new code is stored before applySortType runs, so anything that reads
	 * currentSortType during that call sees the new key.
	 */
	void cycleSortType() {
		int sortValue = getSortIndex();
		if(sortValue == SortKey.values().length - 1) {
			sortValue = 0;
		}else {
			sortValue += 1;
		}
		
		if (DebugLog.enabled) {
			DebugLog.debug("SubPartnerPanel", "onSortClick ... sortValue is " + sortValue);
		}
		
		SortKey key = SortKey.fromCode(sortValue);
		onEvent(key);
		applySortType(key);
	}
	
	private void onEvent(SortKey sortKey) {
		GrandLineApplication.getInstance().getSceneManager().putInt("sort_type", sortKey.getCode());
	}


	private AndButton createSortButton() {
		AndButton button = ButtonFactory.createStyledButton(ButtonType.btn_0, getStringById(R.string.sort), FontType.font5, -5f);
		button.setButtonListener(new SortButtonListener(this));
		return button;
	}
	
	/**
	 * Every read goes through the scene manager, so panels sharing it see the same sort choice.
	 */
	private int getSortIndex() {
		return GrandLineApplication.getInstance().getSceneManager().getIntOrZero("sort_type");
	}
	
	/**
	 * Returns the current sort type.
	 */
	protected SortKey currentSortType() {
		return SortKey.fromCode(getSortIndex());
	}
	
	/**
	 * Updates the sort label according to the sort index.
	 */
	protected void refreshSortLabel() {
		sortLabel.a(sortLabels[getSortIndex()]);
	}
	
	/**
	 * Protected so subclasses can replace how a sort change is applied. By default the key is
	 * passed to the user data's notifyEvent.
	 */
	protected void applySortType(SortKey key) {
		GrandLineApplication.getInstance().getUserData().notifyEvent(key);
	}

}
