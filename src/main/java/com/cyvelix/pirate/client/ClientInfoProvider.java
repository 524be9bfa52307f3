/*
 * Supplies client details; SendRequestManager reads platform and version code when it connects the
 * game channel.
 */
package com.cyvelix.pirate.client;

public interface ClientInfoProvider {

	public String getPlatform();
	public int getVersionCode();
	public String getDeviceId();
	public long getTimestamp();
	public int getRegion();
	
}
