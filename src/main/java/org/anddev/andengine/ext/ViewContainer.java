/*
 * Container with an explicit width and height that owns a TouchAreaManager for its child touch
 * areas. Hit testing rejects every point while either size is zero or less. Otherwise it accepts a
 * point when b.a(this, x, y) is true or when any registered child area contains it. Touch events
 * go first to an optional ContainerTouchHandler, and if that does not consume them, to the
 * manager; events arriving while M() is false are ignored.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.b.b;
import org.anddev.andengine.d.d.e;

public class ViewContainer extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.g.a_2
{
    private ContainerTouchHandler containerTouchHandler;
    protected TouchAreaManager touchAreas;
    protected float width;
    protected float height;
    
    public ViewContainer() {
        this(0.0f, 0.0f);
    }
    
    public ViewContainer(final float width, final float height) {
        super();
        this.touchAreas = null;
        this.width = width;
        this.height = height;
        this.touchAreas = new TouchAreaManager();
        // Tracking is switched on once here, before setTapListener adds any area.
        this.touchAreas.setKeepTrackOfTouches(true);
    }
    
    /**
     * Passes the area to addTouchArea; nothing here removes an area set earlier.
     */
    public void setTapListener(final e tapListener) {
        this.touchAreas.addTouchArea(tapListener);
    }
    
    public void setContainerTouchHandler(final ContainerTouchHandler containerTouchHandler) {
        this.containerTouchHandler = containerTouchHandler;
    }
    
    @Override
    public boolean a(final float touchX, final float touchY) {
        // A container from the no-argument constructor is 0 by 0 and rejects every point until
        // setWidth and setHeight give positive values.
        if (this.h_() <= 0.0f || this.i_() <= 0.0f) {
            return false;
        }
        if (!b.a(this, touchX, touchY)) {
            // A point outside the container still counts when a registered child area contains it
            for (final e touchArea : this.touchAreas.getTouchAreas()) {
                if (touchArea.a(touchX, touchY)) {
                    DebugLog.debug("AndviewContainer", "AndviewContainer's child contains.child is " + touchArea);
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public boolean a(final org.anddev.andengine.f.a.a_2 touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        if (!this.M()) {
            DebugLog.verbose("AndviewContainer", "this view(" + this + ") is not visiable.ignore touch event.action=" + touchEvent.e());
            return false;
        }
        DebugLog.debug("AndviewContainer", this + " on area touched.action=" + touchEvent.e());
        // Short-circuit order: a handler returning true means the manager never sees that event,
        // and with no handler the manager always gets it.
        return (this.containerTouchHandler != null && this.containerTouchHandler.handleTouch(touchEvent, touchAreaLocalX, touchAreaLocalY, this)) || this.touchAreas.onTouchEvent(touchEvent);
    }
    
    public void removeTouchArea(final e touchArea) {
        // A failed removal is only logged at error level; no exception is thrown.
        if (!this.touchAreas.removeTouchArea(touchArea)) {
            DebugLog.error("AndviewContainer", "unregister toucharea failed!pTouchArea = " + touchArea);
        }
    }
    
    /**
     * Size changes take effect on the next hit test, which reads h_() and i_().
     */
    public void setWidth(final float width) {
        this.width = width;
    }
    
    public void setHeight(final float height) {
        this.height = height;
    }
    
    @Override
    public float h_() {
        return this.width;
    }
    
    @Override
    public float i_() {
        return this.height;
    }
}
