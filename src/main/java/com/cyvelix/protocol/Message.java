/*
 * Collects fields in the order they are added and serializes them with toBytes. Readers find
 * fields by type byte: getHeader returns the first match and getList returns all matches, and the
 * many other getters are alternative names that delegate to these. getTransactionKey turns the
 * Cseq field into a string so that a request and its answer can be matched.
 */
package com.cyvelix.protocol;

import java.util.ArrayList;

/**
 * <pre>
 * 协议消息基类。
 * 第一个字节为代码(请求最高位为0，应答为状态码)，随后4字节大端长度(不含前5个字节)，
 * 之后按加入顺序写出各消息头。同一类型重复出现表示列表。
 */
public abstract class Message {
	private final byte code;
	/**
	 * getHeaders returns this list itself, so a caller that adds to it changes what toBytes
	 * writes.
	 */
	private final ArrayList<CSeq> headers = new ArrayList<CSeq>();

	protected Message(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	public boolean isKind(MessageKind kind) {
		// A clear top bit in the code marks a request and a set one marks a response; for example,
		// 0x05 is a request and 0x85 is a response.
		return kind == ((code & 0x80) == 0 ? MessageKind.Request : MessageKind.Response);
	}

	public void addHeader(CSeq header) {
		headers.add(header);
	}

	public void addField(CSeq field) {
		addHeader(field);
	}

	public void put(byte type, byte value) {
		addHeader(new CSeq(type, value));
	}

	public void put(byte type, int value) {
		addHeader(new CSeq(type, value));
	}

	public ArrayList<CSeq> getHeaders() {
		return headers;
	}

	/**
	 * 返回该类型的第一个消息头，没有时返回null
	 */
	public CSeq getHeader(byte type) {
		for (CSeq h : headers) {
			if (h.type == type) {
				return h;
			}
		}
		return null;
	}

	public CSeq getHeader(HeaderName name) {
		return getHeader(name.getCode());
	}

	public CSeq findHeader(HeaderName name) {
		return getHeader(name);
	}

	/**
	 * 返回该类型的全部消息头(按顺序)，没有时返回空列表
	 */
	public ArrayList<CSeq> getList(byte type) {
		ArrayList<CSeq> list = new ArrayList<CSeq>();
		for (CSeq h : headers) {
			if (h.type == type) {
				list.add(h);
			}
		}
		return list;
	}

	/**
	 * 事务键只由Cseq决定，应答复制请求的Cseq，因此两边得到相同的键；
	 * 收到的对方请求(acceptResponse为false)用另一前缀，不与本端请求冲突。
	 */
	public String getTransactionKey(boolean acceptResponse) {
		StringBuilder key = new StringBuilder(acceptResponse ? "C" : "S");
		CSeq cseq = getHeader(HeaderName.Cseq);
		if (cseq != null) {
			// Each value byte becomes two lowercase hex digits, so an int Cseq of 1 with
			// acceptResponse true gives "C00000001". With no Cseq the key is the prefix alone.
			for (byte b : cseq.value) {
				key.append(String.format("%02x", b & 0xFF));
			}
		}
		return key.toString();
	}

	/**
	 * The Cseq header's value, or null for a message without one.
	 */
	public byte[] getCseqValue() {
		CSeq cseq = getHeader(HeaderName.Cseq);
		return cseq == null ? null : cseq.getValue();
	}

	public byte[] toBytes() {
		// The first pass sums 3 bytes of type and length plus the content for each field, so the
		// buffer can be sized exactly before anything is written.
		int length = 0;
		for (CSeq h : headers) {
			length += 3 + h.value.length;
		}
		byte[] b = new byte[5 + length];
		b[0] = code;
		// The length excludes the 5-byte prefix; for example, a single int field gives 3 + 4 = 7,
		// making a 12-byte message.
		b[1] = (byte) (length >>> 24);
		b[2] = (byte) (length >>> 16);
		b[3] = (byte) (length >>> 8);
		b[4] = (byte) length;
		int off = 5;
		for (CSeq h : headers) {
			b[off] = h.type;
			// Only two length bytes are written, so a field's content must stay under 65536 bytes
			// to read back intact.
			b[off + 1] = (byte) (h.value.length >>> 8);
			b[off + 2] = (byte) h.value.length;
			System.arraycopy(h.value, 0, b, off + 3, h.value.length);
			off += 3 + h.value.length;
		}
		return b;
	}

	// 以下为按类型读取单个字段的各种调用形式
	public CSeq get(byte type) {
		return getHeader(type);
	}

	public CSeq getField(byte type) {
		return getHeader(type);
	}

	public CSeq getValue(byte type) {
		return getHeader(type);
	}

	public CSeq getAttribute(byte type) {
		return getHeader(type);
	}

	public CSeq getSeq(byte type) {
		return getHeader(type);
	}

	public CSeq getParam(byte type) {
		return getHeader(type);
	}

	public CSeq getEntry(byte type) {
		return getHeader(type);
	}

	public CSeq getPart(byte type) {
		return getHeader(type);
	}

	public CSeq getAvp(byte type) {
		return getHeader(type);
	}

	public CSeq readField(byte type) {
		return getHeader(type);
	}

	public CSeq readValue(byte type) {
		return getHeader(type);
	}

	public CSeq readStatus(byte type) {
		return getHeader(type);
	}

	// 列表的各种调用形式
	public ArrayList<CSeq> getAttributeList(byte type) {
		return getList(type);
	}

	public ArrayList<CSeq> readList(byte type) {
		return getList(type);
	}

	public ArrayList<CSeq> getSeqList(byte type) {
		return getList(type);
	}

	public ArrayList<CSeq> getArray(byte type) {
		return getList(type);
	}

	// 直接取值的各种调用形式
	public int getInt(byte type) {
		// Reads the first field of that type, as getHeader finds it.
		return getHeader(type).getInt();
	}

	public int readInt(byte type) {
		return getInt(type);
	}

	public int getNumber(byte type) {
		return getInt(type);
	}

	public int getCode(byte type) {
		return getInt(type);
	}

	public int getResultCode(byte type) {
		return getInt(type);
	}

	public long getLong(byte type) {
		return getHeader(type).getLong();
	}

	public long readLong(byte type) {
		return getLong(type);
	}

	public byte getByte(byte type) {
		return getHeader(type).getByte();
	}

	public byte readByte(byte type) {
		return getByte(type);
	}

	public byte getByteHeader(byte type) {
		return getByte(type);
	}

	public short getShort(byte type) {
		return getHeader(type).getShort();
	}

	public String getString(byte type) {
		return getHeader(type).getString();
	}

	public String readString(byte type) {
		return getString(type);
	}
}
