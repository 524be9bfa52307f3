/*
 * Base of the partner lists, keeping figureMap, which pairs each avatar view with the user's
 * figure it shows. initLayout lays out a scroll pane over an ItemListAdapter and, when
 * usesCountBar says so, a count bar; it must run before any refresh, because it creates avatarList
 * and scrollPane. Figure events (lock, removal, change, sort key) update figureMap through the
 * subclass's createAvatar and removeFigure. They then call refreshPanel, which asks the subclass's
 * buildAvatars for the ordered views and hands a scroll-bounds update to the engine.
 */
package com.cyvelix.pirate.partner.panel;

import org.anddev.andengine.ext.ui.ScrollableGridList;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureListener;
import com.cyvelix.pirate.home.CountDisplay;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.ItemListAdapter;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.task.list.vip.VipChangeListener;
import com.cyvelix.pirate.j.sort.CostComparator;
import com.cyvelix.pirate.j.sort.ExpComparator;
import com.cyvelix.pirate.j.sort.LevelComparator;
import com.cyvelix.pirate.j.sort.LockComparator;
import com.cyvelix.pirate.j.sort.RarityComparator;
import com.cyvelix.pirate.j.sort.SortKey;
import com.cyvelix.pirate.j.sort.StarComparator;

import java.util.Comparator;
import java.util.HashMap;

import org.anddev.andengine.d.c_2;

public abstract class BasePartnerPanel extends SubPartnerPanel implements FigureListener, BattleSession,VipChangeListener
{
    private CountDisplay		countBar;

    protected ItemListAdapter avatarList;

    public ScrollableGridList	scrollPane;

    /**
     * The avatar views are the keys, so finding a figure's avatar, or a figure by its id, is a
     * linear scan over the map.
     */
    protected final HashMap<FigureCardView, Figure>	figureMap	= new HashMap<FigureCardView, Figure>();
    public final GameMenuScene			host2;

    public BasePartnerPanel(final GameMenuScene host, final String name)
    {
        super(host, name);

        host2  = host;
        GrandLineApplication.getInstance().addUnit(this);
    }

    /**
     * Maps a sort key to its comparator. A key not listed here yields null, and
     * CommonPartnerPanel's buildAvatars then keeps the current order instead of sorting.
     */
    private Comparator comparatorFor(SortKey currentOrder)
    {
        Comparator result = null;

        if (currentOrder == SortKey.adtype)
        {
            result = new RarityComparator();
        }
        else if (currentOrder == SortKey.time)
        {
            result = new ExpComparator();
        }
        else if (currentOrder == SortKey.atk)
        {
            result = new LevelComparator();
        }
        else if (currentOrder == SortKey.hp)
        {
            result = new StarComparator();
        }
        else if (currentOrder == SortKey.recover)
        {
            result = new CostComparator();
        }
        else if (currentOrder == SortKey.lock)
        {
            result = new LockComparator();
        }

        return result;
    }

    /**
     * Existing entries are dropped first, then one avatar is made per figure from the user data
     * through createAvatar, which in subclasses may also file the figure into their own lists.
     */
    private void rebuildFigureMap()
    {
        final Figure[] figures = GrandLineApplication.getInstance().getUserData().getAllFigures();

        figureMap.clear();

        for (int i = 0; i < figures.length; ++i)
        {
            figureMap.put(createAvatar(figures[i]), figures[i]);
        }
    }

    protected void initLayout()
    {
        rebuildFigureMap();

        avatarList = new ItemListAdapter(buildAvatars(getSortComparator()));

        scrollPane = ButtonFactory.createScrollItem(avatarList, 720);

        scrollPane.e((h_() - scrollPane.h_()) / 2.0F, getContentBottom());

        addFront((c_2) scrollPane);

        // countBar is only created when usesCountBar is true at this point, so that method must
        // keep giving the same answer; every later use of countBar checks it again.
        if (usesCountBar())
        {
            countBar = new CountDisplay(getFigureCount(), getCapacity());

            countBar.e(h_() - countBar.h_(), i_() - countBar.i_());

            addFront((c_2) countBar);
        }
    }

    protected int getFigureCount()
    {
        return figureMap.size();
    }

    protected int getCapacity()
    {
        return GrandLineApplication.getInstance().getUserData().getFigureNum();
    }

    protected Comparator getSortComparator()
    {
        return comparatorFor(currentSortType());
    }

    @Override
    public void onFigureNumChanged(int count)
    {
        // The new count becomes the bar's maximum; panels without a bar ignore it here.
        if (usesCountBar())
        {
            countBar.setMax(count);
        }
    }

