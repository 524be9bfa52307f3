/*
 * Full-screen result dialog shown after a combine: the target's avatar over a background, two
 * sprite-sheet effects in turn, then a banner for the outcome. show() opens the dialog and calls
 * playEffects. At the end of the first effect, FirstEffectListener starts the second one, gives
 * the avatar another modifier and adds the banner. SecondEffectListener then closes the dialog and
 * calls the callback. The avatar and banner go into resultLayer and the effects into effectLayer.
 */
package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureAvatar;

import org.anddev.andengine.d.b.s;

public class CombineResultScene extends DialogController {
    final FigureAvatar figure;
    final CombineCallback callback;

    private final org.anddev.andengine.d.a_2 resultLayer = new org.anddev.andengine.d.a_2();
    private final CombineResultType resultType;
    private final org.anddev.andengine.d.a_2 effectLayer = new org.anddev.andengine.d.a_2();

    public CombineResultScene(FigureAvatar figure, CombineResultType resultType, CombineCallback callback) {
        super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine(), false,
                768.0F, 1280.0F);
        this.figure = figure;
        this.resultType = resultType;
        this.callback = callback;
        org.anddev.andengine.d.f.d bg = new org.anddev.andengine.d.f.d(0, 0, 768.0F, 1280.0F, GrandLineApplication.getTextureRegion("menu_bg.jpg"));
        // Centred on the 768 by 1280 area by halving the leftover along each axis.
        figure.e((768.0F - figure.h_()) / 2, (1280.0F - figure.i_()) / 2);
        d(bg);
        addLayers();
    }

    private void addLayers() {
        d(effectLayer);
        d(resultLayer);
    }

    private void playEffects() {
        // The avatar joins resultLayer only when the effects start, not in the constructor.
        resultLayer.d(figure);
        figure.a(new s(1, 4, 0, org.anddev.andengine.h.a.a.b.a()));
        playFirstEffect();
    }

    private void playFirstEffect() {
        // The first effect uses a 5 by 2 tiled sheet; its listener drives the next step of the
        // sequence.
        org.anddev.andengine.d.f.a_2 effect = new org.anddev.andengine.d.f.a_2(0, 0, 180, 180, GrandLineApplication.getTiledTextureRegion("combine_effect_0.png", 5, 2));
        effect.g(5);
        effect.e((768.0F - effect.h_()) / 2, (1280.0F - effect.i_()) / 2);
        effectLayer.d(effect);
        effect.a(100, false, new FirstEffectListener(this, effect));
    }

    final void playSecondEffect() {
        // The second effect uses a 6 by 1 sheet; when it ends, the dialog closes and the callback
        // fires.
        org.anddev.andengine.d.f.a_2 effect = new org.anddev.andengine.d.f.a_2(0, 0, 180, 180, GrandLineApplication.getTiledTextureRegion("combine_effect_1.png", 6, 1));
        effect.g(5);
        effect.e((768.0F - effect.h_()) / 2, (1280.0F - effect.i_()) / 2);
        effectLayer.d(effect);
        effect.a(100, false, new SecondEffectListener(this));
    }

    final void showResultBanner() {
        org.anddev.andengine.d.f.d banner = createResultSprite();
        // The banner is horizontally centred. Its second coordinate is the avatar's R() value
        // minus the banner's i_() minus 50.
        banner.e((h_() - banner.h_()) / 2, figure.R() - banner.i_() - 50);
        banner.a(new s(1, 0, 1, org.anddev.andengine.h.a.a.b.a()));
        resultLayer.d(banner);
    }

    public org.anddev.andengine.d.f.d createResultSprite() {
        org.anddev.andengine.d.f.d sprite;
        // success uses a 340-wide sprite and the two stronger outcomes a 510-wide one; null
        // throws.
        if (resultType == CombineResultType.success) {
            sprite = new org.anddev.andengine.d.f.d(0, 0, 340, 170, GrandLineApplication.getTextureRegion("combine_success.png"));
        } else if (resultType == CombineResultType.ten_strike) {
            sprite = new org.anddev.andengine.d.f.d(0, 0, 510, 170, GrandLineApplication.getTextureRegion("combine_ten_strike.png"));
        } else if (resultType == CombineResultType.super_success) {
            sprite = new org.anddev.andengine.d.f.d(0, 0, 510, 170, GrandLineApplication.getTextureRegion("combine_super_success.png"));
        } else {
            throw new RuntimeException("success type error , the type is " + resultType);
        }
        return sprite;
    }

    public void show() {
        // The dialog is shown first, and the effect chain starts right after.
        super.show(GrandLineApplication.getInstance().getEngineSettings());
        playEffects();
    }

}
