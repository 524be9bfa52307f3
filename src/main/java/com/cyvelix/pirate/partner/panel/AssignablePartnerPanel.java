/*
 * Partner list in which tapping any avatar opens a RewardPanel dialog for that figure. The figure
 * chosen there comes back through AssignCallback into the subclass's assignFigure. The latest
 * dialog is kept in assignDialog so that a new turn, or the end of the panel, can close it, and a
 * new turn also calls the subclass's goBack. The count bar is on, and the only child handed out is
 * the scroll pane.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.home.FigureSelectScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.ResultCallback;
import com.cyvelix.pirate.home.RewardPanel;

import org.anddev.andengine.ext.TouchAdapter;

public abstract class AssignablePartnerPanel extends CommonPartnerPanel
{

    private FigureSelectScene	assignDialog;

    public AssignablePartnerPanel(final GameMenuScene host, final String name)
    {
        super(host, name);
    }

    private ResultCallback createAssignCallback(final FigureSelectScene assignDialog)
    {
        return new AssignCallback(AssignablePartnerPanel.this, assignDialog);
    }

    private TouchAdapter createAssignSprite(final FigureCardView avatar)
    {
        return new AssignTapListener(AssignablePartnerPanel.this, avatar);
    }

    private void openAssignDialog(FigureCardView avatar)
    {
        // The dialog is stored before its listener is set so cancelAssign can reach it later.
        // Opening another dialog replaces the reference, so only the newest one can be closed from
        // here.
        assignDialog = new RewardPanel(getFigureOf(avatar), AssignablePartnerPanel.this, host2);

        assignDialog.setSelectListener(createAssignCallback(assignDialog));

        assignDialog.returnToMenu();
    }

    private void cancelAssign()
    {
        // assignDialog is null until the first dialog is opened, and a dialog that is already
        // closed is left alone.
        if (assignDialog != null && assignDialog.isShowing())
        {
            assignDialog.close();
        }
    }

    @Override
    protected TouchAdapter createReservedSprite(final FigureCardView avatar)
    {
        return createAssignSprite(avatar);
    }

    protected abstract void assignFigure(final Figure figure, final FigureSelectScene slotPopup);

    @Override
    protected TouchAdapter createNormalSprite(final FigureCardView avatar)
    {
        return createAssignSprite(avatar);
    }

    protected void selectFigure(FigureCardView avatar)
    {
        openAssignDialog(avatar);
    }

    @Override
    public void onNextTurn()
    {
        cancelAssign();

        goBack();

    }

    @Override
    public void onEnd()
    {
        super.onEnd();

        cancelAssign();
    }

    @Override
    public org.anddev.andengine.d.d.e[] createChildren()
    {
        return new org.anddev.andengine.d.d.e[] { scrollPane };
    }

    protected abstract void goBack();

    @Override
    protected boolean usesCountBar()
    {
        return true;
    }

}
