/*
 * Holder of flags and times used around a battle win. start sets running and stop clears it.
 * finish sets finished and nothing clears it. startTime, delay and duration are only stored and
 * returned.
 */
package com.cyvelix.pirate.battle;

public class ElapsedTimer {

    private boolean running;
    private long startTime;
    private long duration;
    private long delay = 0;
    private boolean finished = false;

    public void start() {
        running = true;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimes(long startTime, long delay) {
        this.startTime = startTime;
        this.delay = delay;
    }

    public void stop() {
        running = false;
    }

    public void finish() {
        finished = true;
    }

    public boolean isRunning() {
        return running;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDelay() {
        return delay;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isFinished() {
        return finished;
    }
}
