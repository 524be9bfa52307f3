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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The maker's scene stack, button and layouts as the game uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MakerLibraryTest {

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
        assertSame(dialog, scenes.popScene());
        assertSame(base, scenes.getTopScene());
        assertNull(scenes.popScene());
    }

    private static int taps;

    private static AndButton button() {
        AndButton button = new AndButton(100, 50);
        button.setButtonListener(new AndButtonListener() {
            @Override
            public void onPress(AndButton b) {
                taps++;
            }
        });
        return button;
    }

    private static void tap(AndButton button, float x, float y) {
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            if (button.a(x, y)) {
                button.a(new org.anddev.andengine.f.a.a_2(x, y, action, 0), x, y);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonReportsTapsInsideItsBoundsOnly() {
        taps = 0;
        AndButton button = button();
        tap(button, 50, 25);
        assertEquals(1, taps);
        tap(button, 150, 25);
        assertEquals(1, taps);
        // Listeners ignore a disabled button through isTappable.
        button.disable();
        assertEquals(false, button.isTappable());
        button.enable();
        assertEquals(true, button.isTappable());
    }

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
        assertEquals(30, second.R(), 0.01);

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
}
