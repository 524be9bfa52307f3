/*
 * Runs the wanted purchase page: four WantedCard objects, each with a WantedSelectHandler for its
 * index, lead to a figure-limit warning, to confirmBuy, or straight to buyFigure, which sends the
 * request with a BuyRequestCallback. On a successful reply, onBuyResponse adds the bought figure
 * as an animated FigureCardView, shifts the earlier views and moves the selected state between
 * cards. updateArrows then redraws the two arrows. The figures list and the needsRefresh flag are
 * shared with RefreshFiguresTask and BuyAnimationListener: onStart sets the flag, a press on a
 * figure clears it, and onEnd posts the cleanup task only while it is still set.
 */
package com.cyvelix.pirate.scene.main.wanted;

import android.content.Context;

import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.menu.PageScene;
import com.cyvelix.pirate.j.sort.SortKey;
import com.cyvelix.pirate.ui.BaseDialog;

import java.util.ArrayList;

import org.anddev.andengine.ext.DebugLog;

public class WantedScene extends PageScene {

    private static final String TAG = WantedScene.class.getSimpleName();

    /**
     * Card i holds wanted type id i + 1; WantedSelectHandler and the purchase callbacks refer to
     * cards by this index.
     */
    private final WantedCard[] cards = new WantedCard[4];
    final org.anddev.andengine.d.f.d hint;
    /**
     * Raw list of FigureCardView objects in purchase order; onBuyResponse appends to it and
     * RefreshFiguresTask clears it.
     */
    ArrayList figures = new ArrayList();

    private final float figureStartX;
    private final float figureStartY;
    private final org.anddev.andengine.d.f.e arrowLeft;
    private final org.anddev.andengine.d.f.e arrowRight;

    boolean needsRefresh = true;

    public WantedScene(GameMenuScene menuScene) {
        super(menuScene, GrandLineApplication.getInstance().getString(R.string.new_wanted), true);

        org.anddev.andengine.d.f.d bottom = new org.anddev.andengine.d.f.d(0f, 0f, 768f, 142f,
                GrandLineApplication.getTextureRegion("wanted_bottom.png"));
        bottom.e((h_() - bottom.h_()) / 2f, i_() - bottom.i_());

        hint = new org.anddev.andengine.d.f.d(0f, 0f, 675f, 55f,
                GrandLineApplication.getTextureRegion("new_wanted_hint.png"));
        // hint is added to bottom rather than to the scene; onBuyResponse and RefreshFiguresTask
        // call b on it.
        hint.e((bottom.h_() - hint.h_()) / 2f, (bottom.i_() - hint.i_()) / 2f);
        bottom.d(hint);

        // 126 matches the amount addFigure subtracts from a card's getWidth and getHeight, and
        // onBuyResponse shifts older views by the same 126 + 23.
        figureStartX = h_() - 126f - 23f;
        figureStartY = bottom.R() + 5f;

        for (int i = 0; i < cards.length; i++) {
            cards[i] = new WantedCard(i + 1, new WantedSelectHandler(this, i));
            addFront(cards[i]);
        }

        float centerX = h_() / 2f;
        float bottomY = getContentBottom();
        // Cards 0 and 3 take (centerX - width) / 2 and cards 1 and 2 add centerX to that; if h_()
        // were 768 and a card 270 wide, that gives 57 and 441.
        cards[3].e((centerX - cards[3].getWidth()) / 2f, bottomY);
        cards[2].e((centerX - cards[2].getWidth()) / 2f + centerX, bottomY);

        float middleY = bottom.R() - cards[0].getHeight();
        cards[1].e((centerX - cards[1].getWidth()) / 2f + centerX, middleY);
        cards[0].e((centerX - cards[0].getWidth()) / 2f, middleY);

        addFront(bottom);

        org.anddev.andengine.d.f.e bottomArrow = createArrow();
        bottomArrow.a(0);
        bottomArrow.e((h_() - bottomArrow.h_()) / 2f, cards[3].R() + (cards[3].getHeight() - bottomArrow.i_())
                / 2f);

        arrowLeft = createArrow();
        arrowLeft.f(90f);
        // arrowLength is card 1's R() minus card 2's R() plus height, less the arrow's i_(); half
        // of it is added after card 2's R() plus height.
        float arrowLength = cards[1].R() - (cards[2].R() + cards[2].getHeight()) - arrowLeft.i_();
        arrowLeft.e(cards[2].Q() + (cards[2].getWidth() - arrowLeft.h_()) / 2f, cards[2].R() + cards[2].getHeight()
                + arrowLength / 2f);

        arrowRight = createArrow();
        arrowRight.f(180f);
        arrowRight.e((h_() - arrowRight.h_()) / 2f, cards[1].R()
                + (cards[1].getHeight() - arrowRight.i_()) / 2f);

        addFront(bottomArrow);
        addFront(arrowLeft);
        addFront(arrowRight);

        // Run once here so the arrows match the stored flags before any purchase.
        updateArrows();
    }

