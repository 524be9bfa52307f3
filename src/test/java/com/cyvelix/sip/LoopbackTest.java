/*
 * Runs the client protocol stack over a real loopback socket against a server that setUp starts
 * for each test, using a MINA NioSocketConnector with the client codec. Responses, failures and
 * server pushes all end up as entries in one queue, events, which the tests poll with a 5-second
 * limit. connect() opens the session before any request is sent, and tearDown disposes of the
 * connector and then stops the server.
 */
package com.cyvelix.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvelix.net.ItemList;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.HeaderName;
import com.cyvelix.protocol.ProtocolCodecTest;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.tgw.GameProtocolCodecFactory;
import com.cyvelix.server.StandInGameServer;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The protocol stack over a real loopback connection to the stand-in server. */
public class LoopbackTest {

    private StandInGameServer server;
    private NioSocketConnector connector;
    /**
     * The queue is shared by MINA's threads and the test thread; add() throws once 16 events are
     * unread.
     */
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<Object>(16);

    @Before
    public void setUp() throws Exception {
        ProtocolCodecTest.quietLogs();
        server = new StandInGameServer();
        // getPort() reads the port in use after start(0).
        server.start(0);
    }

    @After
    public void tearDown() {
        // The connector is disposed first, so the client closes before the server stops.
        connector.dispose();
        server.stop();
    }

    private Session connect() {
        connector = new NioSocketConnector();
        // This is the client codec (true), with the server's port in its preamble, as in
        // ProtocolCodecTest.
        connector.getFilterChain().addLast("codec",
                new ProtocolCodecFilter(new GameProtocolCodecFactory(true, server.getPort())));
        // Server-initiated requests are recorded as push plus their command ID, and no item list
        // is returned.
        connector.setHandler(new ProtocolHandler((session, request, response) -> {
            events.add("push " + request.findHeader(HeaderName.CmdID).getInt());
            return (ItemList) null;
        }));
        ConnectFuture future = connector.connect(new InetSocketAddress("127.0.0.1", server.getPort()));
        future.awaitUninterruptibly();
        // The handler keeps the protocol Session under this attribute; TransactionTest reads it in
        // the same way.
        return (Session) future.getSession().getAttribute("__SESSION_KEY_PROTOCOL_SESSION");
    }

    private Request request(int cmd) {
        Request request = new Request();
        request.addHeader(new CSeq(HeaderName.CmdID.getCode(), cmd));
        // Failures become a failure string and responses stay Response objects, so a test can tell
        // them apart by type.
        request.handler = new AbstractHandler() {
            @Override
            public void onFailure(Transaction t) {
                events.add("failure " + cmd);
            }

            @Override
            public void onResponse(Transaction t) {
                events.add(t.getResponse());
            }
        };
        return request;
    }

    @Test
    public void eachRequestGetsItsOwnResponse() throws Exception {
        Session session = connect();
        Request hello = request(2);
        Request verify = request(44);
        verify.addField(new CSeq((byte) 10, "player3"));
        server.player.friends.add(3L); // cmd 44 searches the friends
        // Both requests go out before any reply is read, and each reply's key must match its own
        // request, in order.
        session.sendRequest(hello);
        session.sendRequest(verify);
        Response first = (Response) events.poll(5, TimeUnit.SECONDS);
        Response second = (Response) events.poll(5, TimeUnit.SECONDS);
        assertEquals(hello.getTransactionKey(true), first.getTransactionKey(true));
        // Field 10 of hello's reply is 0, and the reply to the search carries friend 3 in field
        // 41.
        assertEquals(0, first.getByte((byte) 10));
        assertEquals(verify.getTransactionKey(true), second.getTransactionKey(true));
        assertEquals(3L, second.getLong((byte) 41));
    }

    @Test
    public void pushReachesTheHandlerAndIsAcknowledged() throws Exception {
        connect();
        // The push is repeated every 100 ms until it is seen, either by the client's handler or by
        // the server's reply count.
        while (server.pushReplies.get() == 0 && events.isEmpty()) {
            server.push(301);
            Thread.sleep(100);
        }
        assertEquals("push 301", events.poll(5, TimeUnit.SECONDS));
        // This allows up to 50 polls of 100 ms for the acknowledgement to reach the server.
        for (int i = 0; i < 50 && server.pushReplies.get() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(server.pushReplies.get() > 0);
    }

    @Test
    public void droppedConnectionFailsThePendingRequest() throws Exception {
        Session session = connect();
        // Listing 61 as unanswered keeps the server from replying, so the request stays pending.
        server.unanswered.add(61);
        session.sendRequest(request(61));
        // Waiting until the server holds the request makes sure the drop comes after the send.
        for (int i = 0; i < 50 && !server.received.contains(61); i++) {
            Thread.sleep(100);
        }
        // The dropped connection must reach the request's handler as a failure.
        server.dropConnections();
        assertEquals("failure 61", events.poll(5, TimeUnit.SECONDS));
    }
}
