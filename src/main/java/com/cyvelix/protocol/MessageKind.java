package com.cyvelix.protocol;

/**
 * <pre>
 * 协议类型，区分请求和应答
 */
public enum MessageKind {
	/**
	 * The parser tells these apart by the first byte's top bit.
	 */
	Request,Response;
}
