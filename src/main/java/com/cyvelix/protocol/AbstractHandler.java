package com.cyvelix.protocol;

import com.cyvelix.sip.Transaction;

/**
 * 协议处理器抽象类，收到消息时交给onOpen处理。
 */
public abstract class AbstractHandler implements Handler2 {
	/**
	 * Both the open and the message event run the same onOpen code.
	 */
	@Override
	public void onMessage(Transaction trans){
		onOpen(trans);
	}
};
