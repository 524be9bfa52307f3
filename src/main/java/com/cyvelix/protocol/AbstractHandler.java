package com.cyvelix.protocol;

import com.cyvelix.sip.Transaction;
import com.cyvelix.sip.TransactionManager;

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

	/**
	 * 发送失败或超时，子类可只实现onFailure。
	 */
	@Override
	public void onOpen(Transaction trans){
		onFailure(trans);
	}

	/**
	 * 收到应答，子类可只实现onResponse。
	 */
	@Override
	public void onClose(Transaction trans){
		onResponse(trans);
	}

	/**
	 * Cancels the pending handlers: no request sent so far calls its handler any more.
	 */
	public static void cancelAll() {
		TransactionManager.cancelAll();
	}

	public void onFailure(Transaction trans){
	}

	public void onResponse(Transaction trans){
	}
};
