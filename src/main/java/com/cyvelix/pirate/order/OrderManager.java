/*
 * Singleton that confirms a purchase by querying the server for the order's status and applying
 * the result. selectOrder stores the SDK callback, shows the shared loading dialog, resets the
 * attempt counter and sends the first query. SelectOrderHandler reads each reply and, while the
 * order is still pending, schedules SelectOrderRetry to send again. On success onOrderSucceeded
 * updates the player's money and total charge, notifies the stored callback, shows a summary
 * dialog and records income and items. listener and attempts are shared mutable state, so a new
 * selectOrder call replaces the callback and resets the count for any query still in flight.
 */
package com.cyvelix.pirate.order;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.stage.FigureTable;
import com.cyvelix.pirate.stats.RewardSource;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.sdk.SdkCallback;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;

import java.util.ArrayList;

import org.anddev.andengine.ext.DebugLog;

public class OrderManager {
	static final String TAG = OrderManager.class.getSimpleName();
	
    private static final OrderManager INSTANCE = new OrderManager();
    
    SdkCallback listener;
    
    /**
     * Counts status queries for the current order: it starts at 1, is reset in selectOrder, and
     * SelectOrderHandler compares it against 3.
     */
    int attempts = 1;
    
    private final LoadableScene waitDialog = new LoadingDialog();

    private OrderManager() {
        
    }

    public static OrderManager getInstance() {
        return INSTANCE;
    }
    
    void sendSelectOrder(String sellerItemId,
            final LoadableScene waitDialog) {
        DebugLog.debug(TAG, "sendSelectOrderRequest.... times=" + attempts);
        
        // The handler and message listener are built with the waitDialog field, and the parameter
        // is used only in the catch below; in every shown call both are the same dialog.
        try {
            SendRequestManagerHolder.getInstance().sendSelectOrderStatus(sellerItemId,
            		createResponseHandler(sellerItemId, this.waitDialog),
            		new MessageListener(this.waitDialog));
        } catch (NetworkUnavailableException e) {
            waitDialog.close();
            GrandLineApplication.getInstance().showToastResource(R.string.network_unavailable);
        }
    }
    
    private AbstractHandler createResponseHandler(String sellerItemId,
    		final LoadableScene waitDialog) {
    	return new SelectOrderHandler(this,
    			waitDialog, sellerItemId);
    }
    
    /** 购买请求完成 */
    public void onOrderSucceeded(final LoadableScene waitDialog,
    		int charge, long money, long vgiftMoney,
    		int[] quantities, String[] sellerItemIds, ArrayList figureIds) {
    	GamePlayerManager gm = GamePlayerManager.getInstance();
		// setMoney receives vgiftMoney, while money only feeds the hint text and the recorded
		// income.
		gm.setMoney(vgiftMoney);
		if (waitDialog != null) {
			waitDialog.close();
		}
		if (listener != null) {//成功
			listener.onPermissionsResult(quantities, sellerItemIds);
		}

		// 提示信息
		StringBuffer hint = new StringBuffer();
		hint.append(GrandLineApplication.getInstance().getString(R.string.buy_success));
		if (money > 0) {
			hint.append(GrandLineApplication.getInstance().getString(
					R.string.buy_success_money, money)).append(","); //$NON-NLS-1$
		}
		if (figureIds != null) {
			FigureTable table = GrandLineApplication.getInstance()
					.getTableFacade().figureAttributeTable;
			for (int i = 0, n = figureIds.size(); i < n; i++) {
				// Each figureIds element is cast to CSeq, and its long value is looked up in the
				// figure attribute table to get a display name.
				hint.append(GrandLineApplication.getInstance().getString(
						R.string.buy_success_figure, //$NON-NLS-1$
						table.getName(((CSeq)figureIds.get(i)).getLongValue())
						)).append(","); //$NON-NLS-1$
			}
		}
		// substring drops the final character, which is the comma appended after the last money or
		// figure fragment.
		new InfoDialog(hint.substring(0, hint.length() - 1)).close2();
		gm.setTotalCharge(gm.getTotalCharge() + charge);

		GrandLineApplication.getInstance().getSoundManager().recordIncome(money,
				RewardSource.buy.getLabel());
		// Each seller item id is recorded once, whatever its quantity.
		for (String sell : sellerItemIds) {
			GrandLineApplication.getInstance().getSoundManager().addItem(sell);
		}
    }
    
    public void selectOrder(
            final String sellerItemId, final SdkCallback tool) {
        listener = tool;
        // The dialog is shown before the first send; the response handler closes it on every final
        // outcome, but not while it schedules a retry.
        waitDialog.createScene();
        attempts = 1;
        sendSelectOrder(sellerItemId, waitDialog);
    }

}