    /**
     * Builds the view for a just-bought figure, offset from its card's Q() and R() by half of each
     * card dimension's excess over 126. It adds the view to the scene and to host, starts the
     * createFigureAnimation action, and attaches BuyAnimationListener.
     */
    private FigureCardView addFigure(Figure figure, int index) {
        FigureCardView cardView = new FigureCardView(new FigureAvatar(figure.getFigureId(), figure.getElement()));
        cardView.setStars(figure.getStar());
        cardView.showLevel(figure.getLevel(), figure.getMaxLevel());
        cardView.e(cards[index].Q() + (cards[index].getWidth() - 126f) / 2f, cards[index].R()
                + (cards[index].getHeight() - 126f) / 2f);
        d(cardView);
        cardView.a(createFigureAnimation(cardView));

        host.a((org.anddev.andengine.d.d.e) cardView);
        cardView.setListener(new BuyAnimationListener(this, figure));

        return cardView;
    }

    /**
     * The l action gets the view's current Q() paired with figureStartX and its R() paired with
     * figureStartY; both actions take 0.5 as their first argument.
     */
    private org.anddev.andengine.d.b.o createFigureAnimation(FigureCardView cardView) {
        return new org.anddev.andengine.d.b.o(new org.anddev.andengine.d.b.r(0.5f, 0f, 1080f),
                new org.anddev.andengine.d.b.l(0.5f, cardView.Q(), figureStartX, cardView.R(), figureStartY));
    }

    /**
     * Unpacks a successful purchase: field 13 is the figure id, fields 14 to 19 build its
     * MarkedFigure, and field 20 equal to 1 sets selected.
     */
    void onBuyResponse(Response response, int index) {
        int figureId = response.getInt((byte) 13);
        MarkedFigure mark = new MarkedFigure(response.getField((byte) 14).getLong(),
                response.getField((byte) 15).getIntValue(), response.getField((byte) 16).getLong(),
                response.getField((byte) 17).getIntValue(), response.getField((byte) 18).getIntValue(),
                response.getField((byte) 19).getIntValue(), false);

        boolean selected = response.getByte((byte) 20) == 1;

        long start = System.currentTimeMillis();
        Figure figure = FigureManager.getInstance().addFigureWithNotify(figureId, mark, false);
        DebugLog.debug(TAG, "add figure cost time=" + (System.currentTimeMillis() - start));

        long time1 = System.currentTimeMillis();
        // Every view already in figures gets an m action from its Q() to Q() - 126 - 23 before the
        // new view is appended.
        for (int j = 0, size = figures.size(); j < size; j++) {
            FigureCardView cardView = (FigureCardView) figures.get(j);
            org.anddev.andengine.d.b.m moveTo = new org.anddev.andengine.d.b.m(0.5f, cardView.Q(),
                    cardView.Q() - 126f - 23f);
            cardView.a(moveTo);
        }

        figures.add(addFigure(figure, index));
        DebugLog.debug(TAG, "play animation cost time=" + (System.currentTimeMillis() - time1));

        // Example: buying at index 2 with field 20 set selects card 1 and deselects card 2; at
        // index 3, card 3 is never deselected.
        if (selected) {
            // next
            cards[index - 1].select();
        }

        if (index < cards.length - 1) {
            // current
            cards[index].deselect();
        }

        updateArrows();
        hint.b(false);
    }

