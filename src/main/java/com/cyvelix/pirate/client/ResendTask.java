/*
 * Passed to onResponse as nextAction. run sends the original request over the same connection and
 * reports send_failed with it if the network or connection check throws.
 */
package com.cyvelix.pirate.client;

class ResendTask implements ResendCallback {
	
	
	final ResponseHandler owner;

	private final com.cyvelix.protocol.Request request;
	private final ClientListener listener;
	
	
	ResendTask(ResponseHandler owner, com.cyvelix.protocol.Request request, ClientListener listener) {
		this.owner = owner;
		this.request = request;
		this.listener = listener;
	}


	@Override
	public void run() {
		try {
			this.owner.owner.gameConnection.send(this.request);
		} catch(NetworkUnavailableException | NotConnectedException e) {
			this.listener.onError(ClientError.send_failed, this.request);
		}
	}

}
