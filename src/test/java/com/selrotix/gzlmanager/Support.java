package com.selrotix.gzlmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.selrotix.gzlmanager.bean.LoginBean;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the backend stand-in: one server for the whole run (the
 * app reads its address once), its state reseeded before every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Support {
    protected static BackendServer server;
    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        if (server == null) {
            server = new BackendServer();
            server.start(0);
            System.setProperty("gzl.base.url", server.baseUrl());
        }
        server.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** Brings a screen back to the front, as when the screen above it closes. */
    protected void returnTo(Activity screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.pause().stop().restart().start().resume();
            }
        }
        idle();
    }

    /** Builds a screen anew from its saved state, as Android does after a rotation. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.recreate();
                idle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not started here");
    }

    /** Opens the screen that the app asked to start last, as Android would. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Runs what the main thread has due, frames included. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits out AppUtil.isFastDoubleClick's window, as a user's pause would. */
    protected void pause() throws InterruptedException {
        Thread.sleep(510);
    }

    /** Scrolls a list to its last row and lets the fling settle there, as a user's swipe does. */
    protected void scrollToEnd(RecyclerView list) throws InterruptedException {
        pause();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.smoothScrollBy(0, 10);
        idle();
    }

    /** A finger drag on a view from one height to another. */
    protected void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    /** Taps, as a finger does, the word that lies over an image-only button; the tap must reach the button. */
    protected void tapWord(View button, String word) {
        ViewGroup parent = (ViewGroup) button.getParent();
        TextView label = (TextView) parent.getChildAt(parent.indexOfChild(button) + 1);
        assertEquals(word, label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        int x = (label.getLeft() + label.getRight()) / 2, y = (label.getTop() + label.getBottom()) / 2;
        assertTrue(x > button.getLeft() && x < button.getRight() && y > button.getTop() && y < button.getBottom());
        long time = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Clicks the view under root that shows the given text. */
    protected void clickText(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Logs the seeded user in through the stand-in and stores it as the app does. */
    protected LoginBean login() throws Exception {
        String reply = post("userLogin", "{\"username\":\"13800000001\",\"password\":\"123456\"}");
        LoginBean bean = new Gson().fromJson(new JsonParser().parse(reply).getAsJsonObject().get("data"), LoginBean.class);
        AppUtil.saveUserInfo(app, bean);
        return bean;
    }

    protected static String post(String call, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + call).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