    void confirmBuy(WantedItem item, int index) {
        Context context = GrandLineApplication.getInstance();
        String title = context.getString(R.string.confirm_title);
        // The message includes the gold bar cost from GameConfig2; the third BaseDialog argument
        // is true here and false in showError.
        String message = context.getString(R.string.wanted_buy_confirm,
                GameConfig2.getInstance().getWantedCostGoldBar());
        BaseDialog confirm = new BaseDialog(title, message, true);
        confirm.setListener(new BuyConfirmListener(this, item, index));
        confirm.close2();
    }

    void showError(String message) {
        Context context = GrandLineApplication.getInstance();
        String title = context.getString(R.string.confirm_title);
        BaseDialog confirm = new BaseDialog(title, message, false);
        confirm.setListener(new ErrorDismissListener(this));
        confirm.close2();
    }

    private AbstractHandler createBuyCallback(final LoadableScene loading, final int index) {
        return new BuyRequestCallback(this, loading, index);
    }

    void buyFigure(WantedItem item, int index) {
        final LoadableScene loading = new LoadingDialog();
        // The request is sent before loading.createScene, so when the network is unavailable only
        // the toast appears and no loading screen is created.
        int sequence = FigureSequence.getInstance().getSequence();
        // The type id, 1 to 4 for the cards built here, is sent as a single byte.
        byte energyId = (byte) item.getTypeId();
        try {
            SendRequestManagerHolder.getInstance().sendNewWantedFigure(sequence, energyId,
                    createBuyCallback(loading, index), new MessageListener(loading));
            loading.createScene();
        } catch (NetworkUnavailableException e) {
            GrandLineApplication.getInstance().showToastResource(R.string.network_unavailable);
        }
    }

    private void updateArrows() {
        // arrowRight follows card 1 and arrowLeft follows card 2, each getting 0 when its card is
        // selected and 1 otherwise.
        if (cards[1].isSelected()) {
            arrowRight.a(0);
        } else {
            arrowRight.a(1);
        }

        if (cards[2].isSelected()) {
            arrowLeft.a(0);
        } else {
            arrowLeft.a(1);
        }
    }

    private org.anddev.andengine.d.f.e createArrow() {
        return new org.anddev.andengine.d.f.e(0f, 0f, 44f, 55f,
                GrandLineApplication.getTiledTextureRegion("new_wanted_arrow.png", 2, 1));
    }

    @Override
    public org.anddev.andengine.d.d.e[] getEnemies() {
        org.anddev.andengine.d.d.e[] enemies = new org.anddev.andengine.d.d.e[cards.length];
        for (int i = 0, length = cards.length; i < length; i++) {
            enemies[i] = cards[i].getButton();
        }
        return enemies;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        needsRefresh = true;
    }

    @Override
    public void onNextTurn() {
        
    }
    
    @Override
    public void onEnd() {
        super.onEnd();
        if (needsRefresh) {
            // Skipped after a figure press cleared needsRefresh; otherwise RefreshFiguresTask is
            // handed to the engine.
            GrandLineApplication.getInstance().getEngine().a(new RefreshFiguresTask(this));
        }

        // The stored sort_type code, read with getIntOrZero, becomes a SortKey for
        // FigureManager.notifyEvent.
        SortKey sortKey = SortKey.fromCode(GrandLineApplication.getInstance().getSceneManager().getIntOrZero("sort_type"));
        FigureManager.getInstance().notifyEvent(sortKey);
    }
}
