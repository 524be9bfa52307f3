/*
 * Ten channel constants, each holding a fixed integer code from 1 to 10, read through getCode.
 */
package com.cyvelix.pirate;

public enum Channel {
	jiyou(1),xiaomi(2),dangle(3),jifeng(4),
	nd(5),uc(6),anzhi(7),wdj(8),oppo(9),qihoo(10);
	
	private final int code;
	
	private  Channel(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

}
