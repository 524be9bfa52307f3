/*
 * Sends a command-0 request every 30 seconds on its own Timer thread and tracks whether the server
 * answers. A reply marks the link alive and refreshes the last-reply time. A failed heartbeat
 * turns alive off only once more than 90 seconds have passed since that time. Each reply or
 * failure notifies the listener through onPing or onPong, which GrandLineClient uses to end its
 * connect wait.
 */
package com.cyvelix.pirate.client;

import android.os.SystemClock;

import com.cyvelix.sip.Session;
import com.cyvelix.protocol.Request;

import java.util.TimerTask;

import org.anddev.andengine.ext.DebugLog;

public class HeartBeatManager {
	
	
	private final java.util.Timer timer = new java.util.Timer();
	private TimerTask task;
	private long lastHeartBeatTime = 0L;
	/**
	 * Volatile because the timer thread writes it while GrandLineClient.isConnected reads it from
	 * other threads.
	 */
	private volatile boolean alive = false;
	private boolean started = false;
	private final ConnectionListener listener;

	
	public HeartBeatManager(ConnectionListener listener) {
		this.listener = listener;
	}

	void onHeartBeatReply(BaseClient client) {
		this.updateLastTime();
		if(!this.alive) {
			this.alive = true;
			if(listener != null) {
				this.listener.onConnected();
			}
		}

		if(listener != null) {
			this.listener.onPing();
		}

	}

	void checkTimeout(BaseClient client) {

		long last = SystemClock.elapsedRealtime() - lastHeartBeatTime;
		// For example, with the last reply 95000 ms ago the log shows 95 s, and if alive was true
		// onTimeout fires once. Later failures find alive false and skip onTimeout.
		if(last > 90000L) {
			DebugLog.debug("HeartBeatManager", "超过" + last / 1000L + "s" + "没有成功收到心跳，客户端与服务器的连接已断开.");
			if(alive) {
				alive = false;
				if(listener != null) {
					this.listener.onTimeout();
				}
			}
		}

		if(this.listener != null) {
			this.listener.onPong();
		}

	}

	void sendHeartBeat(GrandLineClient client) {
		Session session = client.getSession();
		if(session == null) {
			DebugLog.debug("HeartBeatManager", "客户端Session关闭，取消发送心跳包!");
		} else {

			DebugLog.debug("HeartBeatManager", "发送心跳包...");
			Request request = client.createRequest(0);
			request.handler = new HeartBeatCallback(this, client);
			session.sendRequest(request);
		}
	}

	private void updateLastTime() {
		this.lastHeartBeatTime = SystemClock.elapsedRealtime();
	}

	public void start(GrandLineClient client) {
		if(this.started) {
			DebugLog.debug("HeartBeatManager", "心跳线程已经启动完毕，不需要再启动...");
		} else {
			this.started = true;
			lastHeartBeatTime = SystemClock.elapsedRealtime();
			this.task = new HeartBeatTask(this, client);
			this.timer.schedule(this.task, 0L, 30000L);
		}
	}

	public boolean isAlive() {
		return this.alive;
	}

	public void stop() {
		this.timer.cancel();
	}

}
