package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.TextFactory;

import org.anddev.andengine.ext.ag;

/**
 * Row of columns spread evenly over a given width, each a label over its value, both centred in
 * the column. Values can be replaced; the columns are laid out again after each change.
 */
public class StatsTable extends org.anddev.andengine.d.a_2 {
    private final ag[] labels;
    private final ag[] values;
    private final float width;

    public StatsTable(String[] labelTexts, FontType labelFont, String[] valueTexts, FontType valueFont, float width) {
        this.width = width;
        labels = new ag[labelTexts.length];
        values = new ag[labelTexts.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = TextFactory.createText(labelTexts[i], labelFont);
            values[i] = TextFactory.createText(valueTexts[i], valueFont);
            d(labels[i]);
            d(values[i]);
        }
        layout();
    }

    public void setValue(int column, String text) {
        values[column].a(text);
        layout();
    }

    public float getContentWidth() {
        return width;
    }

    public float getContentHeight() {
        return getLabelHeight() + getValueHeight();
    }

    private float getLabelHeight() {
        float height = 0;
        for (ag label : labels) {
            height = Math.max(height, label.i_());
        }
        return height;
    }

    private float getValueHeight() {
        float height = 0;
        for (ag value : values) {
            height = Math.max(height, value.i_());
        }
        return height;
    }

    private void layout() {
        float columnWidth = width / labels.length;
        float labelHeight = getLabelHeight();
        for (int i = 0; i < labels.length; i++) {
            labels[i].e(i * columnWidth + (columnWidth - labels[i].h_()) / 2, 0);
            values[i].e(i * columnWidth + (columnWidth - values[i].h_()) / 2, labelHeight);
        }
    }
}
