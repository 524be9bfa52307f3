/*
 * Holds the player's figures in memory as a singleton, loaded from FigureDao when the class loads
 * and kept in step with it. Each add, update, remove, lock or level change writes to the DAO first
 * and then notifies FigureListener objects. Adding or updating figures also passes each new
 * figure's template skill count to unlockIntroduces, whose callback sets synchronized flags
 * through enableFigures or disableFigures, and those notify BattleUpdateListener observers.
 * sendFigureUpdate pushes figure data to the server, and FigureOperationCallback applies the reply
 * by removing, restoring and marking figures. The figure limit is the integer stored under
 * figure_num in the scene manager.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.b.util.ArrayUtil;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.client.BattleListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.database.dao.FigureDao;
import com.cyvelix.pirate.database.dao.FigureIntroduceDao;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.j.sort.SortKey;
import com.cyvelix.pirate.leveldetail.BattleUpdateListener;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.util.ArrayList;

import org.anddev.andengine.ext.DebugLog;

public class FigureManager {

    /**
     * Created eagerly when the class loads, so the DAO read in the constructor happens on the
     * first use of the class.
     */
    private static FigureManager instance = new FigureManager();
    /**
     * In-memory copy of the stored figures. It keeps the load order and then appends additions in
     * the order they are made.
     */
    private final ArrayList<Figure> figures = new ArrayList<Figure>();
    /**
     * addListener and addObserver keep these two lists free of duplicates. FigureListener receives
     * figure changes, and BattleUpdateListener receives the id arrays from enableFigures and
     * disableFigures.
     */
    private final ArrayList<FigureListener> listeners = new ArrayList<FigureListener>();
    private final ArrayList<BattleUpdateListener> observers = new ArrayList<BattleUpdateListener>();

    private FigureManager() {
        if (figures.isEmpty()) {
            final int[] sequences = FigureDao.getAllSequences();
            // The sequence array is walked from last to first, so stored sequences [1, 2, 3] are
            // held in the order 3, 2, 1.
            for (int i = sequences.length - 1; i >= 0; i--) {
                figures.add(new Figure(
                        sequences[i],
                        FigureDao.getFigure(sequences[i])));
            }
        }
    }

    private AbstractHandler createDeleteCallback(
            final ArrayList<Integer> figureIds) {
        return new FigureDeleteCallback(this, figureIds);
    }

    public static FigureManager getInstance() {
        return instance;
    }

    /**
     * Reads parallel lists under byte keys 21 to 27 (sequence, id, level, exp and three growths),
     * which must match the sequence list in length. An existing figure is removed first, which
     * deletes its DAO row and notifies removal, and its ready flag becomes the new mark. Each
     * rebuilt sequence is then removed by value from figureIds, so the caller does not mark it
     * synchronized afterwards.
     */
    void restoreFigures(final Response response,
            final ArrayList<Integer> figureIds) {
        final ArrayList<CSeq> sequences = response
                .getList((byte) 21);
        final ArrayList<CSeq> ids = response
                .getList((byte) 22);
        final ArrayList<CSeq> levels = response
                .getList((byte) 23);
        final ArrayList<CSeq> exps = response
                .getList((byte) 24);
        final ArrayList<CSeq> hpGrowths = response
                .getList((byte) 25);
        final ArrayList<CSeq> atkGrowths = response
                .getList((byte) 26);
        final ArrayList<CSeq> recoverGrowths = response
                .getList((byte) 27);
        for (int i = 0; i < sequences.size(); i++) {
            final int sequence = sequences.get(i).getInt();
            final Figure oldFigure = getFigure(sequence);
            final MarkedFigure figure = new MarkedFigure(ids.get(i).getInt(),
                    levels.get(i).getInt(), exps.get(i).getLong(),
                    hpGrowths.get(i).getInt(), atkGrowths.get(i).getInt(),
                    recoverGrowths.get(i).getInt(),
                    oldFigure == null ? false : oldFigure.isReady());
            if (oldFigure != null) {
                removeFigures(new Figure[] { oldFigure });
            }
            addFigure(sequence, figure);
            figureIds.remove(Integer.valueOf(sequence));
        }
    }

    private AbstractHandler createOperationCallback(final int[] figureSequences, final BattleListener battleListener,
            final LoadableScene reward) {
        return new FigureOperationCallback(this, battleListener, reward, figureSequences);
    }

    /**
     * Builds unmarked status for a figure id from the attribute table without touching the held
     * list.
     */
    public MarkedFigure getFigureInfo(final long figureId) {
        final FigureStatus status = StatCalculator.getInstance().createFigureStatus(GrandLineApplication.getInstance().getTableFacade().figureAttributeTable, figureId);
        return new MarkedFigure(status, false);
    }

    /**
     * Linear search by sequence that returns null when nothing matches. The message is logged only
     * while debug logging is on.
     */
    public Figure getFigure(final int sequence) {
        for (Figure figure : figures) {
            if (figure.getIndex() == sequence) {
                return figure;
            }
        }
        if (DebugLog.enabled) {
            DebugLog.debug("PlayerFigureManager", "getFigure... 未找到该武将，sequence=" + sequence);
        }
        return null;
    }

    public Figure addFigure(final int sequence, final MarkedFigure figure) {
        return addFigureWithNotify(sequence, figure, true);
    }

    /**
     * The notify flag is passed on as avoidSwitch. The returned Figure is a separate wrapper, not
     * the instance stored by updateFiguresWithNotify, which is why replaceFigure looks the stored
     * one up again with getFigure.
     */
    public Figure addFigureWithNotify(final int sequence,
            final MarkedFigure figure, final boolean notify) {
        final Figure playerFigure = new Figure(sequence, figure);
        updateFiguresWithNotify(new int[] { sequence },
                new MarkedFigure[] { figure }, notify);
        return playerFigure;
    }

    public void addListener(final FigureListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addObserver(final BattleUpdateListener observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Linear scan by figure id rather than by sequence, so duplicates of the same id still give
     * true.
     */
    public boolean containsId(final long figureId) {
    	for (Figure figure : figures) {
            if (figure.getFigureId() == figureId) {
                return true;
            }
        }
    	return false;
    }

    /**
     * Values of zero or below are dropped, so 0, 2, -1, 3 sends only [2, 3], and the request goes
     * out even when none remain. If the network is unavailable, the kept ids are marked
     * unsynchronized at once instead of waiting for the callback.
     */
    public void unlockIntroduces(final int... sequences) {
        final ArrayList<Integer> ids = new ArrayList<Integer>();
        for (int sequence : sequences) {
            if (sequence > 0) {
                ids.add(Integer.valueOf(sequence));
            }
        }
        final AbstractHandler callback = createDeleteCallback(ids);
        try {
            SendRequestManagerHolder.getInstance().sendUnlockFigureIntroduce(
                    ArrayUtil.toIntArray(ids.toArray(new Integer[0])), callback);
        } catch (NetworkUnavailableException e) {
            disableFigures(ids.toArray(new Integer[0]));
        }
    }

    /**
     * Observers are notified only when at least one id was given.
     */
    void disableFigures(final Integer... ids) {
        for (Integer id : ids) {
            FigureIntroduceDao.setSynchronized(id, false);
        }
        if (ids.length > 0) {
            notifyIdsChanged(ids);
        }
    }

    public boolean isActive(final int sequence) {
        return FigureIntroduceDao.hasIntroduce(sequence);
    }

    /**
     * Every sequence must already be held, because the result of getFigure is dereferenced. After
     * a successful send, onBattleUpdate runs at once and the callback later calls onBattleEnd or
     * onBattleStart. When the network is unavailable, onBattleStart runs at once instead.
     */
    public void sendFigureUpdate(final int[] figureSequences, final BattleListener battleListener,
            final LoadableScene reward) {
        final int amount = figureSequences.length;
        final MarkedFigure[] figures = new MarkedFigure[amount];
        for (int i = 0; i < amount; i++) {
            figures[i] = getFigure(figureSequences[i]).getData();
        }

        final AbstractHandler callback = createOperationCallback(figureSequences, battleListener,
                reward);
        
        try {
            SendRequestManagerHolder.getInstance().sendSynchronizedFigure(figureSequences, figures, callback);
            if (battleListener != null) {
                battleListener.onBattleUpdate(reward);
            }
        } catch (NetworkUnavailableException e) {
            if (battleListener != null) {
                battleListener.onBattleStart(reward);
            }
        }
    }

    public Figure[] getAllFigures() {
        return figures.toArray(new Figure[0]);
    }

    /**
     * True when the held count exceeds the stored limit, for example 52 figures against a limit of
     * 50.
     */
    public boolean isOverFigureNum() {
        return figures.size() - getFigureNum() > 0;
    }

    public int getCount() {
        return figures.size();
    }

    public int getFigureNum() {
        return GrandLineApplication.getInstance().getSceneManager().getIntOrZero("figure_num");
    }

    /**
     * The value is stored before listeners are told, so a listener reading getFigureNum sees the
     * new value.
     */
    public void setFigureNum(final int value) {
        GrandLineApplication.getInstance().getSceneManager().putInt("figure_num", value);
        notifyFigureNumChanged(value);
    }

    /**
     * A read, add and store of the limit, so a negative value lowers it.
     */
    public void addFigureNum(final int value) {
        setFigureNum(getFigureNum() + value);
    }

    /**
     * Compares each figure's star count with the given level and stops at the first match. An
     * empty argument list gives false.
     */
    public boolean hasLevelAtLeast(final int level,
            final Figure... playerFigures) {
        boolean matched = false;
        for (Figure figure : playerFigures) {
            if (figure.getStar() >= level) {
                matched = true;
                break;
            }
        }
        return matched;
    }

    public void notifyLockChanged(final Figure figure, final boolean locked) {
        for (FigureListener listener : listeners) {
            listener.onLockChanged(figure, locked);
        }
    }

    public void notifyFiguresChanged(final Figure[] figures, final boolean avoidSwitch) {
        for (FigureListener listener : listeners) {
            listener.onFiguresChanged(figures, avoidSwitch);
        }
    }

    public void notifyFiguresRemoved(final Figure[] figures) {
        for (FigureListener listener : listeners) {
            listener.onFiguresRemoved(figures);
        }
    }

    public void notifyFigureChanged(final Figure figure) {
        for (FigureListener listener : listeners) {
            listener.onFigureChanged(figure);
        }
    }

    public void notifyIdsChanged(final Integer... ids) {
        for (BattleUpdateListener observer : observers) {
            observer.onChanged(ids);
        }
    }

    public void notifyRefresh() {
        for (FigureListener listener : listeners) {
            listener.onRefresh();
        }
    }

    public void notifyFigureNumChanged(final int figureNum) {
        for (FigureListener listener : listeners) {
            listener.onFigureNumChanged(figureNum);
        }
    }

    public void notifyEvent(final SortKey sortKey) {
        for (FigureListener listener : listeners) {
            listener.onEvent(sortKey);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void clearObservers() {
        observers.clear();
    }

    public void removeListener(final FigureListener listener) {
        listeners.remove(listener);
    }

    public synchronized void updateFigures(final int[] figureSequences,
            final MarkedFigure[] figures) {
        updateFiguresWithNotify(figureSequences, figures, true);
    }

    /**
     * Both arrays are read by the same index, so figures must be at least as long as
     * figureSequences. The result of saveFigure decides whether the new Figure is appended or
     * replaces the held one at its list position, and replacement needs that sequence to be held
     * already. After every save, the skill counts go to unlockIntroduces, and listeners get all
     * the new Figures in one call.
     */
    public synchronized void updateFiguresWithNotify(
            final int[] figureSequences, final MarkedFigure[] figures,
            final boolean avoidSwitch) {
        final Figure[] playerFigures = new Figure[figures.length];
        final int[] abilityFigures = new int[figureSequences.length];
        for (int i = 0; i < figureSequences.length; i++) {
            final Figure figure = new Figure(figureSequences[i], figures[i]);
            playerFigures[i] = figure;
            // 如果不存在该武将，则新增该武将；否则替换已有的武将
            if (FigureDao.saveFigure(figureSequences[i], figures[i])) {
                this.figures.add(figure);
            } else {
                final Figure oldFigure = getFigure(figureSequences[i]);
                final int index = this.figures.indexOf(oldFigure);
                this.figures.set(index, figure);
            }
            abilityFigures[i] = figure.getTemplate().getSkillCount();
        }
        unlockIntroduces(abilityFigures);
        notifyFiguresChanged(playerFigures, avoidSwitch);
    }

    /**
     * The DAO assigns each sequence on insert. Listeners are told with avoidSwitch set to true.
     */
    public void addFigures(final MarkedFigure[] figures) {
        final Figure[] newFigures = new Figure[figures.length];
        final int[] abilityFigures = new int[figures.length];
        for (int i = 0; i < figures.length; i++) {
            final int sequence = FigureDao.insertFigure(figures[i]);
            final Figure figure = new Figure(sequence, figures[i]);
            this.figures.add(figure);
            newFigures[i] = figure;
            abilityFigures[i] = figure.getTemplate().getSkillCount();
        }
        unlockIntroduces(abilityFigures);
        notifyFiguresChanged(newFigures, true);
    }

    public void enableFigures(final Integer... ids) {
        for (Integer id : ids) {
            FigureIntroduceDao.setSynchronized(id, true);
        }
        if (ids.length > 0) {
            notifyIdsChanged(ids);
        }
    }

    /**
     * Each figure is dropped from the list and its DAO row deleted by sequence. One removal notice
     * then lists them all.
     */
    public void removeFigures(final Figure... figures) {
        for (int i = 0; i < figures.length; i++) {
            this.figures.remove(figures[i]);
            FigureDao.deleteFigure(figures[i].getIndex());
        }
        notifyFiguresRemoved(figures);
    }

    /**
     * Adds the new figure and toggles its lock once if the old one was ready. It then moves the
     * old figure's team slot to the new sequence and sets to -1 every slot held by memberFigures,
     * walking that array from last to first. memberFigures and the old figure are deleted last, so
     * each team lookup still finds the old sequences.
     */
    public Figure replaceFigure(final Figure oldFigure,
            final int newSequence,
            final MarkedFigure newFigure, final Figure[] memberFigures) {
        addFigure(newSequence, newFigure);
        final Figure figure = getFigure(newSequence);
        if (oldFigure.isReady()) {
            toggleLocked(figure);
        }
        final TeamController manager = GrandLineApplication.getInstance()
                .getDataCenter();
        if (manager.hasMember(oldFigure.getIndex())) {
            final int position = manager.findPosition(oldFigure
                    .getIndex());
            manager.setMemberAndSync(position,
                    figure.getIndex());
        }
        for (int i = memberFigures.length - 1; i >= 0; i--) {
            if (manager.hasMember(memberFigures[i].getIndex())) {
                manager.setMemberAndSync(manager
                        .findPosition(memberFigures[i]
                                .getIndex()), -1);
            }
        }
        removeFigures(memberFigures);
        removeFigures(new Figure[] { oldFigure });
        return figure;
    }

    /**
     * A ready figure has its boost cleared, otherwise its boost is equipped. The flipped value is
     * then stored and sent to listeners.
     */
    public void toggleLocked(final Figure figure) {
        final boolean ready = figure.isReady();
        if (ready) {
            figure.clearBoost();
        } else {
            figure.equipBoost();
        }
        FigureDao.updateLockState(figure.getIndex(), !ready);
        notifyLockChanged(figure, !ready);
    }

    /**
     * Returns early when the level is unchanged. Otherwise it updates memory, then the DAO, then
     * notifies listeners.
     */
    public void setPosition(final Figure figure, final int level) {
        if (level == figure.getLevel()) {
            return;
        }
        figure.setLevel(level);
        FigureDao.updateLevel(figure.getIndex(), level);
        notifyFigureChanged(figure);
    }

    /**
     * Same early return as setPosition, but no listener is notified here.
     */
    public void setExp(final Figure figure, final long exp) {
        if (exp == figure.getExp()) {
            return;
        }
        figure.setExp(exp);
        FigureDao.updateExp(figure.getIndex(), exp);
    }
}
