/*
 * Callback run by Session.dispose after its transactions have been timed out.
 */
package com.cyvelix.sip;

public interface SessionListener {

    public void onClosed(Session session);
}
