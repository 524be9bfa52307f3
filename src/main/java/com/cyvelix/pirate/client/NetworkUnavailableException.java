/*
 * Unchecked; BaseClient.send throws it when isNetworkAvailable returns false.
 */
package com.cyvelix.pirate.client;

public class NetworkUnavailableException extends RuntimeException {}
