/*
 * Wraps one MINA IoSession for the protocol layer. It numbers outgoing requests, sends them
 * through its own TransactionManager and writes messages to the connection. close only asks MINA
 * to close the connection. dispose, called from ProtocolHandler.sessionClosed, times out pending
 * transactions and tells the close listeners.
 */
package com.cyvelix.sip;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.HeaderName;
import com.cyvelix.protocol.Message;
import com.cyvelix.protocol.Request;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.mina.core.session.IoSession;

public class Session {

    private static final Logger log = LoggerFactory.getLogger("Session");

    /**
     * Per-session counter, so the first request gets CSeq 1, the next 2, and so on, independent of
     * other sessions.
     */
    private final AtomicLong idCounter = new AtomicLong(0L);

    /**
     * Copy-on-write, so notifyClosed walks a snapshot even if the list changes meanwhile.
     */
    private List closeListeners = new CopyOnWriteArrayList();

    private final TransactionManager transactionManager;
    private final IoSession ioSession;
    /**
     * Cleared by dispose; isConnected also checks the live IoSession.
     */
    private volatile boolean connected;

    public Session(IoSession ioSession) {
        if (ioSession == null) {
            throw new RuntimeException("ioSession Can NOT be NULL!");
        }
        this.transactionManager = new TransactionManager(this);
        this.ioSession = ioSession;
        this.connected = this.ioSession.isConnected();
    }

    private long nextTransactionId() {
        return idCounter.incrementAndGet();
    }

    private void notifyClosed() {
        for (Iterator it = closeListeners.iterator(); it.hasNext();) {
            SessionListener listener = (SessionListener) it.next();
            listener.onClosed(this);
        }
    }

    public void close() {
        close(true);
    }

    void writeMessage(Message message) {
        this.ioSession.write(message);
    }

    /**
     * The CSeq is added before the transaction is created, because the transaction takes its key
     * from the request in its constructor.
     */
    public void sendRequest(Request requestMsg) {
        CSeq cseq = new CSeq(HeaderName.Cseq.getCode(), nextTransactionId());
        requestMsg.addHeader(cseq);
        Transaction t = this.transactionManager.createTransaction(requestMsg, true);
        t.send();
    }

    public void close(boolean immediately) {
        log.debug("Close session...immediatelay=" + immediately);
        this.ioSession.close(immediately);
    }

    public void dispose() {
        this.transactionManager.terminateAll();
        log.debug("transactionManager dispose over");
        connected = false;
        log.debug("Session is closed!");
        notifyClosed();
    }

    public boolean isConnected() {
        return connected && ioSession.isConnected();
    }

    public TransactionManager getTransactionManager() {
        return transactionManager;
    }

    @Override
    public String toString() {
        return ioSession.toString();
    }
}
