package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.ItemListAdapter;
import com.cyvelix.pirate.stage.FigureTable;

import java.util.ArrayList;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.ext.TouchAdapter;
import org.anddev.andengine.ext.ui.ScrollableGridList;

/**
 * Figure grid. Cards for inactive ids start as placeholders and are swapped in by onChanged.
 */
public class LevelDetailScene extends BaseDetailScene implements BattleUpdateListener {

    /**
     * Holds the Integer ids still shown as placeholders. createItems fills it during construction.
     */
    private final ArrayList pendingIds = new ArrayList();
    private final FigureTable levelRepository = GrandLineApplication.getInstance().getTableFacade().figureAttributeTable;
    private final FigureManager battleStore = GrandLineApplication.getInstance().getUserData();
    final GameMenuScene island;
    private final ItemListAdapter listItems;
    final ScrollableGridList listView;

    public LevelDetailScene(GameMenuScene island) {

        super(island, GrandLineApplication.getInstance().getString(R.string.desc_level_detail));
        this.island = island;
        // pendingIds and the stores are field initialisers, so they are ready before createItems
        // runs here.
        listItems = new ItemListAdapter(createItems());    
        listView = ButtonFactory.createScrollItem(listItems, 720);
        listView.e((h_() - listView.h_()) / 2f, getContentBottom());
        addFront(listView);
    }

    private FigureCardView buildBattleItem(int levelId) {
        FigureInfo item = new FigureInfo(levelRepository.getFigureId(levelId));
        FigureAvatar figure = new FigureAvatar(item.getFigureId(), item.getElement());
        FigureCardView sprite = new FigureCardView(figure);
        sprite.setStars(item.getStar());
        sprite.setListener(createTapListener(item));
        return sprite;
    }

    private TouchAdapter createTapListener(CardItem item) {
        return new BattleItemTapListener(this, item);
    }

    private FigureCardView[] createItems() {

        int[] levelIds = levelRepository.getFigureNos();
        FigureCardView[] sprites = new FigureCardView[levelIds.length];
        for (int i = 0; i < levelIds.length; i++) {
            sprites[i] = createBattleItem(levelIds[i]);
        }
        return sprites;
    }

    /**
     * Every card shows its id number, whether it is a placeholder or not.
     */
    private FigureCardView createBattleItem(int levelId) {

        FigureCardView card;
        if (battleStore.isActive(levelId)) {
            card = buildBattleItem(levelId);
        } else {
            // placeholder card, replaced in onChanged once the figure arrives
            FigureAvatar fl = new FigureAvatar(-4L);
            card = new FigureCardView(fl);
            pendingIds.add(Integer.valueOf(levelId));
        }

        card.showNumber(levelId);
        return card;
    }

    /**
     * Only ids still pending are rebuilt. A repeated id in one call is handled once, and an empty
     * call changes nothing.
     */
    @Override
    public void onChanged(Integer... levelIds) {

        boolean changed = false;

        for (int i = 0; i < levelIds.length; i++) {
            if (pendingIds.contains(levelIds[i])) {
                FigureCardView card = buildBattleItem(levelIds[i].intValue());
                // The slot is the id minus 1, so ids must run from 1 in list order: id 3 replaces
                // slot 2.
                listItems.setItem(levelIds[i].intValue() - 1, card);
                // Passing the Integer calls remove(Object), so the id is removed by value, not
                // treated as an index.
                pendingIds.remove(levelIds[i]);
                changed = true;
            }
        }

        // One RefreshTask is posted through the engine per call, however many cards changed.
        if (changed) {
            GrandLineApplication.getInstance().getEngine().a(
                    new RefreshTask(this));
        }
    }

    /**
     * BattleRequestCallback builds the fight panel when the loading screen is ready and switches
     * to it when loading finishes.
     */
    void requestBattle(CardItem item) {
        new LoadingDialog(new BattleRequestCallback(this, item)).show();
    }

    @Override
    public void onNextTurn() {
        island.showCombinePanel();
    }

    @Override
    protected e[] createChildren() {
        return new e[]{listView};
    }
}
