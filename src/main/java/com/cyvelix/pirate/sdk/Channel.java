/*
 * Lists the distribution channels, each with the identifier string that getChannelId returns; nd
 * maps to "91".
 */
package com.cyvelix.pirate.sdk;

enum Channel {
	xiaomi("xiaomi"),
	jiyou("jiyou"),
	dangle("dangle"),
	jifeng("jifeng"),
	nd("91"),
	
	uc("uc");;

	private final String channelId;

	private Channel(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelId() {
		return channelId;
	}	
}
