/*
 * Holds one protocol session over a MINA NIO socket connector and sends requests through it.
 * connectSync blocks until the connect attempt ends, replacing any earlier session and connector.
 * Subclasses supply the message handler wired into the connector and the network check that send
 * makes first. send refuses unless both that check and isConnected pass, so a subclass that
 * tightens isConnected also tightens when sending is allowed.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.sip.ProtocolHandler;
import com.cyvelix.sip.Session;
import com.cyvelix.net.ChannelFactory;
import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.HeaderName;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.tgw.GameProtocolCodecFactory;

import java.net.InetSocketAddress;

import org.apache.mina.core.RuntimeIoException;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public abstract class BaseClient {
	private static final Logger logger = LoggerFactory.getLogger("Client");

	/**
	 * Null whenever no connection is held; only connectSync sets it and disconnect clears it.
	 */
	private Session session;
	/**
	 * Kept only after a successful connect, so the next connectSync can dispose it.
	 */
	private NioSocketConnector connector;
	


	private void closeIfOpen() {
		if(this.session != null) {
			this.disconnect();
		}	
	}

	public Request createRequest(int cmd) {
		Request request = new Request();
		// Every request carries its command number under the CmdID header.
		request.addHeader(new CSeq(HeaderName.CmdID.getCode(), cmd));
		return request;
	}

	public void send(Request request) throws NetworkUnavailableException, NotConnectedException {
		// The network check runs before the connection check, so with no network the caller gets
		// NetworkUnavailableException even for a live session.
		if(!this.isNetworkAvailable()) {
			NetworkUnavailableException e1 = new NetworkUnavailableException();
			logger.error("internet is not open! can not send request! request=" + request, e1);
			throw e1;
		} else if(!this.isConnected()) {
			NotConnectedException e = new NotConnectedException();
			logger.error("session is not connected! can not send request! request=" + request, e);
			throw e;
		} else {
			this.session.sendRequest(request);
		}
	}

	public abstract void connectAsync(String host, int port, SendCallback callback);
	public boolean isConnected() {
		boolean ret = this.session != null && this.session.isConnected();
		return ret;
	}

	public boolean connectSync(String ip, int port) {
		logger.info("正在连接服务器" + ip + ":" + port + "...");
		// The old session is closed and the old connector disposed before a new one is built, so
		// this client holds at most one connector.
		this.closeIfOpen();
		if(this.connector != null) {
			this.connector.dispose();
			this.connector = null;
		}
		NioSocketConnector connector = new NioSocketConnector();
		// A 10-second connect timeout; in the filter chain the codec comes first and the logging
		// filter after it.
		connector.setConnectTimeoutMillis(10000);
		connector.getFilterChain().addLast("codec",
				new ProtocolCodecFilter(new GameProtocolCodecFactory(true, port)));
		connector.getFilterChain().addLast("logger", new LoggingFilter());
		connector.setHandler(new ProtocolHandler(this.createMessageHandler()));
		boolean connected;
		try {
			long startTime = System.currentTimeMillis();
			ConnectFuture future = connector.connect(new InetSocketAddress(ip, port));
			logger.info("start to wait for connecting...");
			// Blocks the calling thread for up to the connect timeout; ConnectAttempt reaches this
			// from ConnectTask's background thread.
			future.awaitUninterruptibly();
			logger.info("connect cost " + (System.currentTimeMillis() - startTime) + ",connected:" + future.isConnected());
			// MINA's getSession throws RuntimeIoException when the connect failed, which the first
			// catch handles. On success the protocol Session is read from a session attribute, and
			// a missing attribute counts as failure.
			this.session = (Session)future.getSession().getAttribute("__SESSION_KEY_PROTOCOL_SESSION");
			connected = this.session != null;
			
		} catch(RuntimeIoException e2) {
			logger.info("连接服务器失败！");
			e2.printStackTrace();
			connector.dispose();
			return false;
		} catch(Exception ex) {
			logger.info("连接服务器异常！code=2");
			connected = false;
			ex.printStackTrace();
		}
		// Keeping the connector only on success means any failed attempt leaves this.connector
		// null.
		if(connected) {
			this.connector = connector;
		} else {
			connector.dispose();
		}
		return connected;
	}

	public Session getSession() {
		return this.session;
	}

	public void disconnect() {
		if(this.session == null) {
			System.out.println("链接已经断开!");
		}
		else{
		this.session.close();
		this.session = null;
		logger.info("断开已有的网络链接!");
		}
	}

	protected abstract boolean isNetworkAvailable();

	

	protected abstract ChannelFactory createMessageHandler();
}
