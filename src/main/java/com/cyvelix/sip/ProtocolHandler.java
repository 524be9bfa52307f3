/*
 * Connects MINA network events to the protocol session layer. On creation a Session is stored as
 * an IoSession attribute, and every later event looks it up under that same key. A request gets an
 * OK response that the ChannelFactory may fill in, plus any follow-up requests it returns. A
 * response is matched to its waiting transaction by key. Closing the connection disposes the
 * Session, which times out its pending transactions.
 */
package com.cyvelix.sip;

import com.cyvelix.net.ChannelFactory;
import com.cyvelix.net.ItemList;
import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.Message;
import com.cyvelix.protocol.MessageKind;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import java.io.IOException;
import java.util.Iterator;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

public class ProtocolHandler extends IoHandlerAdapter {

    private static final Logger log = LoggerFactory.getLogger("ProtocolHandler");

    /**
     * Receives each incoming request together with its prepared response; the ItemList it returns
     * lists the requests to send afterwards.
     */
    private final ChannelFactory serverHandler;

    public ProtocolHandler(ChannelFactory serverHandler) {
        this.serverHandler = serverHandler;
    }

    /**
     * Any message whose kind is not Request is cast to Response.
     */
    private void dispatch(Session protocolSession, Message message) {
        if (message.isKind(MessageKind.Request)) {
            handleRequest(protocolSession, (Request) message);
        } else {
            handleResponse(protocolSession, (Response) message);
        }
    }

    private void handleRequest(Session session, Request request) {
        log.info("handle request " + request.getCseqValue());
        // false means the transaction is not registered with the manager, so it is never matched
        // or expired; it only carries the response back.
        Transaction transaction = session.getTransactionManager().createTransaction(request, false);

        Response response = new Response(request, StatusCode.OK);
        ItemList resultList = serverHandler.handle(session, request, response);

        // Sent after the handler runs, so its changes to the response go out, and before the
        // follow-up requests.
        transaction.respond(response);

        if (resultList == null || resultList.getItems() == null) {
            return;
        }
        // Each item must be a Request; sendRequest gives it a fresh CSeq and registers it to wait
        // for a response.
        Iterator iter = resultList.getItems().iterator();
        while (iter.hasNext()) {
            Object requestItem = iter.next();
            session.sendRequest((Request) requestItem);
        }

    }

    private void handleResponse(Session session, Response response) {
        log.info("Response Received.msg=" + response.getCseqValue());

        String key = response.getTransactionKey(true);

        // Removing before notifying means a second response with the same key finds nothing and
        // only logs a warning.
        Transaction t = session.getTransactionManager().getTransaction(key);
        session.getTransactionManager().removeTransaction(key);

        if (t != null) {
            log.info("Response Match Transaction: [" + (int) t.getRequest().getType() + "], Key: " + t.getKey());
            t.onResponseReceived(response);
        } else {
            log.warn("Response NOT Match Transaction!msg=" + response.getCseqValue());
        }
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) {
        log.error("exception caught ! session still connected ?" + session.isConnected(), cause);
        // Only I/O failures close the connection, other exceptions are just logged. The close goes
        // through the protocol Session when one is attached, and directly on the IoSession
        // otherwise.
        if (cause instanceof IOException) {
            Session protocolSession = (Session) session.getAttribute("__SESSION_KEY_PROTOCOL_SESSION");
            if (protocolSession != null) {
                protocolSession.close();
            } else {
                session.close(true);
            }
        }
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        log.info("message recieved... " + ((Message) message).getCseqValue());
        // Null when the IoSession was not connected at creation; see sessionCreated.
        Session protocolSession = (Session) session.getAttribute("__SESSION_KEY_PROTOCOL_SESSION");
        dispatch(protocolSession, (Message) message);
    }

    @Override
    public void messageSent(IoSession session, Object message) {
        log.info("message sent...message=" + message);
    }

    @Override
    public void sessionClosed(IoSession session) {
        log.info("session is closed!iosession=" + session);
        Session protocolSession = (Session) session.getAttribute("__SESSION_KEY_PROTOCOL_SESSION");
        if (protocolSession != null) {
            protocolSession.dispose();
        }
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        super.sessionCreated(session);
        log.info("session created...iosession=" + session);
        // Only a connected IoSession gets a protocol Session, whose constructor records the
        // connected state.
        if (session.isConnected()) {
            session.setAttribute("__SESSION_KEY_PROTOCOL_SESSION", new Session(session));
        } else {
            log.info("session create failed!session is not connected!");
        }
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) {
        log.info("session idle,status is " + status + ",iosession=" + session);
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        log.info("session opened... iosession=" + session);
    }
}
