/*
 * Response message whose code byte is a status code.
 */
package com.cyvelix.protocol;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;

/**
 * <pre>
 * 协议应答消息
 */
public final class Response extends Message {
	private static final Logger LOG = LoggerFactory.getLogger("Response");
	
	/**
	 * Copies the request's Cseq header so the reply can be matched to its request. Without one, it
	 * only logs.
	 */
	public Response(Request request,StatusCode sc){
		super(sc.getCode());
		CSeq ti = request.getHeader(HeaderName.Cseq);
		if (ti != null) {
			addHeader(ti.copy());
		} else{
			LOG.verbose("Request has no Cseq Header!request:" + request);
		}
	}
	
	Response(StatusCode sc){
		super(sc.getCode());
	}
	
	public StatusCode getStatus(){
		return StatusCode.fromCode(super.getCode());
	}
}
