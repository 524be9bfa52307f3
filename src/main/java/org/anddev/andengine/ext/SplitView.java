/*
 * Pairs a left and a right panel of type d, each built from a region. The left panel sits at 0,0
 * and the right one at XOffset, YOffset. At construction, gap, which is leftWidth minus XOffset
 * minus YMargin, is passed to the right panel's h(). applyOffset, applyOffsetWithModifier and
 * setSplitRatio express each new right-panel value as a ratio of gap.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.modifier.PositionModifier;
import org.anddev.andengine.opengl.c.e.b;

public class SplitView extends org.anddev.andengine.d.a_2
{
    private final d leftPanel;
    private final d rightPanel;
    private final float gap;
    
    public SplitView(final b leftRegion, final float leftWidth, final float leftHeight, final b rightRegion, final float rightWidth, final float rightHeight) {
        // Defaults halve the size differences; widths 100 and 60 give XOffset 20, and heights 50
        // and 30 give YMargin 10.
        this(leftRegion, leftWidth, leftHeight, rightRegion, rightWidth, rightHeight, (leftWidth - rightWidth) / 2.0f, (leftHeight - rightHeight) / 2.0f);
    }
    
    public SplitView(final b leftRegion, final float leftWidth, final float leftHeight, final b rightRegion, final float rightWidth, final float rightHeight, final float XOffset, final float YMargin) {
        // YOffset defaults to the same halved height difference as YMargin.
        this(leftRegion, leftWidth, leftHeight, rightRegion, rightWidth, rightHeight, XOffset, YMargin, (leftHeight - rightHeight) / 2.0f);
    }
    
    public SplitView(final b leftRegion, final float leftWidth, final float leftHeight, final b rightRegion, final float rightWidth, final float rightHeight, final float XOffset, final float YMargin, final float YOffset) {
        super();
        this.leftPanel = new d(0.0f, 0.0f, leftWidth, leftHeight, leftRegion);
        this.rightPanel = new d(XOffset, YOffset, rightWidth, rightHeight, rightRegion);
        // With leftWidth 100, XOffset 20 and YMargin 10, gap is 70.
        this.gap = leftWidth - XOffset - YMargin;
        this.rightPanel.h(this.gap);
        this.d(this.leftPanel);
        this.d(this.rightPanel);
    }
    
    public SplitView(final b leftRegion, final b rightRegion) {
        // Sizes come from each region's d() and e(), halved the same way as in the first
        // constructor.
        this(leftRegion, leftRegion.d(), leftRegion.e(), rightRegion, rightRegion.d(), rightRegion.e(), (leftRegion.d() - rightRegion.d()) / 2, (leftRegion.e() - rightRegion.e()) / 2, (leftRegion.e() - rightRegion.e()) / 2);
    }
    
    public void applyOffset(final float offsetRatio, final float duration) {
        // Ratio 0.5 with gap 70 gives 35, and ratio 1 gives back gap itself.
        final float offset = offsetRatio * this.gap;
        // The modifier runs from h_() to the offset and gets i_() for both ends of its second
        // pair, so only the first value changes.
        this.rightPanel.a(new PositionModifier(duration, this.rightPanel.h_(), offset, this.rightPanel.i_(), this.rightPanel.i_()));
    }
    
    public void applyOffsetWithModifier(final float offsetRatio, final float duration, final org.anddev.andengine.d.b.h easeFunction) {
        final float offset = offsetRatio * this.gap;
        this.rightPanel.a(new PositionModifier(duration, this.rightPanel.h_(), offset, this.rightPanel.i_(), this.rightPanel.i_(), easeFunction));
    }
    
    public float getLeftWidth() {
        return this.leftPanel.h_();
    }
    
    public float getLeftHeight() {
        return this.leftPanel.i_();
    }
    
    public void setSplitRatio(final float ratio) {
        // Applied at once without a modifier; ratio 1 restores the construction-time value.
        this.rightPanel.h(this.gap * ratio);
    }
}
