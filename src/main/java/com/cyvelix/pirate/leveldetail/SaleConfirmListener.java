/*
 * Answers the dialog raised by SalePanel.confirmSale: positive closes it and sells the stored ids
 * through sellItems, while negative closes it and clears the panel's selection.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

class SaleConfirmListener extends DialogListener {

	final SalePanel			sale;
	private final int[]		ids;

	SaleConfirmListener(SalePanel sale, int[] saleIds) {
		this.sale = sale;
		this.ids = saleIds;
	}

	@Override
	public void onPositive(DialogController controller) {
		controller.close();
		sale.sellItems(ids);
	}

	@Override
	public void onNegative(DialogController controller) {
		controller.close();
		sale.clearSelection();
	}
}
