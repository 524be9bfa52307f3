/*
 * Supplies DebugLogger instances, each named by the given string or, for a class, by its simple
 * name without package.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerProvider;

public class DebugLoggerProvider implements LoggerProvider {

	@Override
	public Logger getLogger(Class clazz) {
		return new DebugLogger(clazz.getSimpleName());
	}

	@Override
	public Logger getLogger(String name) {
		return new DebugLogger(name);
	}

}
