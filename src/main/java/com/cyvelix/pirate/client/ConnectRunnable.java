/*
 * GrandLineClient.connectAsync posts this to the application's Handler. When it runs, it starts a
 * new ConnectTask with one ConnectAttempt, so the blocking connect happens off the handler's
 * thread.
 */
package com.cyvelix.pirate.client;

class ConnectRunnable implements Runnable {
	
	
	final GrandLineClient owner;
	private final SendCallback callback;
	private final String host;
	private final int port;
	
	ConnectRunnable(GrandLineClient target, SendCallback cb, String host, int port) {
		this.owner = target;
		this.callback = cb;
		this.host = host;
		this.port = port;
	}

	@Override
	public void run() {
		(new ConnectTask(this.callback)).execute(new ConnectAction[]{new ConnectAttempt(this, host, port)});
	}

}
