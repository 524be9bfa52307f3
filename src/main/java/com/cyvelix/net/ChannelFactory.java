package com.cyvelix.net;

import com.cyvelix.sip.Session;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;

/**
 * One callback per parsed request, given its session and a response object.
 */
public interface ChannelFactory {
	
	/**
	 * Called when the <strong>request</strong> is parsed from the <strong>session</strong>.
	 */
	public ItemList handle(Session session, Request request, Response response);
}
