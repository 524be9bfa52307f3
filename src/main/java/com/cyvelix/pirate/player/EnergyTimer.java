/*
 * Counts down the time until the next energy point, in milliseconds, and formats it as minutes and
 * seconds. A daemon java.util.Timer runs a TickTask once a second. That task changes leftTime
 * directly and calls back into GamePlayerManager, while start and stop switch the task on and off.
 */
package com.cyvelix.pirate.player;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.ext.DebugLog;

public class EnergyTimer {

	// ===========================================================
	// Fields
	// ===========================================================

	private final String tag = "EnergyTimer";

	/**
	 * 定时器，每个实例只存在一个
	 */
	private final Timer timer = new Timer(true);

	/**
	 * 定时器的任务
	 */
	private TimerTask task;

	/**
	 * 标识体力定时器是否已经开启
	 */
	private boolean running = false;

	/**
	 * 执行任务的间隔
	 */
	private final long period = 1000;

	/**
	 * 体力恢复的剩余时间 单位是毫秒
	 */
	long leftTime = 0;

	/**
	 * 格式化的模式
	 */
	private final String formatPattern = "m:ss";

	private final SimpleDateFormat formatter = new SimpleDateFormat(
			formatPattern);

	{
		// GMT keeps the local time-zone offset out of the result, so a duration formats as plain
		// minutes and seconds: 600000 ms gives "10:00", and whole hours are dropped.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	// ===========================================================
	// Methods
	// ===========================================================
	/**
	 * 格式化剩余时间并返回
	 */
	final String formatLeftTime() {
		return formatter.format(leftTime);
	}

	/**
	 * 创建任务，每隔一秒，需要减去一秒
	 */
	private TimerTask createTask() {
		return new TickTask(this);
	}

	/**
	 * 停止计时
	 */
	void stop() {
		if (DebugLog.enabled) {
			DebugLog.debug(tag, "停止计时");
		}

		running = false;

		if (task != null) {
			task.cancel();
		}
	}

	/**
	 * 开始计时
	 * 
	 * @param leftTime
	 *            剩余时间
	 */
	void start(final long leftTime) {
		// leftTime is replaced even while running, so a second start only resets the countdown and
		// never schedules a second task.
		this.leftTime = leftTime;

		if (running) {
			return;
		}

		// 创建任务
		task = createTask();

		// 加入定时器中
		timer.schedule(task, 0, period);

		running = true;

		if (DebugLog.enabled) {
			DebugLog.debug(tag, "开始计时, leftTime is " + formatLeftTime());
		}
	}


	long getLeftTime(){
		return leftTime;
	}
}
