/*
 * Holds one typed field. The constructors turn a byte, int, long or string into its big-endian or
 * UTF-8 bytes, and the getters read those bytes back. Every numeric reader goes through getLong
 * and narrows its result.
 */
package com.cyvelix.protocol;

import java.nio.charset.StandardCharsets;

/**
 * <pre>
 * 消息头(字段)：1字节类型、2字节长度和对应长度的内容。
 * byte占1字节，int占4字节，long占8字节(均为大端)，字符串为UTF-8字节。
 * 读取数值时按内容长度(1到8字节)当作大端有符号数。
 */
public class CSeq {
	final byte type;
	public byte[] value;

	public CSeq(byte type) {
		this.type = type;
	}

	public CSeq(byte type, byte[] value) {
		this.type = type;
		this.value = value;
	}

	public CSeq(byte type, byte value) {
		this(type, new byte[] { value });
	}

	public CSeq(byte type, int value) {
		this(type, toBytes(value, 4));
	}

	public CSeq(byte type, long value) {
		this(type, toBytes(value, 8));
	}

	public CSeq(byte type, String value) {
		this(type, value.getBytes(StandardCharsets.UTF_8));
	}

	private static byte[] toBytes(long v, int width) {
		byte[] b = new byte[width];
		// Fills from the last byte backwards, low byte first; for example, int 258 with width 4
		// gives 00 00 01 02.
		for (int i = width - 1; i >= 0; i--) {
			b[i] = (byte) v;
			v >>= 8;
		}
		return b;
	}

	public CSeq copy() {
		// The copy gets its own array, so changing its bytes leaves this field untouched.
		return new CSeq(type, value.clone());
	}

	public byte[] getValue() {
		return value;
	}

	public long getLong() {
		// Starting at -1 when the first byte has its top bit set sign-extends short contents: the
		// single byte 0xFF reads as -1, and 0x7F reads as 127.
		long v = value.length > 0 && value[0] < 0 ? -1L : 0L;
		for (byte b : value) {
			v = (v << 8) | (b & 0xFF);
		}
		return v;
	}

	public long getLongValue() {
		return getLong();
	}

	public long longValue() {
		return getLong();
	}

	public int getInt() {
		return (int) getLong();
	}

	public int getIntValue() {
		return getInt();
	}

	public int intValue() {
		return getInt();
	}

	public int getNumber() {
		return getInt();
	}

	public int getId() {
		return getInt();
	}

	public short getShort() {
		return (short) getLong();
	}

	public byte getByte() {
		return (byte) getLong();
	}

	public byte byteValue() {
		return getByte();
	}

	public byte getByteValue() {
		return getByte();
	}

	public byte asByte() {
		return getByte();
	}

	public byte readByte() {
		return getByte();
	}

	public byte getFlag() {
		return getByte();
	}

	public byte getCode() {
		return getByte();
	}

	public String getString() {
		return new String(value, StandardCharsets.UTF_8);
	}

	public String getStringValue() {
		return getString();
	}

	public String getText() {
		return getString();
	}
}
