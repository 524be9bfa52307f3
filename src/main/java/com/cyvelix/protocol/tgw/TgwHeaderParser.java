/*
 * Skips the TGW header from the front of a session's input, possibly across several buffers, by
 * counting how many header bytes have been consumed so far.
 */
package com.cyvelix.protocol.tgw;

import org.apache.mina.core.buffer.IoBuffer;

final class TgwHeaderParser {
	private int headerBytesParsed;
	private final int port;
	
	public TgwHeaderParser(int port){
		this.port = port;
	}
	
	public void parse(IoBuffer in){
		// Number of header bytes still to skip. It reaches 0 once the header is consumed, after
		// which parse leaves the buffer untouched.
		int i = TgwHeader.getTgwHeaderBytes(port).length - headerBytesParsed;
		if(i > 0){
			int j = in.remaining();
			// Say the header were 40 bytes. A first buffer with 25 remaining is consumed entirely,
			// leaving headerBytesParsed at 25. On the next call i is 15, so only 15 bytes are
			// skipped and the rest remain for the message parser.
			if(i <= j){
				in.position(i + in.position());
				headerBytesParsed = i + headerBytesParsed;
				TgwGameProtocolDecoder.log.info("tgw parse finished!!");
				return;
			}
			in.position(in.position()+j);
			headerBytesParsed = j + headerBytesParsed;
			return;
		}
	}
}
