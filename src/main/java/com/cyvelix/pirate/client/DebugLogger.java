package com.cyvelix.pirate.client;

import org.anddev.andengine.ext.d_2;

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
		if(d_2.a) {
			d_2.c(tag, msg);
		}
		
	}

	@Override
	public void error(String msg, Throwable e) {
		
		if(d_2.a) {
			d_2.b(tag, msg, e);
		}
		
	}

	@Override
	public void debug(String msg) {
		
		if(d_2.a) {
			d_2.b(tag, msg);
		}
	}

	@Override
	public void warn(String msg) {
		
		if(d_2.a) {
		d_2.d(tag, msg);
		}
	}

	@Override
	public void verbose(String msg) {
		if(d_2.a) {
			d_2.e(tag, msg);
		}
	}

}
