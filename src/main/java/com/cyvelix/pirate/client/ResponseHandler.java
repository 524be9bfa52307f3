package com.cyvelix.pirate.client;

import com.cyvelix.protocol.AbstractHandler;

/**
 * Turns the outcome of the command-6 request into one listener call. An OK status with result byte
 * 0 gives onResponse plus a ResendTask for the original request; every other outcome gives
 * onError.
 */
class ResponseHandler extends AbstractHandler {
	
	
	final SendRequestManager owner;
	private final ClientListener listener;
	private final com.cyvelix.protocol.Request request;


	ResponseHandler(SendRequestManager owner, ClientListener listener, com.cyvelix.protocol.Request request) {
		this.owner = owner;
		this.listener = listener;
		this.request = request;
	}

	@Override
	public void onOpen(com.cyvelix.sip.Transaction transaction) {
		// onOpen is treated as a send failure.
		this.listener.onError(ClientError.send_failed, this.request);
	}

	@Override
	public void onClose(com.cyvelix.sip.Transaction transaction) {
		com.cyvelix.protocol.Response response = transaction.getResponse();
		if(response.getStatus() == com.cyvelix.protocol.StatusCode.OK) {
			// The result byte in header 10: 0 succeeds, 1 maps to session_id_error, and any other
			// value, say 2, maps to send_failed.
			byte code = response.getByteHeader((byte)10);
			if(code == 0) {
				this.listener.onResponse(response, new ResendTask(this, this.request, this.listener));
			}
			else if(code == 1) {
				this.listener.onError(ClientError.session_id_error, this.request);
			}
			else {
				this.listener.onError(ClientError.send_failed, this.request);
			}
		}
		else {
			this.listener.onError(ClientError.send_failed, this.request);
		}
	}

}
