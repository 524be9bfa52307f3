/*
 * Client-side encoder that prefixes a session's outgoing stream with the TGW header once, then
 * writes each message's bytes. A session attribute flag records whether the header has already
 * gone out.
 */
package com.cyvelix.protocol.tgw;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.Message;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class TgwGameProtocolEncoder extends ProtocolEncoderAdapter{
	private static final Logger log = LoggerFactory.getLogger("TGWGameProtocolEncoder");
	private final int port;
	
	public TgwGameProtocolEncoder(int port) {
		this.port = port;
	}

	/**
	 * The header depends only on port, so every session gets the same bytes.
	 */
	private void writeTgwHeader(ProtocolEncoderOutput out) {
		log.info("send TGW Header!");
		byte[] b = TgwHeader.getTgwHeaderBytes(port);
		IoBuffer buf = IoBuffer.allocate(b.length);
		buf.put(b);
		buf.flip();
		out.write(buf);
	}

	@Override
	public void encode(IoSession session, Object message,
			ProtocolEncoderOutput out) {
		log.debug("encoding message ...");
		// The attribute defaults to false, so a session's first encode call sees false.
		boolean tgwSend = ((Boolean)session.getAttribute(
                "__SESSION_KEY_TGW_SEND", false)).booleanValue();
        if(!tgwSend)
        {
            // The header is written before the first message so that it comes first on the wire.
            // The flag is then set so later calls skip it.
            writeTgwHeader(out);
            session.setAttribute("__SESSION_KEY_TGW_SEND", true);
        }
        
        Message msg = (Message)message;
		byte[] b = msg.toBytes();
		IoBuffer buf = IoBuffer.allocate(b.length, false);
		buf.put(b);
		buf.flip();
		out.write(buf);
	}
}
