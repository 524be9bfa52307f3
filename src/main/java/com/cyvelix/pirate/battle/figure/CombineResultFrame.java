/*
 * A framed sprite that shows exp, and either gold or a result label, in four rows 47 units apart.
 * Row 0 holds the current-exp label and number. Row 1 holds the next-exp label and number, or the
 * max-level label. Row 2 holds the exp bar. Row 3 holds the gold label and number, or the result
 * label. a() chooses which of each pair to draw every frame from isMaxLevel and hasResult.
 * numberSprites holds current exp at index 0, exp still needed at index 1 and gold at index 2.
 */
package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.ext.SplitView;
import com.cyvelix.pirate.GrandLineApplication;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.g.b;
import org.anddev.andengine.ext.LongText;

public class CombineResultFrame extends org.anddev.andengine.d.f.d {

    private final LongText[] numberSprites = new LongText[3];
    private final b expLabel;
    private final b maxLevelLabel;
    private final b nextExpLabel;
    private final b goldLabel;
    private final float paddingLeft = 22;
    private final float paddingTop = 11;
    private final float rowHeight = 47;
    private final float rightEdge = 340;
    private final SplitView expBar;
    private b resultLabel;
    private boolean isMaxLevel;
    private boolean hasResult;

    public CombineResultFrame(boolean isMaxLevel, long currentExp, long requiredExp, CombineResultType success) {
        super(0, 0, 371, 205, GrandLineApplication.getTextureRegion("figure_frame_1.png"));
        // A null result type means no outcome, so the gold row is drawn instead of the result
        // label.
        this.hasResult = success != null;
        this.isMaxLevel = isMaxLevel;
        expLabel = createLabel("现在的经验值：");
        maxLevelLabel = createLabel("到最大等级啦！！！！");
        nextExpLabel = createLabel("升级还需经验：");
        expBar = new SplitView(GrandLineApplication.getTextureRegion("combine_exp_bar_bg.png"), 324, 13,
                GrandLineApplication.getTextureRegion("combine_exp_bar.png"), 320, 9);
        goldLabel = createLabel("金币：");
        // Any type other than success and ten_strike, including null, gets the third label; with
        // null it is never drawn.
        if (success == CombineResultType.success) {
            resultLabel = createLabel("成功");
        } else if (success == CombineResultType.ten_strike) {
            resultLabel = createLabel("大成功");
        } else {
            resultLabel = createLabel("超成功");
        }
        layoutLabels();
        // The number sprites are created here, before setExpProgress and setGoldNumber use them;
        // calling those earlier would hit null array entries.
        for (int i = 0; i < numberSprites.length; i++) {
            numberSprites[i] = new LongText(GrandLineApplication.getTiledTextureRegion("number_5.png", 11, 1),
                    GrandLineApplication.DIGITS_SLASH_LAST);
        }
        setExpProgress(currentExp, requiredExp);
        setGoldNumber(0);
    }

    private b createLabel(String text) {
        return new b(0, 0, GrandLineApplication.getFont("FONT_ID_COMBINE_TEXT"), text);
    }

    private void layoutLabels() {
        // Each offset is paddingTop plus half of rowHeight minus the element's i_() (the bar's
        // left height for the bar), plus 47 per row. Paired labels share a row because only one of
        // each pair is drawn.
        expLabel.e(paddingLeft, paddingTop + (rowHeight - expLabel.i_()) / 2);
        maxLevelLabel.e(paddingLeft, paddingTop + (rowHeight - maxLevelLabel.i_()) / 2 + 47);
        nextExpLabel.e(paddingLeft, paddingTop + (rowHeight - nextExpLabel.i_()) / 2 + 47);
        expBar.e(paddingLeft, paddingTop + (rowHeight - expBar.getLeftHeight()) / 2 + 94);
        goldLabel.e(paddingLeft, paddingTop + (rowHeight - goldLabel.i_()) / 2 + 141);
        resultLabel.e(paddingLeft, paddingTop + (rowHeight - resultLabel.i_()) / 2 + 141);
    }

    public void animateExpBar(float toProgress, org.anddev.andengine.d.b.h listener) {
        // The bar always restarts from 0 before animating to toProgress.
        expBar.setSplitRatio(0f);
        expBar.applyOffsetWithModifier(toProgress, 1f, listener);
    }

    public void setExpNumber(long newValue) {
        numberSprites[0].setLongValue(newValue);
        // Numbers are right-aligned by placing them at rightEdge (340) minus their h_() value.
        numberSprites[0].e(rightEdge - numberSprites[0].h_(), paddingTop + (rowHeight - numberSprites[0].i_()) / 2);
    }

    public void setExpProgress(long currentExp, long requiredExp) {
        setExpNumber(currentExp);
        // Example: 30 of 120 shows 90 still needed and a ratio of 0.25. Once current reaches
        // required, isMaxLevel is set and row 1 switches to the max-level label; no shown code
        // sets it back to false.
        if (currentExp >= requiredExp) {
            isMaxLevel = true;
        } else {
            setNextExpNumber(requiredExp - currentExp);
            setExpRatio(currentExp / (float) requiredExp);
        }
    }

    @Override
    protected void a(GL10 pGL, org.anddev.andengine.c.a.b pCamera) {
        super.a(pGL, pCamera);
        expLabel.b(pGL, pCamera);
        numberSprites[0].b(pGL, pCamera);
        if (isMaxLevel) {
            maxLevelLabel.b(pGL, pCamera);
        } else {
            nextExpLabel.b(pGL, pCamera);
            numberSprites[1].b(pGL, pCamera);
            expBar.b(pGL, pCamera);
        }
        if (hasResult) {
            resultLabel.b(pGL, pCamera);
        } else {
            goldLabel.b(pGL, pCamera);
            numberSprites[2].b(pGL, pCamera);
        }
    }

    @Override
    protected void b(float pSecondsElapsed) {
        // expBar is drawn by hand in a(), so it is also passed the elapsed time by hand here.
        expBar.a_(pSecondsElapsed);
        super.b(pSecondsElapsed);
    }

    public void setNextExpNumber(long newValue) {
        numberSprites[1].setLongValue(newValue);
        numberSprites[1].e(rightEdge - numberSprites[1].h_(), paddingTop + rowHeight + (rowHeight - numberSprites[1].i_()) / 2);
    }

    public void setGoldNumber(long newValue) {
        numberSprites[2].setLongValue(newValue);
        numberSprites[2].e(rightEdge - numberSprites[2].h_(), paddingTop + rowHeight * 3 + (rowHeight - numberSprites[2].i_()) / 2);
    }

    public void setExpRatio(float progress) {
        expBar.setSplitRatio(progress);
    }

    public void setExpBarRatio(float ratio) {
        expBar.setSplitRatio(ratio);
    }

}
