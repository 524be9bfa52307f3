/*
 * Splits the partner figures into reservedFigures, those the team rules report as members, and
 * normalFigures, and gives each group its own tap listener from the subclass. createAvatar files
 * new figures, and onRefresh rebuilds both lists from figureMap. buildAvatars puts reserved
 * figures before normal ones, sorts each group in descending comparator order, and with
 * fillToCapacity pads the list with empty slots up to the capacity. The layout is built in the
 * constructor, so subclass overrides reached from initLayout run before the subclass's fields are
 * assigned.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureListener;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.ext.TouchAdapter;
import org.anddev.andengine.ext.DebugLog;

public abstract class CommonPartnerPanel extends BasePartnerPanel implements FigureListener, BattleSession
{

    private final boolean fillToCapacity;

    private final TeamController	         rules         = GrandLineApplication.getInstance().getDataCenter();

    protected final ArrayList<Figure>	reservedFigures	= new ArrayList<Figure>();
    protected final ArrayList<Figure>	normalFigures		= new ArrayList<Figure>();

    CommonPartnerPanel(final GameMenuScene host, final String name)
    {
        this(host, name, false);
    }

    CommonPartnerPanel(final GameMenuScene host, final String name, final boolean fillToCapacity)
    {
        super(host, name);

        this.fillToCapacity = fillToCapacity;

        initLayout();
    }

    protected abstract TouchAdapter createReservedSprite(FigureCardView avatar);

    @Override
    public void onRefresh()
    {
        // Membership is re-checked for every avatar, so a figure that joins or leaves the team
        // moves between the lists and gets the matching listener. Normal avatars are reset, and
        // the list is then rebuilt with the current sort.
        reservedFigures.clear();

        normalFigures.clear();

        for (FigureCardView avatar : figureMap.keySet())
        {
            Figure figure = getFigureOf(avatar);

            avatar.showLevel(figure.getLevel(), figure.getMaxLevel());

            if (rules.hasMember(figure.getIndex()))
            {
                reservedFigures.add(figure);

                avatar.setListener(createReservedSprite(avatar));

                avatar.showUsing();
            } else
            {
                avatar.setListener(createNormalSprite(avatar));

                avatar.reset();

                normalFigures.add(figure);
            }
        }

        refreshPanel(getSortComparator());
    }

    @Override
    public void onFigureChanged(Figure figure)
    {
        getAvatarOf(figure).showLevel(figure.getLevel(), figure.getMaxLevel());
    }

    @Override
    protected FigureCardView[] buildAvatars(Comparator comparator)
    {
        final long begin = System.currentTimeMillis();

        if (comparator != null)
        {
            // reverseOrder puts larger values first. Each group is sorted on its own, so reserved
            // figures stay ahead of normal ones whatever the sort key.
            Collections.sort(reservedFigures, Collections.reverseOrder(comparator));
            Collections.sort(normalFigures, Collections.reverseOrder(comparator));

            DebugLog.debug("CommonPartnerPanel", "sort cost time=" + (System.currentTimeMillis() - begin));
        }

        final int reserved = reservedFigures.size();
        final int figuresNum = reserved + normalFigures.size();
        // Example: 3 reserved, 5 normal and capacity 10 with fillToCapacity give 10 entries:
        // indices 0-2 reserved, 3-7 normal, 8-9 empty slots. Without fillToCapacity it is 8. With
        // 12 figures and capacity 10 it is 12, with no empty slot.
        final int count = fillToCapacity ? Math.max(figuresNum, getCapacity()) : figuresNum;

        FigureCardView[] result = new FigureCardView[count];

        for (int i = 0; i < count; ++i)
        {
            if (i < reserved)
            {
                result[i] = getAvatarOf(reservedFigures.get(i));
            }
            else if (i < figuresNum)
            {
                result[i] = getAvatarOf(normalFigures.get(i - reserved));
            }
            else
            {
                // placeholder for an empty slot up to the capacity
                result[i] = new FigureCardView(new FigureAvatar(-1));
            }
        }

        DebugLog.debug("CommonPartnerPanel", "getOrderAvatars cost time=" + (System.currentTimeMillis() - begin));

        return result;
    }

    @Override
    protected FigureCardView createAvatar(Figure figure)
    {
        FigureCardView avatar = new FigureCardView(new FigureAvatar(figure.getFigureId(), figure.getElement()));

        avatar.setStars(figure.getStar());

        if (figure.isReady())
        {
            avatar.showLock();
        }
        else
        {
            avatar.hideLock();
        }

        avatar.showLevel(figure.getLevel(), figure.getMaxLevel());

        // Besides building the view, this files the figure into reservedFigures or normalFigures,
        // which buildAvatars later reads.
        if (rules.hasMember(figure.getIndex()))
        {
            avatar.setListener(createReservedSprite(avatar));

            avatar.showUsing();

            reservedFigures.add(figure);
        }
        else
        {
            avatar.setListener(createNormalSprite(avatar));

            normalFigures.add(figure);
        }

        return avatar;
    }

    protected abstract TouchAdapter createNormalSprite(FigureCardView avatar);

    @Override
    protected void removeFigure(Figure figure)
    {
        // reservedFigures is only searched when removal from normalFigures found nothing.
        if (!normalFigures.remove(figure))
        {
            reservedFigures.remove(figure);
        }
    }

}
