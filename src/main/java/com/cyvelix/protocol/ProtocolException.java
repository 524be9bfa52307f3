/*
 * Checked exception thrown by the parser for malformed or oversized input.
 */
package com.cyvelix.protocol;

/**
 * 协议转换解析异常。
 */
@SuppressWarnings("serial")
public final class ProtocolException extends Exception{
	public ProtocolException() {
		super("\u534f\u8bae\u8f6c\u6362\u51fa\u9519");
	}
	public ProtocolException(String s) {
		super(s);
	}
}
