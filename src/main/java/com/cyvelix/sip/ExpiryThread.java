/*
 * Runs forever, asking TransactionManager to time out old transactions every 15 seconds, and stops
 * only when it is interrupted during its sleep.
 */
package com.cyvelix.sip;

class ExpiryThread extends Thread {

    ExpiryThread(String str) {
        super(str);
    }

    @Override
    public void run() {
        for (;;) {
            TransactionManager.expireTransactions();
            try {
                sleep(15 * 1000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                TransactionManager.log.info("Transaction Expire-Checking Thread End!");
                break;
            }
        }
    }
}
