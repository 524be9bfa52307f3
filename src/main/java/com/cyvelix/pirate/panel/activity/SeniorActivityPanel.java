/*
 * Extends ActivityMenuPanel for a SeniorLevelInfo with two optional texts: an activity description
 * and a remaining-time label. Each is placed at h_() minus its own h_() minus 30; the description
 * gets 30 as its second value and the time label gets i_() minus its i_() minus 30. formatLeftTime
 * turns a millisecond count into a day, hour or minute string resource. grayOut applies one
 * dimming call to the panel and its children and turns off the marker button.
 */
package com.cyvelix.pirate.panel.activity;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.level.SeniorLevelInfo;

import org.anddev.andengine.d.g.b;
import org.anddev.andengine.ext.DebugLog;

public class SeniorActivityPanel extends ActivityMenuPanel {

    private final String name;

    public SeniorActivityPanel(SeniorLevelInfo info) {
        // The two-argument base constructor passes dropFigure false, so the panel_menu_bg.png
        // background is used.
        super(info.getName(), info.isUnlocked());
        name = info.getName();
        String activityIntroduce = info.getActivityIntroduce();
        long leftTime = info.getActivityEndTime();
        if (DebugLog.enabled)
            DebugLog.debug("SeniorMenu", "关卡名称=" + name + ", 关卡活动内容=" + activityIntroduce + ", leftTime=" + leftTime);

        // A null description adds no text at all.
        if (activityIntroduce != null) {
            b activityIntroduceText = new b(0, 0, GrandLineApplication.getFont("FONT_ID_BATTLE_ACTIVITY"), activityIntroduce);
            activityIntroduceText.e(h_() - activityIntroduceText.h_() - 30, 30);
            d(activityIntroduceText);
        }

        // A zero or negative value adds no time label.
        if (leftTime > 0) {
            String leftTimeStr = formatLeftTime(leftTime);
            b leftTimeText = new b(0, 0, GrandLineApplication.getFont("FONT_ID_BATTLE_ACTIVITY_LEFT_TIME"), leftTimeStr);
            leftTimeText.e(h_() - leftTimeText.h_() - 30, i_() - leftTimeText.i_() - 30);
            d(leftTimeText);
        }

    }

    private String formatLeftTime(long leftTime) {
        long defaultTime = leftTime;
        int leftMinutes = (int) (defaultTime / (1000 * 60));
        // Clamped so that less than one minute still shows 1 rather than 0.
        if (leftMinutes <= 0) {
            leftMinutes = 1;
        }

        int leftHours = (int) ((int) defaultTime / (1000L * 60 * 60));
        int leftDay = (int) (defaultTime / (1000 * 60 * 60 * 24));
        if (DebugLog.enabled)
            DebugLog.debug("SeniorMenu", "changeLeftTimeToString... leftMinutes=" + leftMinutes + ",leftHours=" + leftHours + ", leftDay=" + leftDay);
        // The largest unit of at least 1 wins. For 90,000,000 ms that is 1500 minutes, 25 hours
        // and 1 day, so the day string with 1. For 30,000 ms it is 0 minutes raised to 1, with 0
        // hours and 0 days, so the minute string with 1.
        String leftTimeStr = leftDay >= 1 ? GrandLineApplication.getInstance().getString(R.string.activity_menu_left_day, leftDay) : (leftHours >= 1 ? GrandLineApplication.getInstance().getString(R.string.activity_menu_left_hour, leftHours) : GrandLineApplication.getInstance()
                .getString(R.string.activity_menu_left_minute, leftMinutes));
        return leftTimeStr;
    }

    public void grayOut() {
        float rf = 0.35f;
        float gf = 0.35f;
        float bf = 0.35f;
        a(rf, gf, bf);
        button.b(false);
        // Children are walked by index from m(0) to m(W() - 1), so the button, being a child, gets
        // the same a call as well.
        int childCount = this.W();
        for (int i = 0; i < childCount; i++) {
            this.m(i).a(rf, gf, bf);
        }
    }

}
