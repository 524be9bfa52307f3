package com.cyvelix.log;

/**
 * Defines interface to create loggers.
 *
 */
public interface LoggerProvider 
{
	/**
	 * Backs LoggerFactory, so lookups by class and by name are both required.
	 */
	public Logger getLogger(final Class clazz);
	
	public Logger getLogger(final String name) ;
}
