/*
 * Applies the server's answer to a battle-result request to local player, figure and task state,
 * and wakes whatever thread is waiting on the shared ElapsedTimer. A failed transaction falls back
 * to granting rewards through the BattleWinState. A response updates gold, friendship, level,
 * figures, tasks, money and experience, then stores the money gain on the timer. Both paths end by
 * calling stop and notify on the timer while holding its monitor, so a waiter must synchronize on
 * that same object.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.stats.RewardSource;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.util.ArrayList;

class BattleResultHandler extends AbstractHandler
{
    /**
     * Used only on failure, to grant rewards for the given fights without a server answer.
     */
    final BattleWinState winState;
    private final int index;
    /**
     * Shared with the waiting thread, which is woken by the notify at the end of either callback;
     * onResponse also stores the times and the money gain on it first.
     */
    private final ElapsedTimer lock;
    /**
     * fightIds and index are handed unchanged to grantRewards when the transaction fails.
     */
    private final long[] fightIds;
    /**
     * Paired with the server time from field 13 in setTimes.
     */
    private final long startTime;
    
    BattleResultHandler(final BattleWinState battleWinState, final long[] fightIds, final int index, final ElapsedTimer lock, final long startTime) {
        super();
        this.winState = battleWinState;
        this.fightIds = fightIds;
        this.index = index;
        this.lock = lock;
        this.startTime = startTime;
    }
    
    @Override
    public void onFailure(final Transaction transaction) {
        this.winState.grantRewards(this.fightIds, this.index);
        synchronized (this.lock) {
            this.lock.stop();
            this.lock.notify();
        }
    }
    
    @Override
    public void onResponse(final Transaction transaction) {
        final Response response = transaction.getResponse();
        final GamePlayerManager instance = GamePlayerManager.getInstance();
        final long gold = response.getField((byte)11).longValue();
        final long friendship = response.getField((byte)12).longValue();
        instance.setGold(gold);
        instance.setFriendship(friendship);
        // The VIP level is read before setLevelOnly runs and is passed together with the new level
        // from field 29.
        if (response.getByte((byte)28) == 1) {
            final byte level = response.getByte((byte)29);
            final int vipLevel = instance.getVipLevel();
            instance.setLevelOnly(level);
            GrandLineApplication.getInstance().applyStatsDelta(vipLevel, level);
        }
        // These seven lists are parallel: element i of each describes the same figure. list21 sets
        // the loop count, so every other list must be at least as long, or ArrayList.get throws
        // IndexOutOfBoundsException.
        final ArrayList list21 = response.getList((byte)21);
        final ArrayList list22 = response.getList((byte)22);
        final ArrayList list23 = response.getList((byte)23);
        final ArrayList list24 = response.getList((byte)24);
        final ArrayList list25 = response.getList((byte)25);
        final ArrayList list26 = response.getList((byte)26);
        final ArrayList list27 = response.getList((byte)27);
        final int size = list21.size();
        final int[] figureIds = new int[size];
        final MarkedFigure[] figures = new MarkedFigure[size];
        for (int i = 0; i < size; ++i) {
            figureIds[i] = ((CSeq) list21.get(i)).intValue();
            figures[i] = new MarkedFigure(((CSeq) list22.get(i)).longValue(), ((CSeq) list23.get(i)).intValue(), ((CSeq) list24.get(i)).longValue(), ((CSeq) list25.get(i)).intValue(), ((CSeq) list26.get(i)).intValue(), ((CSeq) list27.get(i)).intValue(), false);
        }
        FigureManager.getInstance().updateFigures(figureIds, figures);
        // Task changes, timer values and money are all written under the monitor, so the thread
        // woken by notify sees them complete.
        synchronized (this.lock) {
            TaskManager.getInstance().removeTasksFromList(response, (byte)15);
            TaskManager.getInstance().addTasksWithPrompts(response, (byte)16, (byte)17);
            TaskManager.getInstance().updateTaskPercents(response, (byte)18, (byte)19);
            final CSeq timeValue = response.getField((byte)13);
            if (timeValue != null) {
                this.lock.setTimes(this.startTime, timeValue.longValue());
            }
            final long money = response.getField((byte)14).longValue();
            // The gain must be taken before setMoney overwrites the old value. For example, old
            // money 500 and new 800 gives 300, which is logged as income. New 400 gives -100,
            // which is clamped to 0 and not logged.
            long moneyGained = money - instance.getMoney();
            instance.setMoney(money);
            instance.setLevel(response.getField((byte)30).intValue());
            instance.setExpWithLevelCheck(response.getField((byte)31).longValue());
            if (moneyGained < 0L) {
                moneyGained = 0L;
            }
            else if (moneyGained > 0L) {
                GrandLineApplication.getInstance().getSoundManager().recordIncome(moneyGained, RewardSource.passed_senior_level.getLabel());
            }
            this.lock.setDuration(moneyGained);
            this.lock.stop();
            // notify must be called while holding the monitor, or Java throws
            // IllegalMonitorStateException.
            this.lock.notify();
        }
    }
}
