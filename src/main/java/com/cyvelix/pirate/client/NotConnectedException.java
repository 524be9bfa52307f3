/*
 * Checked; BaseClient.send throws it when the network is up but isConnected is false.
 */
package com.cyvelix.pirate.client;

public class NotConnectedException extends Exception {}
