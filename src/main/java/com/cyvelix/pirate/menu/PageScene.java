/*
 * Base page for the menu: a fixed 768 by 875 entity holding, in attach order, a back layer, a
 * front layer, a LinearLayout whose first child is the title, and an overlay containing a block
 * layer. Subclasses add to the back layer, the front layer or the content through the helper
 * methods. onStart applies modifiers to the content and the front layer, and onEnd resets both
 * through layoutLayers and hides the overlay. overlayHidden follows every show or hide made
 * through showOverlay and hideOverlay.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.layout.LinearLayout;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.TitlePanel;
import com.cyvelix.pirate.home.TitleStyle;
import com.cyvelix.pirate.leveldetail.BattleSession;

import org.anddev.andengine.d.c_2;

public abstract class PageScene extends org.anddev.andengine.d.c.b implements BattleSession {

    public final GameMenuScene host;
    protected final TitlePanel title;
    protected final LinearLayout content = new LinearLayout(false, 0);
    private final org.anddev.andengine.d.a_2 backLayer = new org.anddev.andengine.d.a_2();
    private final org.anddev.andengine.d.a_2 frontLayer = new org.anddev.andengine.d.a_2();
    private final org.anddev.andengine.d.a_2 overlay = new org.anddev.andengine.d.a_2();
    /**
     * Set only by showOverlay and hideOverlay, in step with their overlay.b calls.
     */
    private boolean overlayHidden;

    public PageScene(GameMenuScene panelHost, String slotName, boolean stringImage) {
        super(0, 0, 768, 875);
        super.c(0);
        host = panelHost;
        TitleStyle style;
        // stringImage picks the title style: string_image when true, font when false.
        if (stringImage) {
            style = TitleStyle.string_image;
        }
        else {
            style = TitleStyle.font;
        }
        title = new TitlePanel(slotName, style);
        content.addChildAndLayout(title, false);
        content.layout();
        layoutLayers();

        // Built with 768 and 1280 against the page's 768 and 875, and placed at -220; it is the
        // overlay's only child.
        org.anddev.andengine.d.c.b blockLayer = new org.anddev.andengine.d.c.b(0, -220, 768, 1280);
        blockLayer.a(0, 0, 0);
        blockLayer.c(0.8f);
        overlay.d(blockLayer);
        d(backLayer);
        d(frontLayer);
        d(content);
        d(overlay);
        // The overlay starts hidden, so isOverlayHidden returns true right after construction.
        hideOverlay();
    }

    protected void addFront(c_2 child) {
        frontLayer.d(child);
    }

    /**
     * Appends the child at the end of the content layout and lays the content out again.
     */
    protected void onHelperChanged(org.anddev.andengine.g.a_2 child) {
        content.addChildAndLayout(child, true);
        content.layout();
    }

    /**
     * Inserts the child at the given index of the content layout; index 0 places it ahead of the
     * title.
     */
    protected void addContentAt(org.anddev.andengine.g.a_2 child, int pMeasureMenuX) {
        content.addChildAtAndLayout(child, pMeasureMenuX, true);
        content.layout();
    }

    protected void addBack(org.anddev.andengine.g.a_2 child) {
        backLayer.d(child);
    }

    @Override
    public void onStart() {
        content.a(new org.anddev.andengine.d.b.m(0.5f, content.Q(), 0, org.anddev.andengine.h.a.a.f.a()));
        frontLayer.a(new org.anddev.andengine.d.b.m(0.5f, frontLayer.Q(), 0, org.anddev.andengine.h.a.a.f.a()));
    }

    @Override
    public void onEnd() {
        // layoutLayers runs before i() on the two parts, returning them to the constructor's
        // arrangement for the next onStart.
        layoutLayers();
        content.i();
        frontLayer.i();
        hideOverlay();
    }

    protected void layoutLayers() {
        content.e(-content.h_(), 0);
        frontLayer.e(h_(), 0);
    }

    /**
     * The sum of content.R() and content.i_(); MessageScene places its scroll view here.
     */
    public float getContentBottom() {
        return content.R() + content.i_();
    }

    public void showOverlay() {
        overlay.b(true);
        overlayHidden = false;
    }

    public void hideOverlay() {
        overlay.b(false);
        overlayHidden = true;
    }

    public boolean isOverlayHidden() {
        return overlayHidden;
    }

    public float getFrontLayerX() {
        return frontLayer.Q();
    }
}
