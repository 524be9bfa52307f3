/*
 * Adds a heartbeat to the base connection. connectSync reports success only once the server has
 * answered a heartbeat, and isConnected also requires the heartbeat to be alive. connectAsync
 * hands the blocking work to ConnectRunnable and ConnectTask. HeartBeatManager reports back
 * through the ConnectionListener methods, which wake the connecting thread or show a failure
 * dialog.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.net.ChannelFactory;

import org.anddev.andengine.ext.DebugLog;

public class GrandLineClient extends BaseClient implements ConnectionListener {
	
	
	private HeartBeatManager heartBeat;
	/**
	 * Built lazily on the first timeout and reused afterwards; package-visible so
	 * ConnectFailedDialogListener can close it.
	 */
	com.cyvelix.pirate.ui.BaseDialog connectDialog;
	/**
	 * connectSync waits on this lock, and onPing and onPong notify it.
	 */
	private final Object connectLock = new Object();

	
	private void showConnectDialog() {
		if(this.connectDialog == null) {
			this.connectDialog = new BaseDialog(GrandLineApplication.getInstance().getString(R.string.dialog_sys_tttle),
					GrandLineApplication.getInstance().getString(R.string.connect_failed), false);
			this.connectDialog.setListener(new ConnectFailedDialogListener(this));
		}

		this.connectDialog.close2();
	}

	@Override
	public void connectAsync(String ip, int port, SendCallback callback) {
		GrandLineApplication.getInstance().getHandler().post(new ConnectRunnable(this, callback, ip, port));
	}

	@Override
	public boolean isConnected() {
		boolean connected = false;
		// Read once into a local so that a concurrent connectSync cannot change it between the
		// null check and its use.
		HeartBeatManager hb = heartBeat;
		if(hb == null) {
			DebugLog.debug("GrandLineClient", "客户端连接状态,connected=false");
		} else {
			boolean superConnected = super.isConnected();
			boolean hearBeatIsAlive = hb.isAlive();
			if(superConnected && hearBeatIsAlive) {
				connected = true;
			}

			DebugLog.debug("GrandLineClient",
					"客户端连接状态,connected=" + connected + ",superConnected=" + superConnected + ",hearBeatIsAlive=" + hearBeatIsAlive);
		}

		return connected;
	}

	@Override
	public boolean connectSync(String ip, int port) {
		boolean connected = super.connectSync(ip, port);
		DebugLog.debug("GrandLineClient", "super.connected:" + connected);
		if(connected) {
			synchronized(this.connectLock) {
				// A new manager for each connect, since a stopped manager's cancelled Timer cannot
				// be restarted.
				this.heartBeat = new HeartBeatManager(this);
				this.heartBeat.start(this);
				DebugLog.debug("GrandLineClient", "mConnectLock wait...");
				
				try {
					// Released by the first heartbeat outcome, reply or failure, or else after 60
					// seconds. start sends the first heartbeat with no delay.
					this.connectLock.wait(60000L);
				} catch(InterruptedException e) {
					e.printStackTrace();
				}
				DebugLog.debug("GrandLineClient", "mConnectLock wait end");
			}
		}

		connected = this.isConnected();
		if(!connected) {
			// A failed attempt drops the heartbeat, so isConnected keeps reading false.
			if(this.heartBeat != null) {
				this.heartBeat.stop();
				this.heartBeat = null;
			}

		}
		return connected;
	}

	@Override
	public void disconnect() {
		HeartBeatManager hb = heartBeat;
		if(hb != null) {
			hb.stop();
		}

		super.disconnect();
	}

	@Override
	protected boolean isNetworkAvailable() {
		return GrandLineApplication.getInstance().isNetworkConnected();
	}

	@Override
	protected ChannelFactory createMessageHandler() {
		return new GrandLineMessageHandler();
	}

	@Override
	public void onConnected() {
	}

	@Override
	public void onTimeout() {
		this.showConnectDialog();
	}

	@Override
	public void onPing() {
		synchronized(this.connectLock) {
			this.connectLock.notify();
		}
	}

	@Override
	public void onPong() {
		synchronized(this.connectLock) {
			this.connectLock.notify();
		}
	}

}
