/*
 * Turns a byte stream into Request and Response messages and keeps partial input between calls.
 * parse passes the readable bytes to parseBytes, which runs feed and then drains the messages
 * list. feed reads the big-endian length after the first byte, validates each complete frame with
 * checkHeaders and then decodes it with decode. decode shares bodyLength, headerType,
 * currentHeader and currentMessage with commitHeader, so each instance holds the state of one
 * stream.
 */
package com.cyvelix.protocol;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * <pre>
 * 消息解析器。
 * 第一个字节最高位为0表示请求(值为命令id)，否则表示应答(值为状态码)；
 * 随后4个字节为消息长度，整个消息长度为该值+5；
 * 之后为若干消息头，每个为1字节类型、2字节长度和对应长度的内容。
 * 不完整的数据先缓冲，等待后续数据到达后再一起解析。
 */

public class MessageParser {
	private static final Logger LOG=LoggerFactory.getLogger(MessageParser.class.getSimpleName());
	private ByteBuffer buffer;
	private ArrayList<Message> messages = new ArrayList<Message>();
	private Message currentMessage;
	private int bodyLength = 0;
	private byte headerType;
	private CSeq currentHeader;
	
	private LinkedList<Message> parseBytes(byte[] bytes, int start, int length)
			throws ProtocolException {
		feed(bytes, start, length);
		// Returns null, not an empty list, when the input completed no message.
		LinkedList<Message> list=null;
		if (messages.size() > 0) {
			list=new LinkedList<>();
			int x=0;
			for (Message m : messages) {
				list.add(m);
				x++;
			}
			messages.clear();
		}
		return list;
	}

	private void commitHeader() {
		currentMessage.addHeader(currentHeader);
		currentHeader = null;
		bodyLength = 0;
	}
	
	private void feed(byte[] bytes, int start, int length)
			throws ProtocolException {
		if (buffer.position() == 0) {
			if (length < 5) {
				buffer.put(bytes, start, length);
				return;
			}
			// 取length长度为4个字节
			int fullLength = (((bytes[start + 1] & 0xFF) << 24)
					| ((bytes[start + 2] & 0xFF) << 16) | ((bytes[start + 3] & 0xFF) << 8) | (bytes[start + 4] & 0xFF)) + 5;
			// Example: length bytes 00 00 00 07 give 7+5=12 bytes, where the 5 covers the first
			// byte and the length field.
			if (fullLength > 256 * 1024){
				throw new ProtocolException("\u6d88\u606f\u8d85\u8fc7\u6700\u5927\u957f\u5ea6!length=" + fullLength);
			}
			// Catches length fields with the top bit set, which read as negative ints, and values
			// that overflow when 5 is added.
			if (fullLength < 5) {
				throw new ProtocolException("invalid message length!length=" + fullLength);
			}
			// The first frame is decoded and the rest is fed again, which may hold more frames or
			// a partial one.
			if (length > fullLength) {
				checkHeaders(bytes, start, fullLength);
				messages.add(decode(bytes, start, fullLength));
				byte[] rest = new byte[length - fullLength];
				System.arraycopy(bytes, fullLength + start, rest, 0,
						rest.length);
				feed(rest, 0, rest.length);
			} else if (length < fullLength) {
				buffer.put(bytes, start, length);
			} else {
				checkHeaders(bytes, start, fullLength);
				messages.add(decode(bytes, start, fullLength));
			}
		} else {
			// Appends the new bytes to the buffered prefix and reparses from offset 0 of the
			// backing array.
			buffer.put(bytes, start, length);
			bytes = buffer.array();
			length = buffer.position();
			buffer.clear(); // 再feed前清空缓冲
			feed(bytes, 0, length);
		}
	}

	/**
	 * 检查每个消息头的类型、长度字段和内容都在消息范围之内
	 */
	private static void checkHeaders(byte[] bytes, int start, int fullLength)
			throws ProtocolException {
		int end = start + fullLength;
		int off = start + 5;
		// Each header takes 3 bytes plus its content, so length bytes 00 04 consume 7 bytes.
		while (off < end) {
			if (end - off < 3) {
				throw new ProtocolException("incomplete header!length=" + fullLength);
			}
			int len = (bytes[off + 1] << 8 | bytes[off + 2] & 0xFF) & 0xFFFF;
			off += 3;
			if (len > end - off) {
				throw new ProtocolException("header length out of message!length=" + len);
			}
			off += len;
		}
	}

	/**
	 * 从bytes的start处解析一条长度为fullLength的完整消息
	 */
	private Message decode(byte[] bytes, int start, int fullLength) {
		currentMessage=null;
		int off=start;
		while(off<start+fullLength){
			if(currentMessage==null){
				// A top bit of 0 marks a request command id. A top bit of 1 marks a status code,
				// and unmatched codes become Unknown.
				if ((bytes[off] | 0x7F) == 0x7F) {
					byte cmdId=bytes[off];
					currentMessage = new Request(cmdId);
				} else {//应答
					StatusCode sc=StatusCode.fromCode(bytes[off]);
					currentMessage = new Response(sc);
				}
				off++;
			}else{
				if(off<start+1+4)//跳过消息长度字段
				{
					off++;
				}else if (bodyLength == 0) {
					headerType = bytes[off];
					bodyLength = (bytes[off + 1] << 8 | bytes[off + 2] & 0xFF)
							& 0xFFFF;
					off += 3;
					if (bodyLength == 0) {
						currentHeader = new CSeq(headerType, new byte[0]);
						commitHeader();
					}
				} else {
					currentHeader = new CSeq(headerType);
					if (currentHeader.value == null)
						currentHeader.value = new byte[bodyLength];
					System.arraycopy(bytes, off, currentHeader.value, 0,
							bodyLength);
					off += bodyLength;
					commitHeader();
				}
			}
		}
		return currentMessage;
	}
	
	public LinkedList<Message> parse(IoBuffer buffer) throws ProtocolException {
		LinkedList<Message> list = parseBytes(buffer.array(), buffer.position(),
				buffer.remaining());
		buffer.position(buffer.limit());
		return list;
	}

	public MessageParser() {
		buffer = ByteBuffer.allocate(1024 * 512);
	}
}
