/*
 * Decides what a press on a card does: a limit warning when 150 or more figures are held, a
 * confirmation first for a locked type S item, and a direct purchase otherwise.
 */
package com.cyvelix.pirate.scene.main.wanted;

import android.content.Context;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.wanted.WantedType;

class WantedSelectHandler implements WantedSelectListener {

    final WantedScene scene;
    private final int index;

    WantedSelectHandler(WantedScene scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    @Override
    public void onSelected(WantedItem item) {
        // The cap check comes first, so at the limit even an unlocked card only shows the warning.
        if (FigureManager.getInstance().getCount() >= 150) {
            Context context = GrandLineApplication.getInstance();
            String title = context.getString(R.string.confirm_title);
            String message = context.getString(R.string.cover_figure_warning, 150);
            BaseDialog confirm = new BaseDialog(title, message, false);
            confirm.setListener(new GoldWarningListener(this));
            confirm.close2();
        } else if (item.getTypeId() == WantedType.NewWanted_S.getId() && !item.isUnlocked()) {
            scene.confirmBuy(item, index);
        } else {
            scene.buyFigure(item, index);
        }
    }
}
