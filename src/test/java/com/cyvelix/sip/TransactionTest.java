/*
 * Exercises the client's transaction bookkeeping without a network. A ProtocolHandler with a null
 * channel factory is bound to a MINA DummySession, and responses, expiry sweeps and closes are fed
 * to it directly. A Recorder shows what each request's handler saw, so the tests check that a
 * response, a timeout failure or a close failure reaches only its own request, and only once.
 */
package com.cyvelix.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyvelix.net.ChannelFactory;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.HeaderName;
import com.cyvelix.protocol.ProtocolCodecTest;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.mina.core.session.DummySession;
import org.junit.BeforeClass;
import org.junit.Test;

public class TransactionTest {

    @BeforeClass
    public static void setUp() {
        ProtocolCodecTest.quietLogs();
    }

    /**
     * Each callback is logged as a word, and the last answered transaction is kept for inspection.
     */
    static class Recorder extends AbstractHandler {
        final List<String> events = new ArrayList<String>();
        Transaction last;

        @Override
        public void onFailure(Transaction t) {
            events.add("failure");
        }

        @Override
        public void onResponse(Transaction t) {
            events.add("response");
            last = t;
        }
    }

    private static Request request(Recorder handler) {
        Request request = new Request();
        // Every request carries command 61, so a match can never come from the command ID.
        request.addHeader(new CSeq(HeaderName.CmdID.getCode(), 61));
        request.handler = handler;
        return request;
    }

    private static Session open(ProtocolHandler handler, DummySession io) throws Exception {
        // sessionCreated attaches the protocol Session to the MINA session under the key read on
        // the next line.
        handler.sessionCreated(io);
        return (Session) io.getAttribute("__SESSION_KEY_PROTOCOL_SESSION");
    }

    @Test
    public void responseFindsItsRequestByCseq() throws Exception {
        ProtocolHandler protocol = new ProtocolHandler((ChannelFactory) null);
        DummySession io = new DummySession();
        Session session = open(protocol, io);
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Request a = request(first);
        Request b = request(second);
        session.sendRequest(a);
        session.sendRequest(b);

        // The response to b, the second request sent, reaches only b's handler and leaves a's
        // untouched.
        protocol.messageReceived(io, new Response(b, StatusCode.OK));
        assertEquals("[]", first.events.toString());
        assertEquals("[response]", second.events.toString());
        assertEquals(StatusCode.OK, second.last.getResponse().getStatus());
        assertSame(b, second.last.getRequest());
        // a second copy of the same response matches nothing any more
        protocol.messageReceived(io, new Response(b, StatusCode.OK));
        assertEquals("[response]", second.events.toString());
    }

    @Test
    public void unansweredRequestTimesOut() throws Exception {
        Session session = open(new ProtocolHandler((ChannelFactory) null), new DummySession());
        Recorder handler = new Recorder();
        Request request = request(handler);
        session.sendRequest(request);
        // A fresh transaction survives an expiry sweep.
        TransactionManager.expireTransactions();
        assertEquals("[]", handler.events.toString());

        Transaction t = session.getTransactionManager().getTransaction(request.getTransactionKey(true));
        // The private timestamp is backdated by 31 seconds through reflection, so the next sweep
        // fails the transaction without waiting.
        Field timestamp = Transaction.class.getDeclaredField("timestamp");
        timestamp.setAccessible(true);
        timestamp.setLong(t, System.currentTimeMillis() - 31000L);
        TransactionManager.expireTransactions();
        assertEquals("[failure]", handler.events.toString());
        // A further sweep reports nothing more for the same request.
        TransactionManager.expireTransactions();
        assertEquals("[failure]", handler.events.toString());
    }

    @Test
    public void closingTheSessionFailsPendingRequests() throws Exception {
        ProtocolHandler protocol = new ProtocolHandler((ChannelFactory) null);
        DummySession io = new DummySession();
        Session session = open(protocol, io);
        Recorder handler = new Recorder();
        session.sendRequest(request(handler));
        // Closing the MINA side fails the pending request at once, with no sweep needed.
        protocol.sessionClosed(io);
        assertEquals("[failure]", handler.events.toString());
    }
}
