/*
 * Single currency constant whose getCode returns the ISO code CNY.
 */
package com.cyvelix.pirate.sdk;

enum Currency {
	
	RMB("CNY");
	
	private final String code;

	private Currency(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
