/*
 * SendCallback for the connect made before a request. On success it sends a command-6 request
 * carrying three ClientInfoProvider values in headers 10 to 12, with a ResponseHandler that holds
 * the original request for later. On any failure the listener gets send_failed with that original
 * request.
 */
package com.cyvelix.pirate.client;

class RequestSender implements SendCallback {
	
	
	final SendRequestManager owner;

	private final com.cyvelix.protocol.Request request;
	private final ClientListener listener;
	
	
	RequestSender(SendRequestManager owner, com.cyvelix.protocol.Request request, ClientListener listener) {
		this.owner = owner;
		this.request = request;
		this.listener = listener;
		
	}
	
	@Override
	public void onSuccess() {
		com.cyvelix.protocol.Request resultRequest = this.owner.gameConnection.createRequest(6);
		resultRequest.addHeader(new com.cyvelix.protocol.CSeq((byte) 10, this.owner.clientInfo.getDeviceId()));
		resultRequest.addHeader(new com.cyvelix.protocol.CSeq((byte) 11, this.owner.clientInfo.getTimestamp()));
		resultRequest.addHeader(new com.cyvelix.protocol.CSeq((byte) 12, this.owner.clientInfo.getRegion()));
		resultRequest.handler = this.owner.createResponseHandler(this.request, this.listener);

		try {
			this.owner.gameConnection.send(resultRequest);
		} catch(NetworkUnavailableException | NotConnectedException e) {
			this.listener.onError(ClientError.send_failed, this.request);
		}
	}

	@Override
	public void onFailure() {
		this.listener.onError(ClientError.send_failed, this.request);
	}

}
