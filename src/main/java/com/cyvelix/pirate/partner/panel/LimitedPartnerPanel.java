/*
 * Partner list for choosing up to maxSelection normal figures. Taps on normal avatars go through
 * AvatarTapListener to toggleSelection, reserved avatars are given a null listener, and ready
 * figures are shown locked and unchoosable. Each selection change runs refreshSelection, which
 * enables the ChoicePanel's two buttons only while something is selected, and blocks or releases
 * the remaining figures at the limit. RefreshTapListener commits through the subclass's onCommit
 * and ClearTapListener empties the selection; the ChoicePanel's counts take the place of the base
 * count bar.
 */
package com.cyvelix.pirate.partner.panel;

import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.ChoiceState;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.panel.choice.ChoicePanel;
import com.cyvelix.pirate.task.list.vip.VipChangeListener;

import java.util.ArrayList;
import java.util.Comparator;

import org.anddev.andengine.ext.TouchAdapter;

public abstract class LimitedPartnerPanel extends CommonPartnerPanel implements VipChangeListener
{
    private final int	         maxSelection;

    private final ChoicePanel	panelView;

    protected final ArrayList<FigureCardView>		selectedFigures = new ArrayList<FigureCardView>();

    public LimitedPartnerPanel(final GameMenuScene host, final String name, final int maxSelection)
    {
        super(host, name);

        this.maxSelection = maxSelection;

        panelView = createChoicePanel();

        addFront(panelView);

        // super builds the layout before maxSelection and panelView are assigned, so scrollPane
        // already exists here and can take panelView's i_ value as its overscroll.
        scrollPane.setOverscroll(panelView.i_());

        GrandLineApplication.getInstance().addUnit(this);
    }

    // Blocks the remaining figures once the selection limit is reached, and releases them otherwise.
    private void updateSelectionStates()
    {
        // Example with maxSelection 3: selecting the third figure turns every avatar still in the
        // normal state into not_choose_any_more. Deselecting one drops the count to 2, and the
        // else branch resets exactly those avatars, leaving avatars in any other state untouched.
        if (selectedFigures.size() == maxSelection)
        {
            for (Figure figure : normalFigures)
            {
                FigureCardView avatar = getAvatarOf(figure);

                if (avatar.getChoiceState() == ChoiceState.normal)
                {
                    avatar.showNotChooseAnyMore();
                }
            }
        }
        else
        {
            for (Figure figure : normalFigures)
            {
                FigureCardView avatar = getAvatarOf(figure);

                if (avatar.getChoiceState() == ChoiceState.not_choose_any_more)
                {
                    avatar.reset();
                }
            }
        }
    }

    private void updateButtons()
    {
        final int selected = selectedFigures.size();

        // Both buttons follow one rule: disabled while nothing is selected, enabled otherwise. The
        // panel then shows figureMap's size, plus the selected count between the subclass's
        // primary and secondary values.
        if (selected == 0)
        {
            panelView.disableLeftButton();
            panelView.disableRightButton();
        }
        else
        {
            panelView.enableLeftButton();
            panelView.enableRightButton();
        }

        panelView.setCurrent(getFigureCount());
        panelView.refresh(getPrimaryValue(), selected, getSecondaryValue());
    }

    @Override
    protected TouchAdapter createReservedSprite(FigureCardView avatar)
    {
        // Reserved avatars get a null listener here, so taps select only normal figures.
        return null;
    }

    @Override
    public void onFigureNumChanged(int count)
    {
        panelView.setTotal(count);
    }

    @Override
    public void onVipChargeUpdated(int scroll)
    {

    }

    @Override
    protected TouchAdapter createNormalSprite(FigureCardView avatar)
    {
        return new AvatarTapListener(LimitedPartnerPanel.this, avatar);
    }

    @Override
    protected void refreshPanel(Comparator comparator)
    {
        // The selection state is refreshed before the base rebuild, so buttons and blocked avatars
        // are current when the new views are set.
        refreshSelection();

        super.refreshPanel(comparator);
    }

    @Override
    public void onVipLimitUpdated(int count)
    {
        onFigureNumChanged(count);
    }

    @Override
    public void onVipRankUpdated(int count)
    {
    }

    @Override
    public void onVipLevelChanged(int count)
    {
    }

    @Override
    protected org.anddev.andengine.d.d.e[] createChildren()
    {
        org.anddev.andengine.d.d.e[] btns = panelView.getButtons();

        // One slot holds the scroll pane, followed by the ChoicePanel's buttons; with two buttons,
        // for example, the result holds three entries.
        org.anddev.andengine.d.d.e[] result = new org.anddev.andengine.d.d.e[btns.length + 1];

        result[0] = scrollPane;

        System.arraycopy(btns, 0, result, 1, btns.length);

        return result;
    }

    protected abstract long getPrimaryValue();

    protected abstract long getSecondaryValue();

    protected abstract ChoicePanel createChoicePanel();

    public abstract void onCommit();

    protected void layoutPanel()
    {
        updateButtons();

        panelView.e((h_() - panelView.h_()) / 2.0F, i_() - panelView.i_());

        // Ready normal figures get both the lock and the cannot-choose state, so
        // AvatarTapListener's ready check and toggleSelection's normal-state check keep them out
        // of the selection.
        for (int i = normalFigures.size() - 1; i >= 0; --i)
        {
            if (normalFigures.get(i).isReady())
            {
                FigureCardView avatar = getAvatarOf(normalFigures.get(i));

                avatar.showLock();
                avatar.showCannotChoose();
            }
        }
    }

    @Override
    protected boolean usesCountBar()
    {
        return false;
    }

    protected AndButtonListener createRefreshListener()
    {
        return new RefreshTapListener(this);
    }

    protected AndButtonListener createClearListener()
    {
        return new ClearTapListener(this);
    }

    public void clearSelection()
    {
        // Walking from the end lets each removal by index leave the entries not yet visited in
        // place.
        for (int i = selectedFigures.size() - 1; i >= 0; --i)
        {
            selectedFigures.get(i).reset();

            selectedFigures.remove(i);
        }

        refreshSelection();
    }

    protected void refreshSelection()
    {
        updateButtons();

        updateSelectionStates();
    }

    public void toggleSelection(FigureCardView avatar)
    {
        // A selected avatar is always released. An unselected one is added only when it is in the
        // normal state and fewer than maxSelection are chosen; otherwise the tap changes nothing.
        if (selectedFigures.contains(avatar))
        {
            avatar.reset();

            selectedFigures.remove(avatar);

            refreshSelection();
        }
        else if (avatar.getChoiceState() == ChoiceState.normal && selectedFigures.size() < maxSelection)
        {
            avatar.showChoice();

            selectedFigures.add(avatar);

            refreshSelection();
        }
    }

}
