/*
 * Binds a host and port to the client's connectSync so that ConnectTask can run it on its
 * background thread. The call goes to the GrandLineClient override, which also starts the
 * heartbeat.
 */
package com.cyvelix.pirate.client;

class ConnectAttempt implements ConnectAction {
	
	
	final ConnectRunnable owner;
	private final String host;
	private final int port;
	
	ConnectAttempt(ConnectRunnable owner, String host, int port) {
		this.owner = owner;
		this.host = host;
		this.port = port;
	}

	@Override
	public boolean connect() {
		return this.owner.owner.connectSync(this.host, this.port);
	}

}
