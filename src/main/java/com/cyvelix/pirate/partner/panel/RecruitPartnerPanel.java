/*
 * Full partner list, padded with empty slots up to the capacity and followed by a shop entry, with
 * a recruit button placed below it. Any figure tap opens a ReincarnateScene for that figure, told
 * whether the avatar was reserved, and the figure the dialog returns has its lock toggled through
 * PartnerChangeListener. A new turn closes any open dialog and sends the host to its home panel;
 * the end of the panel also closes it.
 */
package com.cyvelix.pirate.partner.panel;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.ui.ButtonType;
import com.cyvelix.pirate.home.FigureSelectScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.ReincarnateScene;

import java.util.Comparator;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.TouchAdapter;

public class RecruitPartnerPanel extends CommonPartnerPanel
{

    private FigureSelectScene	assignDialog;

    private AndButton	          recruitButton	= ButtonFactory.createFontButton(ButtonType.btn_6, GrandLineApplication.getInstance()
	                                                    .getString(R.string.recruit_title), FontType.font7);

    public RecruitPartnerPanel(final GameMenuScene host)
    {
        // true asks CommonPartnerPanel to pad the list up to the capacity. The layout is built
        // inside this call, before recruitButton's initializer runs, so nothing reached from
        // initLayout may rely on recruitButton.
        super(host, GrandLineApplication.getInstance().getString(R.string.panel_partner_title), true);

        recruitButton.e(6.0F, i_() - recruitButton.i_());

        recruitButton.setButtonListener(new RecruitButtonListener(RecruitPartnerPanel.this));

        addFront((c_2) recruitButton);

        // The scroll pane takes the button's i_ value as overscroll, the same way
        // LimitedPartnerPanel does with its ChoicePanel.
        scrollPane.setOverscroll(recruitButton.i_());
    }

    private TouchAdapter createSpriteFor(final FigureCardView avatar, final boolean reserved)
    {
        return new PartnerAvatarListener(RecruitPartnerPanel.this, avatar, reserved);
    }

    void openRecruitDialog(FigureCardView avatar, boolean recycle)
    {
        Figure figure = figureMap.get(avatar);

        // Only the latest dialog is remembered, so cancelReincarnate can close only that one.
        assignDialog = new ReincarnateScene(recycle, figure, RecruitPartnerPanel.this, host2);

        assignDialog.setSelectListener(new PartnerChangeListener(RecruitPartnerPanel.this));

        assignDialog.returnToMenu();
    }

    // Extra entry shown after the figures that opens the group extension.
    private FigureCardView createShopSprite()
    {
        FigureCardView shopSprite = new FigureCardView(new FigureAvatar(-5));

        shopSprite.setListener(new RecruitShopListener(RecruitPartnerPanel.this));

        return shopSprite;
    }

    private void cancelReincarnate()
    {
        if (assignDialog != null && assignDialog.isShowing())
        {
            assignDialog.close();
        }
    }

    @Override
    protected TouchAdapter createReservedSprite(final FigureCardView avatar)
    {
        return createSpriteFor(avatar, true);
    }

    @Override
    public void onFigureNumChanged(int count)
    {
        super.onFigureNumChanged(count);

        // After the base class updates the count bar maximum, the list is rebuilt unsorted, so the
        // number of empty slots is recomputed from getCapacity.
        refreshPanel(null);
    }

    @Override
    protected FigureCardView[] buildAvatars(final Comparator comparator)
    {
        FigureCardView[] avatars = super.buildAvatars(comparator);

        int length = avatars.length;

        // Example: with 10 entries from CommonPartnerPanel the result has 11, and index 10 is the
        // shop entry; a new shop entry is created on every rebuild.
        FigureCardView[] newArray = new FigureCardView[avatars.length + 1];

        System.arraycopy(avatars, 0, newArray, 0, length);

        newArray[length] = createShopSprite();

        return newArray;
    }

    @Override
    protected TouchAdapter createNormalSprite(final FigureCardView avatar)
    {
        return createSpriteFor(avatar, false);
    }

    @Override
    public void onNextTurn()
    {
        cancelReincarnate();

        host2.showHomePanel();
    }

    @Override
    public void onEnd()
    {
        super.onEnd();

        cancelReincarnate();
    }

    @Override
    protected org.anddev.andengine.d.d.e[] createChildren()
    {
        return new org.anddev.andengine.d.d.e[] { scrollPane, recruitButton };
    }

    @Override
    protected boolean usesCountBar()
    {
        return true;
    }

}
