/*
 * Server-side decoder that first skips the TGW header at the start of a session's stream, then
 * parses messages from the remaining bytes. Both parsers are stored as session attributes and
 * reused across calls for that session.
 */
package com.cyvelix.protocol.tgw;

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

public class TgwGameProtocolDecoder extends ProtocolDecoderAdapter{
	static final Logger log = LoggerFactory.getLogger("TGWGameProtocolDecoder");
	
	private final int port;
	
	public TgwGameProtocolDecoder(int port){
		this.port = port;
	}
	
	@Override
	public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
			throws ProtocolException {
		log.info("start decode ... in = " + in + ", session=" + session);
		// Uses the same attribute key as GameProtocolDecoder, so a session holds a single
		// MessageParser under that name.
		MessageParser parser = (MessageParser)session.getAttribute("__SESSION_KEY_MESSAGE_PARSSER");
		if(parser == null){
			parser = new MessageParser();
			session.setAttribute("__SESSION_KEY_MESSAGE_PARSSER", parser);
		}
		// Tracks how many header bytes have been skipped so far, so a header split across several
		// reads is still skipped in full.
		TgwHeaderParser tgwHeaderParser = (TgwHeaderParser)session.getAttribute("__SESSION_KEY_TGW_PARSED");
		if(tgwHeaderParser == null){
			tgwHeaderParser = new TgwHeaderParser(port);
			session.setAttribute("__SESSION_KEY_TGW_PARSED", tgwHeaderParser);
		}
		
		// Must run before parser.parse: it moves the buffer position past any header bytes that
		// are still pending. Once the header is fully skipped it does nothing.
		tgwHeaderParser.parse(in);
		
		List messages = parser.parse(in);
		// Null and empty results both return early with nothing written.
		if(messages == null || messages.size()<=0){
			log.info("decode finished . no message is parsed!");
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
