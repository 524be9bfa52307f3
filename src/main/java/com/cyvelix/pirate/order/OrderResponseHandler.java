/*
 * Handles the server's reply to an order-id request. An OK reply with sub-status 0 closes the
 * dialog, starts payment through the platform SDK with the returned order id, then notifies the
 * OrderCallback. Every other outcome goes through OrderSender.failOrder with a message for its
 * case. Sub-statuses 1 and 2 put an integer from field 12 in their message, an unknown sub-status
 * puts the code itself, and a non-OK response puts its status code.
 */
package com.cyvelix.pirate.order;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.sdk.PlatformSdkHolder;
import com.cyvelix.pirate.sdk.SdkCallback;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import org.anddev.andengine.ext.DebugLog;

class OrderResponseHandler extends AbstractHandler {
	
	private final LoadableScene waitDialog;
	private final OrderCallback callback;
	private final int sellerItemId;
	private final int quantity;
	private final SdkCallback listener;
	
	OrderResponseHandler(LoadableScene waitDialog,
			OrderCallback callback, int sellerItemId, int quantity,
			SdkCallback listener) {
		this.waitDialog = waitDialog;
		this.callback = callback;
		this.sellerItemId = sellerItemId;
		this.quantity = quantity;
		this.listener = listener;
	}
	
	@Override
	public void onFailure(Transaction tsx) {
		// A transport failure gets the generic abort message and no status code.
		OrderSender.failOrder(waitDialog, GrandLineApplication.getInstance().getString(R.string.order_abort), callback);
	}

	@Override
	public void onResponse(Transaction tsx) {
		Response response = tsx.getResponse();
		
		if (response.getStatus() == StatusCode.OK) {
			// Field 10 holds the order sub-status as a byte; fields 11 and 12 are read only in the
			// branches that need them.
			byte status = response.getSeq((byte) 10).getByte();
			
			if (status == 0) {
				String orderId = response.getSeq((byte) 11).getString();
				DebugLog.debug(OrderSender.TAG, "orderId=" + orderId);
				waitDialog.close();
				// pay is called before onSuccess, so the callback sees the order id only after pay
				// has returned.
				PlatformSdkHolder.getInstance().pay(GrandLineApplication.getInstance().getActivity(),
						orderId, sellerItemId, quantity, listener);
				if (callback != null) {
					callback.onSuccess(orderId);
				}
			} else if (status == 1) {
				OrderSender.failOrder(waitDialog,
						GrandLineApplication.getInstance().getString(R.string.order_limit, response.getSeq((byte) 12).getIntValue()),
						callback);
			} else if (status == 2) {
				OrderSender.failOrder(waitDialog,
						GrandLineApplication.getInstance().getString(R.string.order_forbidden, response.getSeq((byte) 12).getIntValue()),
						callback);
			} else {//不能识别购买状态
				OrderSender.failOrder(waitDialog,
						GrandLineApplication.getInstance().getString(R.string.order_exception, status),
						callback);
			}
		} else { //未知异常
			OrderSender.failOrder(waitDialog,
					GrandLineApplication.getInstance().getString(R.string.order_fail, response.getStatus().getCode()),
					callback);
		}
	}
}
