package com.cyvelix.protocol;

import com.cyvelix.sip.Transaction;

/**
 * <pre>
 * 协议处理器接口定义。
 */ 
public interface Handler2 {
	/**
	 * 事务建立时调用。
	 * @param trans 事务从这里传入。
	 */
	void onOpen(Transaction trans);
	
	/**
	 * 事务被关闭。
	 * @param trans 事务从这里传入
	 */
	void onClose(Transaction trans);
	
	/**
	 * 收到消息时调用。
	 * @param trans 事务从这里传入
	 */
	void onMessage(Transaction trans);
}
