/*
 * MINA decoder that turns incoming bytes into Message objects. It keeps one MessageParser per
 * session in a session attribute, so bytes left over from one call can be picked up on the next
 * call for that session. Each parsed message is written to the output in the order the parser
 * returns them.
 */
package com.cyvelix.protocol.game;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.Message;
import com.cyvelix.protocol.MessageParser;
import com.cyvelix.protocol.ProtocolException;

import java.util.Iterator;
import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoderAdapter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class GameProtocolDecoder extends ProtocolDecoderAdapter{
	private static final Logger log = LoggerFactory.getLogger("GameProtocolDecoder");
	
	@Override
	public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
			throws ProtocolException {
		log.info("start decode ... in = " + in + ", session=" + session);
		// Created lazily on the first call for a session and reused after that.
		MessageParser parser = (MessageParser)session.getAttribute("__SESSION_KEY_MESSAGE_PARSSER");
		if(parser == null){
			parser = new MessageParser();
			session.setAttribute("__SESSION_KEY_MESSAGE_PARSSER", parser);
		}
		List messages = parser.parse(in);
		// A null result writes nothing, and an empty list also writes nothing because the loop
		// does not run.
		if(messages == null){
			log.info("No message is decode...");
			return;
		}
		log.info("decode finished . message count = " + messages.size());
		for(Iterator it=messages.iterator(); it.hasNext(); ){
			Message message = (Message)it.next();
			log.info("decoded message : " + message.getCseqValue());
			out.write(message);
		}
	}

}
