/*
 * Logging contract with one method per level; only error takes a Throwable as well as the message.
 */
package com.cyvelix.log;

/**
 * Logging Interface
 *
 */
public interface Logger 
{
	public void info(final String msg);
	
	public void error(final String msg, final Throwable throwable);
	
	public void debug(final String msg);

	public void warn(final String msg);

	public void verbose(final String msg);
}
