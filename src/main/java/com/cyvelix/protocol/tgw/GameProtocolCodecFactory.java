/*
 * Chooses a codec pair by role. A client gets the encoder that sends the TGW header and the plain
 * decoder. A server gets the plain encoder and the decoder that strips the header. The same two
 * instances serve every session, so per-session state lives in session attributes.
 */
package com.cyvelix.protocol.tgw;

import com.cyvelix.protocol.game.GameProtocolDecoder;
import com.cyvelix.protocol.game.GameProtocolEncoder;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class GameProtocolCodecFactory implements ProtocolCodecFactory{

	private final ProtocolEncoder encoder;
	private final ProtocolDecoder decoder;
	
	public GameProtocolCodecFactory(boolean client, int port){
		if (client){
			encoder = new TgwGameProtocolEncoder(port);
			decoder = new GameProtocolDecoder();
		}else{
			encoder = new GameProtocolEncoder();
			decoder = new TgwGameProtocolDecoder(port);
		}
	}
	
	@Override
	public ProtocolDecoder getDecoder(IoSession session) {
		return decoder;
	}

	@Override
	public ProtocolEncoder getEncoder(IoSession session) {
		return encoder;
	}
	
}
