/*
 * Builds the daily login reward screen from the arrays and the streak count in LoginPrefs: title
 * and streak images at fixed offsets, the streak count as text, a grid of AwardDialog cells, a
 * SundayRewardPanel and the award button. isGoodsGot shifts the grid and summary by one day. When
 * the reward has been taken, the next day is highlighted and the current day is already marked.
 * The button image is chosen by the same flag, its listener comes from the caller, and the caller
 * reads the button back through getAwardButton.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.layout.GridLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.login.LoginPrefs;

import org.anddev.andengine.ext.DebugLog;

public class LoginAwardLayer
    extends org.anddev.andengine.d.f.d
{
    private String tag;
    private GridLayout dayGrid;
    private SundayRewardPanel summary;
    private AndButton awardButton;
    /**
     * Scratch value recomputed for each cell in the loop; after construction it holds only the
     * last cell's result.
     */
    private boolean isCurrentDay;
    
    public LoginAwardLayer(final AndButtonListener listener, 
            final boolean isGoodsGot)
    {
        super(0.0f, 0.0f, 768.0f, 1280.0f, 
                GrandLineApplication.getTextureRegion("loginaward_bg.png"));
        this.tag = "LOGINAWARD";
        
        // The loop below indexes firstTimes and secondTimes with the same i as byteIds, so those
        // arrays need at least byteIds.length - 3 entries.
        final Byte[] byteIds = LoginPrefs.getByteIds();
        final Long[] firstTimes = LoginPrefs.getFirstTimes();
        final Long[] secondTimes = LoginPrefs.getSecondTimes();
        final int continueDay = LoginPrefs.getSessionType();
        
        final org.anddev.andengine.d.f.d awardTitle = new org.anddev.andengine.d.f.d(
                0.0f, 0.0f, 736.0f, 217.0f, GrandLineApplication
                        .getTextureRegion("everyday_title.png"));
        awardTitle.e((768.0f - awardTitle.h_()) / 2.0f, 30.0f);
        d(awardTitle);
        
        final org.anddev.andengine.d.f.d continueLoginTip = new org.anddev.andengine.d.f.d(
                0.0f, 0.0f, 164.0f, 43.0f, GrandLineApplication
                        .getTextureRegion("continue_login.png"));
        continueLoginTip.e((this.h_() - continueLoginTip.h_()) / 2.0f - 53.0f,
                230.0f);
        d(continueLoginTip);
        
        final org.anddev.andengine.ext.ag continueDayText = TextFactory.createText(
                String.valueOf(continueDay), FontType.font7);
        final float posy = continueLoginTip.Q();
        continueDayText.e(continueLoginTip.h_() + posy, 192.0f);
        d(continueDayText);
        
        final org.anddev.andengine.d.f.d dayTip = new org.anddev.andengine.d.f.d(
                0.0f, 0.0f, 44.0f, 43.0f, GrandLineApplication
                        .getTextureRegion("day_big.png"));
        dayTip.e(continueDayText.Q() + continueDayText.h_(), 230.0f);
        d(dayTip);
        
        this.dayGrid = new GridLayout(3, 26.0f, 2.0f);
        // The last three entries of byteIds are left out of the grid; a 10-entry array gives seven
        // cells, numbered days 1 to 7. The full arrays still go to SundayRewardPanel.
        for (int i = 0; i < byteIds.length - 3; ++i) 
        {
            // Example with continueDay 3: if not yet claimed, day 3 is current and days 1 and 2
            // get the mark; if claimed, day 4 is current and days 1 to 3 get the mark.
            if (isGoodsGot) {
                if (i + 1 == continueDay + 1) {
                    this.isCurrentDay = true;
                }
                else {
                    this.isCurrentDay = false;
                }
            }
            else if (i + 1 == continueDay) {
                this.isCurrentDay = true;
            }
            else {
                this.isCurrentDay = false;
            }
            final AwardDialog awardGoods = new AwardDialog(byteIds[i], i + 1, firstTimes[i], this.isCurrentDay, secondTimes[i]);
            if (isGoodsGot) {
                if (i < continueDay) {
                    awardGoods.animateIn();
                    awardGoods.showMark();
                }
            }
            else if (i < continueDay - 1) {
                awardGoods.animateIn();
                awardGoods.showMark();
            }
            this.dayGrid.addChildAndLayout(awardGoods, false);
        }
        this.dayGrid.e(10.0f, 280.0f);
        d(this.dayGrid);
        this.summary = new SundayRewardPanel(byteIds, firstTimes, secondTimes);
        this.summary.e(20.0f, 820.0f);
        // The summary frame appears from continueDay 6 once claimed and from continueDay 7
        // otherwise, matching the one-day shift used for the grid.
        if (isGoodsGot) {
            if (DebugLog.enabled)
                DebugLog.info(this.tag, "mContinueDay=="
                        + continueDay);
            if (continueDay >= 6) {
                this.summary.showFrame();
            }
        }
        else if (continueDay >= 7) {
            this.summary.showFrame();
        }
        d(this.summary);
        
        final org.anddev.andengine.d.f.d awardButtonSprite = this
                .createButton(isGoodsGot);
        this.awardButton = new AndButton(479f, 128f, awardButtonSprite);
        this.awardButton.e((768.0f - this.awardButton.h_()) / 2, 1140);
        this.awardButton.setButtonListener(listener);
        d(this.awardButton);
    }

    /**
     * get_award_btn2 is used when the reward has been taken and get_award_btn1 otherwise; both are
     * 479 by 128, the same size given to the AndButton.
     */
    private org.anddev.andengine.d.f.d createButton(
            final boolean isGoodsGot)
    {
        return isGoodsGot ? new org.anddev.andengine.d.f.d(0.0f, 0.0f,
                479.0f, 128.0f, GrandLineApplication
                        .getTextureRegion("get_award_btn2.png"))
                : new org.anddev.andengine.d.f.d(0.0f, 0.0f, 479.0f,
                        128.0f, GrandLineApplication
                                .getTextureRegion("get_award_btn1.png"));
    }

    /**
     * LoginAwardDialog uses this to register the same button as its tap target.
     */
    public AndButton getAwardButton() {
        return this.awardButton;
    }
}
