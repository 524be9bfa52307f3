/*
 * Receives each request's outcome: either a response with an action that resends the request, or
 * an error kind.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;

public interface ClientListener {
	void onResponse(Response response, ResendCallback nextAction);

	void onError(ClientError error, Request request);
}
