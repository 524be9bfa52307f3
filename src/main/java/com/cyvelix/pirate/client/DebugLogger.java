package com.cyvelix.pirate.client;

import org.anddev.andengine.ext.DebugLog;

/**
 * Every level is gated on d_2.a, so when it is false nothing is logged; debug and error both go
 * through d_2.b.
 */
class DebugLogger implements com.cyvelix.log.Logger {
	private final String tag ;

	
	public DebugLogger(String tag) {
		this.tag = tag;
	}

	@Override
	public void info(String msg) {
		if(DebugLog.a) {
			DebugLog.c(tag, msg);
		}
		
	}

	@Override
	public void error(String msg, Throwable e) {
		
		if(DebugLog.a) {
			DebugLog.b(tag, msg, e);
		}
		
	}

	@Override
	public void debug(String msg) {
		
		if(DebugLog.a) {
			DebugLog.b(tag, msg);
		}
	}

	@Override
	public void warn(String msg) {
		
		if(DebugLog.a) {
		DebugLog.d(tag, msg);
		}
	}

	@Override
	public void verbose(String msg) {
		if(DebugLog.a) {
			DebugLog.e(tag, msg);
		}
	}

}
