/*
 * MINA encoder that writes each Message's toBytes() to the wire unchanged, with no framing or
 * prefix added.
 */
package com.cyvelix.protocol.game;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.Message;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class GameProtocolEncoder extends ProtocolEncoderAdapter{
	private static final Logger log = LoggerFactory.getLogger("GameProtocolEncoder");
	@Override
	public void encode(IoSession session, Object message,
			ProtocolEncoderOutput out) {
		log.debug("encoding message ...");
		Message msg = (Message)message;
		byte[] b = msg.toBytes();
		// Heap buffer sized exactly to the message. flip sets limit to the bytes written and
		// position to 0; without it the buffer would have nothing remaining to send.
		IoBuffer buf = IoBuffer.allocate(b.length, false);
		buf.put(b);
		buf.flip();
		out.write(buf);
	}

}
