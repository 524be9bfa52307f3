/*
 * Maps each one-byte header type used on the wire to a named constant, filling a lookup table once
 * when the enum loads so that decoded type bytes can be turned back into constants.
 */
package com.cyvelix.protocol;

import java.util.HashMap;

/**
 * <pre>
 * 消息头枚举，比如Cseq:0x00,CmdID:0x02,Token:0x03等等
 */
public enum HeaderName {
	
	/**
	 * 序号，用于应答和请求对应
	 */
	Cseq((byte) 0x0),
	/**
	 * 应答状态码
	 */
	ResponseCode((byte) 0x1),
	/**
	 * 请求命令id
	 */
	CmdID((byte) 0x2),
	/**
	 * 令牌凭证
	 */
	Token((byte) 0x3);
	
	static private HashMap<Byte,HeaderName> byCode=new HashMap<>();
	static {
		for(HeaderName en:HeaderName.values()){
			byCode.put(en.getCode(),en);
		}
	}
	/**
	 * 通过code获取消息头，找不到时返回null
	 */
	public static HeaderName fromCode(byte code){
		// Unlike StatusCode.fromCode, a byte with no constant, such as 0x04, gives null.
		return byCode.get(code);
	}
	
	private byte code;

	HeaderName(byte code){
		setCode(code);
	}

	public byte getCode() {
		return code;
	}

	public void setCode(byte code) {
		this.code = code;
	}

}
