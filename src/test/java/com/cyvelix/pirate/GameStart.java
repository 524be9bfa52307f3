package com.cyvelix.pirate;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSDK;

import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.server.StandInGameServer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.anddev.andengine.ext.DebugLog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: boots GrandLineApplication and GrandLineActivity under Robolectric against the
 * stand-in server on 127.0.0.1, then plays the user's lines (tap X Y; down, move and up X Y, one
 * finger event each; key back; type TEXT; wait SECONDS; server drop; server push CMD) from the file
 * named by -Dstart.input (standard input without it), printing the
 * top scene and the screen's text dump after each. An open Android dialog takes the taps and
 * keys; its texts are listed with their screen positions. The screen is 768x1280 pixels, the
 * scene's own size, so scene and screen coordinates are the same. Tests drive the game through
 * the same calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameStart.SCREEN)
public class GameStart {

    public static final String SCREEN = "w768dp-h1280dp-port-mdpi";

    public final StandInGameServer server = new StandInGameServer();
    public ActivityController<GrandLineActivity> controller;
    private int toasts;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        if (System.getProperty("start.returning") != null) {
            server.player.returning(System.getProperty("start.returning"));
        }
        server.loginResult = Integer.getInteger("start.loginResult", 0);
        boot(System.getProperty("start.user", "player1"));
        String file = System.getProperty("start.input");
        BufferedReader in = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
        System.out.println(screen());
        for (String line; !controller.get().isFinishing() && (line = in.readLine()) != null;) {
            if (!line.trim().isEmpty()) {
                run(line.trim());
                System.out.println("> " + line + "\n" + screen());
            }
        }
        stop();
    }

    /** Closes both connections (and so their heartbeats) and the server. */
    public void stop() {
        GrandLineApplication.getFirstStore().disconnect();
        GrandLineApplication.getSecondStore().disconnect();
        server.stop();
    }

    /** Starts the server, names the account the UC login signs in, and launches the activity. */
    public GrandLineActivity boot(String user) throws Exception {
        int port = server.start(0);
        System.setProperty("login.host", StandInGameServer.HOST);
        System.setProperty("login.port", String.valueOf(port));
        UCGameSDK.defaultSDK().setAccount(user);
        if (Boolean.getBoolean("start.offline")) {
            ConnectivityManager cm = (ConnectivityManager) GrandLineApplication.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        }
        controller = Robolectric.buildActivity(GrandLineActivity.class).setup();
        if (Boolean.getBoolean("start.debug")) {
            DebugLog.enabled = true;
            DebugLog.minLevel = 0;
            ShadowLog.stream = System.out;
        }
        waitFor(1);
        return controller.get();
    }

    /**
     * The returning player of that name (PlayerState.returning) signs in and closes the notice,
     * the day's calendar and the activity's info; whether the hub shows.
     */
    public boolean enterHub(String name) throws Exception {
        server.player.returning(name);
        return enterHub();
    }

    /** The same for the account the server holds as the caller made it. */
    public boolean enterHub() throws Exception {
        boot("player1");
        // the hub opens with the calendar of the day's first login over it
        if (!until(8, () -> String.join("\n", GrandLineApplication.getInstance().getEngine().dumpScene())
                .contains("loginaward_bg.png"))) {
            return false;
        }
        until(1, () -> dialog() != null);
        run("key back"); // the notice
        run("tap 384 1200"); // the calendar's award button closes it
        run("tap 384 894"); // then the activity's info dialog: OK
        return top().equals(GameMenuScene.class.getName());
    }

    public void run(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        Dialog dialog = dialog();
        if (w[0].equals("tap")) {
            String[] xy = w[1].split("\\s+");
            int x = Integer.parseInt(xy[0]);
            int y = Integer.parseInt(xy[1]);
            if (dialog == null) {
                // held like a finger, past the tap timeout, so the button shows pressed
                GrandLineApplication.getInstance().getEngine().touch(MotionEvent.ACTION_DOWN, x, y);
                waitFor(0.15);
                GrandLineApplication.getInstance().getEngine().touch(MotionEvent.ACTION_UP, x, y);
            } else {
                View hit = hit(dialog.getWindow().getDecorView(), x, y);
                if (hit != null) {
                    hit.performClick();
                }
            }
            waitFor(0.2);
        } else if (w[0].equals("down") || w[0].equals("move") || w[0].equals("up")) {
            String[] xy = w[1].split("\\s+");
            int action = w[0].equals("down") ? MotionEvent.ACTION_DOWN
                    : w[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            GrandLineApplication.getInstance().getEngine().touch(action, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            waitFor(0.05);
        } else if (line.equals("server drop")) {
            server.dropConnections();
            waitFor(0.2);
        } else if (w[0].equals("server") && w[1].startsWith("push ")) {
            server.push(Integer.parseInt(w[1].substring(5).trim()));
            waitFor(0.2);
        } else if (line.equals("key back")) {
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            if (dialog != null) {
                dialog.dispatchKeyEvent(down);
                dialog.dispatchKeyEvent(up);
            } else {
                controller.get().dispatchKeyEvent(down);
                controller.get().dispatchKeyEvent(up);
            }
            waitFor(0.2);
        } else if (w[0].equals("type")) {
            EditText field = dialog == null ? null : field(dialog.getWindow().getDecorView());
            if (field == null) {
                throw new IllegalStateException("no text field open");
            }
            field.setText(w.length > 1 ? w[1] : "");
        } else if (w[0].equals("wait")) {
            waitFor(Double.parseDouble(w[1]));
        } else {
            throw new IllegalArgumentException(line);
        }
    }

    /** Lets the looper's clock and real time pass together, 20 ms at a time. */
    public static void waitFor(double seconds) throws InterruptedException {
        for (long left = (long) (seconds * 1000); left > 0; left -= 20) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the check holds, at most the given seconds; whether it holds. */
    public static boolean until(double seconds, BooleanSupplier check) throws InterruptedException {
        for (double t = 0; !check.getAsBoolean(); t += 0.1) {
            if (t >= seconds) {
                return false;
            }
            waitFor(0.1);
        }
        return true;
    }

    /** The commands the server received, heartbeats left out. */
    public List<Integer> commands() {
        synchronized (server.player) {
            List<Integer> c = new ArrayList<Integer>(server.received);
            c.removeIf(n -> n == 0);
            return c;
        }
    }

    /** Taps the first text or button showing the string, on the dialog on top or the scene. */
    public void tap(String text) throws Exception {
        StringBuilder shown = new StringBuilder();
        if (dialog() != null) {
            texts(dialog().getWindow().getDecorView(), shown);
        } else {
            shown.append(String.join("\n", GrandLineApplication.getInstance().getEngine().dumpScene()));
        }
        Matcher m = Pattern.compile("(?:text|button) \"" + Pattern.quote(text) + "\" at (-?\\d+),(-?\\d+)").matcher(shown);
        if (!m.find()) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + shown);
        }
        run("tap " + (Integer.parseInt(m.group(1)) + 2) + " " + (Integer.parseInt(m.group(2)) + 2));
    }

    /** The Android dialog showing on top, if any. */
    public static Dialog dialog() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                top = d;
            }
        }
        return top;
    }

    public static String top() {
        Object top = GrandLineApplication.getInstance().getSceneStack().getTopScene();
        return top == null ? "none" : top.getClass().getName();
    }

    public String screen() {
        StringBuilder s = new StringBuilder("top: ").append(top());
        if (controller.get().isFinishing()) {
            s.append("\nactivity finishing");
        }
        for (String line : GrandLineApplication.getInstance().getEngine().dumpScene()) {
            s.append('\n').append(line);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            s.append("\ntoast \"").append(ShadowToast.getTextOfLatestToast()).append('"');
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            s.append("\nandroid dialog ").append(dialog.getClass().getName());
            texts(dialog.getWindow().getDecorView(), s);
        }
        return s.toString();
    }

    private static void texts(View view, StringBuilder s) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (((TextView) view).length() > 0 || view instanceof EditText)) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            s.append("\n  ").append(view instanceof EditText ? "field" : view.isClickable() ? "button" : "text")
                    .append(" \"").append(((TextView) view).getText()).append("\" at ").append(at[0]).append(',')
                    .append(at[1]).append(" size ").append(view.getWidth()).append('x').append(view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), s);
            }
        }
    }

    /** The innermost clickable view under the screen point. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth()
                || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
