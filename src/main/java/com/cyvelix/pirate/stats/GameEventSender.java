/*
 * Sends each game event to two reporters, the statistics and analytics managers taken from the
 * application. Both calls pass the activity captured at construction. The instance is built when
 * the class loads, so the activity is whatever the application returns at that moment. The two
 * overloads differ only by an extra label.
 */
package com.cyvelix.pirate.stats;

import com.cyvelix.manager.GameEventReporter;
import com.cyvelix.manager.StatisticsReporter;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.GameActivity;

public class GameEventSender {

	private static final GameEventSender instance = new GameEventSender();
	
	private final GameActivity activity;
	
	private final StatisticsReporter statistics;
	
	private final GameEventReporter analytics;
	
	private final String tag = "SendGameEventManager";
	
	private GameEventSender(){
		final GrandLineApplication app = GrandLineApplication.getInstance();
		activity = app.getActivity();
		statistics = app.getSoundManager();
		analytics = app.getMusicManager();
	}
	
	public static GameEventSender getInstance(){
		return instance;
	}
	
	/**
	 * 发送事件
	 */
	public void sendGameEvent(final String eventId) {
		if(DebugLog.enabled){
			DebugLog.debug(tag, "sendGameEvent... eventId="+eventId);
		}
		// The same id goes to both reporters in turn, statistics first.
		statistics.sendEvent(activity, eventId);
		analytics.sendEvent(activity,eventId);
	}
	

	public void sendGameEvent(final String actionId, final String object){
		if(DebugLog.enabled){
			DebugLog.debug(tag, "sendGameEvent... eventId="+actionId+", label="+object);			
		}
		statistics.sendEvent(activity, actionId, object);
		analytics.sendEvent(activity,actionId,object);
	}
}
