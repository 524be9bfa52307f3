/*
 * Builds the text header that the client encoder sends first and the server decoder skips: a first
 * line, a Host line ending in the given port, and a blank line. It is encoded as GBK.
 */
package com.cyvelix.protocol.tgw;

import java.io.UnsupportedEncodingException;

public class TgwHeader {

	public static final String buildTgwHeader(int port){
		return "tgw_l7_forward\r\nHost: app.example:"+port+"\r\n\r\n";
	}
	
	public static final byte[] getTgwHeaderBytes(int port){
		try {
			// If the platform lacks GBK, the checked exception is printed and rethrown as a
			// RuntimeException.
			return buildTgwHeader(port).getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw new RuntimeException("GBK encoding is not supported!");
		}
	}
}
