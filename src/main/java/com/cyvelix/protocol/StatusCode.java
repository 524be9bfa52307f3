/*
 * Lists the response status bytes, which all have the top bit set as the parser expects for
 * responses, and fills a byte-to-constant map once at class load.
 */
package com.cyvelix.protocol;

import java.util.HashMap;

/**
 * <pre>
 * 应答状态码定义
 */
public enum StatusCode{
	/**
	 * 操作成功
	 */
	OK((byte) 0x80),
	/**
	 * 服务不可用
	 */
	NotAvailable((byte) 0x81),
	/**
	 * 服务器内部错误
	 */
	Error((byte) 0x82),
	/**
	 * 无法识别的状态码
	 */
	Unknown((byte) 0xFE);
	
	static private HashMap<Byte,StatusCode> byCode=new HashMap<>();
	static {
		for(StatusCode en:StatusCode.values()){
			byCode.put(en.getCode(),en);
		}
	}
	/**
	 * 通过Code获取实际StatusCode，找不到时返回Unknown
	 * @param code
	 */
	public static StatusCode fromCode(byte code){
		// An unmatched byte, such as 0x83, falls back to Unknown, so this never returns null.
		StatusCode sc = byCode.get(code);
		return (sc==null)? Unknown:sc;
	}
	
	private byte code;

	StatusCode(byte code){
		setCode(code);
	}
	
	/**
	 * 获取code
	 */
	public byte getCode() {
		return code;
	}

	/**
	 * 设置code字段
	 * @param code
	 */
	public void setCode(byte code) {
		this.code = code;
	}
}
