/*
 * Lets the player pick figures and sell them, the sale value being the sum of their power.
 * onCommit turns the selection into figure indexes and, when FigureManager.hasLevelAtLeast(4, ...)
 * is true for those figures, asks first through a BaseDialog with a SaleConfirmListener; otherwise
 * it calls sellItems at once. sellItems opens a LoadingDialog and sends the indexes and total,
 * passing an IslandEnterCallback built on this panel and that dialog. handleSaleResult and
 * completeSale close out a reply, while sellWithGold credits the total as gold and drops the
 * selected figures locally.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.ext.DebugLog;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.partner.panel.LimitedPartnerPanel;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.panel.choice.ChoiceCountdownPanel;
import com.cyvelix.pirate.panel.choice.ChoicePanel;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.util.ArrayList;

public class SalePanel extends LimitedPartnerPanel {

	public SalePanel(GameMenuScene parent) {
		super(parent, GrandLineApplication.getInstance().getString(2131099682), 50);

		layoutPanel();
	}

	@Override
	public void onNextTurn() {
		AbstractHandler.cancelAll();
		host2.showRecruitPanel();
	}

	@Override
	public void onEnd() {
		super.onEnd();
		
		// Cleared after the superclass's end handling, so no picked figures carry over past onEnd.
		clearSelection();
	}

	private AbstractHandler createSaleCallback(final LoadingDialog dialog) {
		return new IslandEnterCallback(this, dialog);
	}

	@Override
	protected ChoicePanel createChoicePanel() {
		// The countdown panel gets the figure count and capacity as they are when it is built.
		return new ChoiceCountdownPanel(createRefreshListener(), createClearListener(), this.getFigureCount(), this.getCapacity());
	}

	@Override
	protected long getPrimaryValue() {
		// Sums getPower over the selection: powers 120 and 80 give 200, and an empty selection
		// gives 0.
		long sale = 0;
		for (int i = this.selectedFigures.size() - 1; i >= 0; i--) {
			Figure figure = getFigureOf(this.selectedFigures.get(i));
			sale += figure.getPower();

		}

		if (DebugLog.enabled) {
			DebugLog.debug("SalePanel", "getGold ... sale gold is " + sale);
		}

		return sale;
	}

	@Override
	protected long getSecondaryValue() {
		// A sale has no secondary amount, so this returns 0 for every selection.
		return 0;
	}

	void handleSaleResult(Response response, LoadingDialog dialog, int count) {

		FigureManager figureManager = GrandLineApplication.getInstance().getUserData();
		// Key 11 holds figure ids; each CSeq's int is looked up in the user data.
		ArrayList<CSeq> ids = response.getList((byte) 11);

		Figure[] figures = new Figure[ids.size()];
		for (int i = 0; i < ids.size(); i++) {
			figures[i] = figureManager.getFigure(ids.get(i).getInt());
		}

		// Runs before removal, so the selection is already empty when the figures are removed;
		// count is used only in the toast.
		completeSale(dialog, count);
		figureManager.removeFigures(figures);
	}
	
	void completeSale(LoadingDialog dialog, int count) {
		clearSelection();

		dialog.close();
		GrandLineApplication.getInstance().showToast(2131099828, count);
	}

	@Override
	public void onCommit() {
		// Both arrays are filled by position, so saleIds[i] is the index of figures[i]; an empty
		// selection gives empty arrays.
		int[] saleIds = new int[selectedFigures.size()];
		Figure[] figures = new Figure[selectedFigures.size()];
		for (int i = saleIds.length - 1; i >= 0; i--) {
			figures[i] = getFigureOf(selectedFigures.get(i));
			saleIds[i] = figures[i].getIndex();
		}

		// Selections that pass hasLevelAtLeast with 4 need confirmation first; all others are sold
		// without asking.
		if (FigureManager.getInstance().hasLevelAtLeast(4, figures)) {
			confirmSale(saleIds);
		} else {
			sellItems(saleIds);
		}
	}

	private void confirmSale(int[] saleIds) {
		BaseDialog dialog = new BaseDialog(getStringById(2131099929),
				getStringById(2131099941), true);
		SaleConfirmListener aSaleConfirmListener = new SaleConfirmListener(this, saleIds);
		dialog.setListener(aSaleConfirmListener);

		dialog.close2();
	}

	void sellItems(int[] saleIds) {

		LoadingDialog dialog = new LoadingDialog();
		try {
			// createScene sits inside the try, so if sending throws NetworkUnavailableException
			// the same dialog is closed in the catch.
			dialog.createScene();

			// getPrimaryValue is read here while the selection is still intact, so clearing it before this
			// call would send 0.
			SendRequestManagerHolder.getInstance().sendSaleFigure(saleIds, getPrimaryValue(), createSaleCallback(dialog), new MessageListener(dialog));

		} catch (NetworkUnavailableException e) {

			dialog.close();

			// The selection is left intact on this failure, so it can be committed again.
			GrandLineApplication.getInstance().showToastResource(2131099827);
		}

	}

	/**
	 * Sells locally: the total becomes gold, the selected figures are removed from user data, and
	 * the amount is shown in an InfoDialog.
	 */
	void sellWithGold(LoadingDialog dialog) {

		// The total is taken before selectedFigures.clear(), which would make getPrimaryValue return 0.
		long sale = this.getPrimaryValue();
		GrandLineApplication.getInstance().getSettingsData().addGold(sale);

		Figure[] figures = new Figure[this.selectedFigures.size()];
		int fixedIndex = this.selectedFigures.size() - 1;
		// Runs from size-1 down to 0, so each figure keeps its selection position in the array.
		for (int i = fixedIndex; i >= 0; i--) {
			figures[i] = getFigureOf(this.selectedFigures.get(i));
		}

		this.selectedFigures.clear();

		// The array was built before clear, so the removed figures are still known here.
		GrandLineApplication.getInstance().getUserData().removeFigures(figures);

		dialog.close();

		new InfoDialog(2131099822, sale).close2();
	}

}
