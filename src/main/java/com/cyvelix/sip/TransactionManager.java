/*
 * Keeps one session's waiting transactions by key, and the waiting transactions of all sessions in
 * one static list. Loading the class starts a daemon ExpiryThread that calls expireTransactions
 * every 15 seconds and times out anything older than 30 seconds. Only transactions created with
 * waitResponse true are registered, and removeTransaction drops them from both structures. Matched
 * responses, timeouts and session disposal all end in removeTransaction.
 */
package com.cyvelix.sip;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.protocol.Request;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransactionManager implements Runnable {

    static Logger log = LoggerFactory.getLogger(TransactionManager.class.getSimpleName());

    /**
     * Shared by every manager; copy-on-write lets the expiry thread iterate while other threads
     * add or remove transactions.
     */
    private static CopyOnWriteArrayList allTransactions;

    private ConcurrentHashMap transactionsByKey;

    private long lastCheckTime;

    private Session session;

    static {
        allTransactions = new CopyOnWriteArrayList();

        Thread expiryThread = new ExpiryThread("Transaction Expire-Checking Thread");
        expiryThread.setDaemon(true);
        expiryThread.start();
    }

    public TransactionManager(Session session) {
        this.transactionsByKey = new ConcurrentHashMap();
        this.lastCheckTime = System.currentTimeMillis();
        this.session = session;
    }

    private void register(Transaction t) {
        // A repeated key is only logged. The new transaction replaces the old one, which is also
        // taken off the global list, so the old one is never matched or expired.
        if (this.transactionsByKey.containsKey(t.getKey())) {
            log.info("DuplicateTransactionKeyException(" + t.getKey() + ")");
        }
        Transaction old = (Transaction) this.transactionsByKey.put(t.getKey(), t);
        if (old != null) {
            allTransactions.remove(old);
        }
        allTransactions.add(t);
    }

    public static void expireTransactions() {
        for (Iterator iter = allTransactions.iterator(); iter.hasNext();) {
            Transaction t = (Transaction) iter.next();
            // Timing out removes the transaction, and iterating the copy-on-write snapshot keeps
            // that removal from disturbing the loop.
            if (t.isExpired(30 * 1000)) // 30s
            {
                log.info("transaction time out " + t.getKey());
                t.onTimeout();
            }
        }
    }

    /**
     * Drops the handler of every transaction still waiting, in all sessions, so its reply or
     * timeout reaches no one.
     */
    public static void cancelAll() {
        for (Iterator iter = allTransactions.iterator(); iter.hasNext();) {
            ((Transaction) iter.next()).getRequest().handler = null;
        }
    }

    Session getSession() {
        return session;
    }

    public Transaction createTransaction(Request request, boolean waitResponse) {
        Transaction transaction = new Transaction(request, waitResponse, this);
        if (waitResponse) {
            this.register(transaction);
        }
        return transaction;
    }

    public Transaction getTransaction(String key) {
        return (Transaction) transactionsByKey.get(key);
    }

    public void terminateAll() {
        // onTimeout removes each entry from this map during the loop, which ConcurrentHashMap
        // iterators allow.
        for (Iterator iter = this.transactionsByKey.values().iterator(); iter.hasNext();) {
            Transaction t = (Transaction) iter.next();
            t.onTimeout();
        }
    }

    public void removeTransaction(String key) {
        Transaction t = (Transaction) this.transactionsByKey.remove(key);
        if (t != null) {
            allTransactions.remove(t);
        }
    }

    @Override
    public void run() {
        // Limits calls through run to one check per 30 seconds, and each check covers the
        // transactions of all sessions, not just this one.
        if (System.currentTimeMillis() - this.lastCheckTime < 30 * 1000) {
            return;
        }
        this.lastCheckTime = System.currentTimeMillis();

        expireTransactions();
    }
}