    @Override
    public void onLockChanged(Figure figure, boolean  lock)
    {
        FigureCardView avatar = getAvatarOf(figure);

        if (lock)
        {
            avatar.showLock();
        }
        else
        {
            avatar.hideLock();
        }

        // Rebuilds without re-sorting, so the lock icon changes while positions stay as they are.
        refreshPanel(null);
    }

    @Override
    public void onEvent(SortKey sortType)
    {
        refreshPanel(comparatorFor(sortType));
    }

    @Override
    public void onFiguresRemoved(Figure[] removed)
    {
        // Each removed figure leaves the subclass lists first, and then its avatar entry, found by
        // identity, is dropped from figureMap; the list is then rebuilt without re-sorting.
        for (int i = 0; i < removed.length; ++i)
        {
            removeFigure(removed[i]);

            figureMap.remove(getAvatarOf(removed[i]));
        }

        refreshPanel(null);
    }

    @Override
    public void onFiguresChanged(Figure[] changed, boolean shouldSort)
    {
        // Example: if changed holds a new object with index 7, the old figure with index 7 leaves
        // the subclass lists and figureMap, and a fresh avatar for the new object is added. The
        // values are copied to an array before scanning, so removing from figureMap inside the
        // loop cannot disturb the iteration.
        for (int i = 0; i < changed.length; ++i)
        {
            // An update brings a new Figure object, so the one it replaces is found by its
            // sequence and gives up its avatar first; without shouldSort the list is not rebuilt here.
            for (Figure old : figureMap.values().toArray(new Figure[0]))
            {
                if (old.getIndex() == changed[i].getIndex())
                {
                    removeFigure(old);
                    figureMap.remove(getAvatarOf(old));
                }
            }
            // In CommonPartnerPanel, createAvatar also files the new figure into reservedFigures
            // or normalFigures.
            figureMap.put(createAvatar(changed[i]), changed[i]);
        }

        if (shouldSort)
        {
            refreshPanel(getSortComparator());
        }
    }

    /**
     * Linear scan by figure id; a missing id throws instead of returning null.
     */
    public float[] getAvatarPosition(long figureId)
    {
        for (FigureCardView avatar : figureMap.keySet())
        {
            if (figureMap.get(avatar).getData().getFigureId() == figureId) return avatar.i(0.0F, 0.0F);
        }

        throw new RuntimeException("getAvatarPosition error! figureId=" + figureId);
    }

    protected abstract FigureCardView[] buildAvatars(final Comparator comparator);

    @Override
    public void onVipChargeUpdated(int scroll)
    {
    }

    protected abstract FigureCardView createAvatar(Figure figure);

    public Figure getFigure(long figureId)
    {
        for (FigureCardView avatar : figureMap.keySet())
        {
            if (figureMap.get(avatar).getData().getFigureId() == figureId) return figureMap.get(avatar);
        }

        throw new RuntimeException("getFigure error! figureId=" + figureId);
    }

    /**
     * The sort label is refreshed first, then the adapter gets the newly built views, and a
     * RefreshRunnable is handed to the engine to recompute the scroll pane's minimum offset. The
     * count bar then shows figureMap's size. A null comparator keeps the current order.
     */
    protected void refreshPanel(Comparator comparator)
    {
        refreshSortLabel();

        avatarList.setItems(buildAvatars(comparator));

        GrandLineApplication.getInstance().getEngine().a(new RefreshRunnable(this));

        if (usesCountBar())
        {
            countBar.setCurrent(getFigureCount());
        }
    }

    /**
     * A VIP limit change is handled exactly like a change of figure count, so subclass overrides
     * of onFigureNumChanged apply here as well.
     */
    @Override
    public void onVipLimitUpdated(int count)
    {
        onFigureNumChanged(count);
    }

    protected abstract void removeFigure(Figure figure);

    /**
     * Compares by reference, not by equals, and returns null when the figure has no avatar in
     * figureMap.
     */
    public FigureCardView getAvatarOf(Figure figure)
    {
        for (FigureCardView avatar : figureMap.keySet())
        {
            if (figureMap.get(avatar) == figure) return avatar;
        }

        return null;
    }

    public Figure getFigureOf(FigureCardView avatar)
    {
        return figureMap.get(avatar);
    }

    @Override
    public void onVipRankUpdated(int count)
    {
    }

    @Override
    public void onVipLevelChanged(int count)
    {
    }

    protected abstract boolean usesCountBar();

}
