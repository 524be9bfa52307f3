/*
 * Kinds of failure reported through ClientListener.onError by ResponseHandler, RequestSender and
 * ResendTask.
 */
package com.cyvelix.pirate.client;

public enum ClientError {
    send_failed,
    session_id_error;
}
