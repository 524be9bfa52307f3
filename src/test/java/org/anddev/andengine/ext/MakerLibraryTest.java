/*
 * Exercises the extension layer under Robolectric: a scene stack built on a fresh engine, a button
 * whose listener counts presses, linear and grid layouts, and two scrollable lists fed by provider
 * callbacks. Touch input is built as events handed straight to the views, then the main looper is
 * drained so that anything posted there has run before an assertion reads the result. The button
 * and list tests share the static taps and pressed fields, so each test resets the field it reads
 * before it checks it.
 */
package org.anddev.andengine.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.ext.layout.GridLayout;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import org.anddev.andengine.ext.ui.ElementProvider;
import org.anddev.andengine.ext.ui.ItemProvider;
import org.anddev.andengine.ext.ui.Orientation;
import org.anddev.andengine.ext.ui.ScrollableGridList;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The maker's scene stack, button and layouts as the game uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MakerLibraryTest {

    /**
     * Each call builds a new instance around a 768 by 1280 portrait setup, so no test sees another
     * test's scene stack.
     */
    private static org.anddev.andengine.c.a_2 engine() {
        org.anddev.andengine.c.a.c camera = new org.anddev.andengine.c.a.c(0, 0, 768, 1280);
        return new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(true,
                org.anddev.andengine.c.c.b.PORTRAIT, new org.anddev.andengine.c.c.a.c(768, 1280), camera));
    }

    @Test
    public void sceneStackPushesOverTheTopAndPopsBack() {
        SceneManager scenes = new SceneManager(engine());
        b base = new b();
        b dialog = new b();
        scenes.setScene(base);
        assertSame(base, scenes.getTopScene());
        scenes.setSceneWithFlags(dialog, false, true, false);
        assertSame(dialog, scenes.getTopScene());
        // popScene hands back the scene it took off the top, so the dialog comes back and the base
        // is on top again.
        assertSame(dialog, scenes.popScene());
        assertSame(base, scenes.getTopScene());
        // With only the base scene left, popScene gives null.
        assertNull(scenes.popScene());
    }

    /**
     * Static so the anonymous listener can write it and the tests can read it; it keeps its value
     * from test to test, which is why the button test sets it to 0 first.
     */
    private static int taps;
    /**
     * The button last passed to onPress; the list test clears it before the tap whose row it
     * checks.
     */
    private static AndButton pressed;

    private static AndButton button() {
        // 100 wide and 50 high; the list test's row sums rest on this height of 50.
        AndButton button = new AndButton(100, 50);
        button.setButtonListener(new AndButtonListener() {
            @Override
            public void onPress(AndButton b) {
                taps++;
                pressed = b;
            }
        });
        return button;
    }

    private static void tap(AndButton button, float x, float y) {
        // Sends a down and then an up at the same point, and each event is passed only when
        // button.a(x, y) is true for that point, so a point that fails the check gives no press at
        // all.
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            if (button.a(x, y)) {
                button.a(new org.anddev.andengine.f.a.a_2(x, y, action, 0), x, y);
            }
        }
        // Runs whatever is queued on the main looper, so anything the events posted there has run
        // before the caller reads taps or pressed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonReportsTapsInsideItsBoundsOnly() {
        taps = 0;
        AndButton button = button();
        tap(button, 50, 25);
        assertEquals(1, taps);
        // x = 150 lies past the button's width of 100, so taps stays at 1.
        tap(button, 150, 25);
        assertEquals(1, taps);
        // Listeners ignore a disabled button through isTappable.
        button.disable();
        assertEquals(false, button.isTappable());
        button.enable();
        assertEquals(true, button.isTappable());
    }

    /**
     * Only the width and height vary; the last argument is always null here.
     */
    private static org.anddev.andengine.d.f.d box(float w, float h) {
        return new org.anddev.andengine.d.f.d(0, 0, w, h, null);
    }

    @Test
    public void layoutsPlaceChildrenInColumnsAndRows() {
        LinearLayout column = new LinearLayout(true, 10);
        org.anddev.andengine.d.f.d first = box(40, 20), second = box(40, 30);
        column.addChildAndLayout(first, false);
        column.addChildAndLayout(second, false);
        assertEquals(0, first.R(), 0.01);
        // The expected 30 is the first box's height of 20 plus the column's spacing of 10.
        assertEquals(30, second.R(), 0.01);

        // With two columns, the three cells fill one row of two and start a second row with the
        // third.
        GridLayout grid = new GridLayout(2, 5, 5);
        org.anddev.andengine.d.f.d[] cells = { box(40, 20), box(40, 20), box(40, 20) };
        for (org.anddev.andengine.d.f.d cell : cells) {
            grid.addChildAndLayout(cell, false);
        }
        assertEquals(cells[0].R(), cells[1].R(), 0.01);
        assertEquals(true, cells[1].Q() > cells[0].Q());
        assertEquals(cells[0].Q(), cells[2].Q(), 0.01);
        assertEquals(true, cells[2].R() > cells[0].R());
    }

    private static void touch(org.anddev.andengine.g.a_2 view, int action, float x, float y) {
        // A down reaches the view only when view.a(x, y) is true for the point, but a move or an
        // up is always passed, so a drag that ends elsewhere still finishes its gesture.
        if (action != MotionEvent.ACTION_DOWN || view.a(x, y)) {
            view.a(new org.anddev.andengine.f.a.a_2(x, y, action, 0), x, y);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scrollListsPageAndReportTheItemTapped() {
        // Thirteen buttons: rows 0 to 9 feed the linear list and rows 10 to 12 the grid's three
        // items.
        final AndButton[] rows = new AndButton[13];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = button();
        }
        // Ten rows of 50 with spacing 10 (590 high) in a 300 high list: a drag of 200 up shows row 3 at the top.
        ScrollableLinearList list = new ScrollableLinearList(100, 300, true, Orientation.vertical, new ElementProvider() {
            public org.anddev.andengine.g.a_2 getRow(int i) { return rows[i]; }
            public org.anddev.andengine.d.d.e[] getElements(int i) { return null; }
            public int getCount() { return 10; }
            public int getSpacing() { return 10; }
        });
        touch(list, MotionEvent.ACTION_DOWN, 50, 250);
        touch(list, MotionEvent.ACTION_MOVE, 50, 50);
        touch(list, MotionEvent.ACTION_UP, 50, 50);
        // Cleared after the drag, so the assertion sees only what the following tap reports.
        pressed = null;
        // After the scroll of 200, y = 25 sits 225 into the content; rows start every 60 (50 plus
        // 10), so row 3 spans 180 to 230 and holds the point.
        touch(list, MotionEvent.ACTION_DOWN, 50, 25);
        touch(list, MotionEvent.ACTION_UP, 50, 25);
        assertSame(rows[3], pressed);

        // Three items in two columns fit in less than the 500 asked for; the second column reports its item.
        ScrollableGridList grid = new ScrollableGridList(210, 500, true, new ItemProvider() {
            public org.anddev.andengine.g.a_2 getItem(int i) { return rows[10 + i]; }
            public int getCount() { return 3; }
            public int getColumns() { return 2; }
            public float getItemWidth() { return 10; }
            public float getItemHeight() { return 10; }
        });
        assertEquals(110, grid.i_(), 0.01);
        // x = 150 is past the middle of the 210 width, in the second column, whose first item
        // getItem maps to rows[11].
        touch(grid, MotionEvent.ACTION_DOWN, 150, 25);
        touch(grid, MotionEvent.ACTION_UP, 150, 25);
        assertSame(rows[11], pressed);
    }
}
