/*
 * One blocking connect attempt, returning whether it succeeded.
 */
package com.cyvelix.pirate.client;

interface ConnectAction {
	boolean connect();
}
