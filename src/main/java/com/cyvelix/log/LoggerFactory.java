/*
 * Hands out loggers from a single static provider. setProvider must run before any getLogger call,
 * including the static logger fields of classes as they load, because provider starts out null.
 */
package com.cyvelix.log;

/**
 * Logger Factory
 *
 */
public class LoggerFactory 
{
	private static LoggerProvider provider;
	
	public final static Logger getLogger(Class clazz)
	{
		return provider.getLogger(clazz);
	}
	
	public final static Logger getLogger(String name)
	{
		return provider.getLogger(name);
	}
	
	public static void setProvider(LoggerProvider _provider)
	{
		provider = _provider;
	}
}
