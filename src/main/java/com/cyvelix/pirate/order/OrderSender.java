/*
 * Requests an order id from the configured server for a seller item and quantity, showing a new
 * loading dialog for each request. OrderResponseHandler handles the reply and opens the SDK
 * payment on success. failOrder is the shared failure path: it closes the dialog, notifies the
 * callback and shows the reason.
 */
package com.cyvelix.pirate.order;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.sdk.SdkCallback;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.protocol.AbstractHandler;

/**
 * 向服务器发送购买道具请求 */
public class OrderSender {
	static final String TAG = OrderSender.class.getSimpleName();
	
	private static AbstractHandler createHandler(int sellerItemId,
			int quantity, LoadableScene waitDialog, OrderCallback callback,
			SdkCallback listener) {
		return new OrderResponseHandler(waitDialog, callback, sellerItemId,
				quantity, listener);
	}

	public static void sendOrder(int sellerItemId, int quantity, OrderCallback callback,
			final com.cyvelix.pirate.sdk.SdkCallback listener) {
		final LoadableScene waitDialog = new LoadingDialog();
		try {
			SendRequestManagerHolder.getInstance().sendRequestOrderId(
					GameConfig2.getInstance().getServerUrl(),
					sellerItemId,
					(byte) 0,
					createHandler(sellerItemId, quantity, waitDialog, callback,
							listener),
					new MessageListener(waitDialog)
			);

			// The dialog is created only after the send returns; if sending throws
			// NetworkUnavailableException, no dialog appears and only a toast is shown.
			waitDialog.createScene();

		} catch (NetworkUnavailableException e) {
			GrandLineApplication.getInstance().showToastResource(R.string.network_unavailable);
		}
	}

    public static void sendOrderWithoutCallback(int sellerItemId, int quantity,
    		final com.cyvelix.pirate.sdk.SdkCallback tool) {
        // With no OrderCallback, the handler skips both the onSuccess and onFailure notifications.
        sendOrder(sellerItemId, quantity, null, tool);
    }

    static void failOrder(LoadableScene waitDialog, String reason,
    		OrderCallback callback) {
    	waitDialog.close();
		if (callback != null) {
			callback.onFailure();
		}
		new InfoDialog(
				reason)
				.close2();
	}
}
