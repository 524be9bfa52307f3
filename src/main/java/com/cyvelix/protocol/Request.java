/*
 * Request message whose code is the command id. copy builds new header objects with the same type
 * and value, and clone delegates to copy.
 */
package com.cyvelix.protocol;

import java.util.ArrayList;

/**
 * <pre>
 * 协议请求消息
 */
public class Request extends Message {
	public Handler2 handler;

	public Request(){
		this((byte)0);
	}
	public Request(byte cmd){
		super(cmd);
		
	}
	@Override
	public Object clone(){
		return this.copy();
	}
	public byte getType(){
		return super.getCode();
	}
	public Request copy(){
		Request r=new Request(getCode());
		for(CSeq ti:(ArrayList<CSeq>) getHeaders()){
			r.addHeader(new CSeq(ti.type,ti.getValue()));
		}
		return r;
	}
}
