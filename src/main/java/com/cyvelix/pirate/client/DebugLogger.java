/*
 * Adapts the Logger interface to DebugLog under a fixed tag and drops every message while
 * DebugLog.enabled is false. Levels are remapped: info goes to DebugLog.debug, debug to
 * DebugLog.info, and error to DebugLog.debug with the throwable.
 */
package com.cyvelix.pirate.client;

import org.anddev.andengine.ext.DebugLog;

class DebugLogger implements com.cyvelix.log.Logger {
	private final String tag ;

	
	public DebugLogger(String tag) {
		this.tag = tag;
	}

	@Override
	public void info(String msg) {
		if(DebugLog.enabled) {
			DebugLog.debug(tag, msg);
		}
		
	}

	@Override
	public void error(String msg, Throwable e) {
		
		if(DebugLog.enabled) {
			DebugLog.debug(tag, msg, e);
		}
		
	}

	@Override
	public void debug(String msg) {
		
		if(DebugLog.enabled) {
			DebugLog.info(tag, msg);
		}
	}

	@Override
	public void warn(String msg) {
		
		if(DebugLog.enabled) {
		DebugLog.warning(tag, msg);
		}
	}

	@Override
	public void verbose(String msg) {
		if(DebugLog.enabled) {
			DebugLog.verbose(tag, msg);
		}
	}

}
