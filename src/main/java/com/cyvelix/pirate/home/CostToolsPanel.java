/*
 * Panel that holds a cost label and a LinearLayout of card views. setCost rewrites the label and
 * places it again. setTools hands a CostToolsUpdater to the engine, and that updater fills the
 * list, giving each card a listener from createItem.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.ui.LabelText;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.TouchAdapter;
import org.anddev.andengine.ext.layout.LinearLayout;

public class CostToolsPanel extends d {
	private LabelText cost;
	final LinearLayout list;
	final GameMenuScene scene;
	final BattleSession figure;

	public CostToolsPanel(final GameMenuScene scene, final BattleSession figure, String labelCost) {
		super(0, 0, 746, 218, GrandLineApplication.getTextureRegion("cost_tools_bg.png"));
		this.scene = scene;
		this.figure = figure;
		list = new LinearLayout(false, 10);
		cost = new LabelText(labelCost, FontType.font6, "0", FontType.font6);
		// Calling setCost here also runs its placement step for the initial value.
		setCost(0);
		d(cost);
		list.e(42, 55);
		d(list);
	}

	TouchAdapter createItem(final CardItem item) {
		return new CostToolButtonListener(this, item);
	}

	public void setCost(long value) {
		cost.setText(String.valueOf(value));
		// x is h_() less 40 less the label width, recomputed for each new text. For example, if
		// h_() gave 746 and the width were 60, x would be 646.
		cost.e(h_() - 40 - cost.getWidth(), 20);
	}

	public void setTools(final FigureCardView[] items, final CardItem[] cards, final boolean unavailable) {
		// The arrays and the flag are stored in the CostToolsUpdater as references, not copies,
		// and are read only when its run method executes.
		GrandLineApplication.getInstance().getEngine().a(new CostToolsUpdater(this, items, cards, unavailable));
	}

	public e getList() {
		return list;
	}

}
