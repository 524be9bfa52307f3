/*
 * Tracks one request, with a key used to match replies and a creation time used for expiry; for
 * incoming requests it also holds the response written back. send and respond write through the
 * owning manager's Session. A waiting transaction reports its outcome to the request's handler: a
 * matched response calls onClose, a timeout calls onMessage and a failed send calls onOpen. A
 * matched response and a timeout also remove it from the manager.
 */
package com.cyvelix.sip;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.HeaderName;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;

import java.io.IOException;

public class Transaction {

    private static Logger log = LoggerFactory.getLogger(Transaction.class.getSimpleName());

    private Response response;

    private Request request;
    /**
     * Set once at construction, so expiry counts from creation, not from sending.
     */
    private long timestamp;
    private String key;

    private TransactionManager manager;

    Transaction(Request request, boolean acceptResponse, TransactionManager manager) {
        this.request = request;
        this.timestamp = System.currentTimeMillis();
        // ProtocolHandler looks responses up with getTransactionKey(true), the same form that
        // waiting transactions use here.
        this.key = request.getTransactionKey(acceptResponse);
        this.manager = manager;
    }

    private void onSendFailed() {
        StringBuilder result = new StringBuilder(256);
        result.append("Method: [").append(this.request.getType()).append("]");
        result.append("; Transaction SendFailed  ");
        result.append("key:[").append(this.key).append("]");
        if (this.request.handler != null) {
            this.request.handler.onOpen(this);
        }
    }

    private Session getSession() {
        return manager.getSession();
    }

    public Request getRequest() {
        return request;
    }

    public void respond(Response responseMsg) {
        if (responseMsg != null) {
            this.response = responseMsg;
            try {
                // declares the checked exception handled below
                if (false) {
                    throw new IOException();
                }
                log.info("Sending Response :" + this.response.getCseqValue());
                getSession().writeMessage(this.response);
            } catch (IOException ex) {
                log.info("Send Response Error :" + this.response);
            }

        }
    }

    /**
     * With expire 30000, a transaction created 31 seconds ago is expired and one created 29
     * seconds ago is not; exactly 30 seconds counts as not expired.
     */
    boolean isExpired(long expire) {
        long currentTime = System.currentTimeMillis();
        return currentTime - this.timestamp > expire;
    }

    public Response getResponse() {
        return response;
    }

    void onResponseReceived(Response response) {
        this.response = response;

        StringBuilder result = new StringBuilder(256);
        result.append("ResponseReceive: [").append(this.request.getType()).append("]");
        result.append("; key:[").append(this.key).append("]");
        manager.removeTransaction(key);
        if (this.request.handler != null) {
            this.request.handler.onClose(this);
        }
    }

    /**
     * Without a handler no callback can receive the outcome, so the transaction is removed from
     * the manager before sending and never times out.
     */
    public synchronized void send() {
        if (this.request.handler == null) {
            manager.removeTransaction(this.key);
        }
        if (this.request != null) {
            try {
                log.info("Sending Request:" + this.request.getHeader(HeaderName.Cseq).getValue());
                // A disconnected session is raised as an IOException so that it takes the same
                // send-failure path as a write error.
                if (!getSession().isConnected()) {
                    log.warn("session is not connected!Send request failed!request=" + this.request);
                    throw new IOException();
                }
                getSession().writeMessage(this.request);
            } catch (IOException ex) {
                log.info("Send Request Error :" + this.request);
                ex.printStackTrace();
                onSendFailed();
            }
        }
    }

    public String getKey() {
        return this.key;
    }

    void onTimeout() {
        manager.removeTransaction(this.key);
        StringBuilder result = new StringBuilder(256);
        result.append("Method: [").append(this.request.getType()).append("]");
        result.append("; Transaction Timeout  ");
        result.append("key:[").append(this.key).append("]");
        if (this.request.handler != null) {
            this.request.handler.onMessage(this);
        }
    }
}
