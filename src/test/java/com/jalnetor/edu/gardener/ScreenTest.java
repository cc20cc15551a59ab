package com.jalnetor.edu.gardener;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.data.resultEntity.LoginResultInfo;
import com.jalnetor.edu.gardener.stubserver.RobolectricHost;
import com.jalnetor.edu.gardener.stubserver.StubServer;
import com.jalnetor.edu.gardener.utils.Md5Util;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Base of the screen tests: the app runs against the stand-in server on 127.0.0.1, reset to its seed
 * data before each test. Screens are opened from the intents that the app builds, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected StubServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server = StubServer.shared();
        server.reset();
        AppConfig.baseUrl = server.baseUrl();
        RobolectricHost.prepare();
        // UserPreferences keeps the first SharedPreferences it sees; each test has a new Application.
        Field cached = UserPreferences.class.getDeclaredField("preferences");
        cached.setAccessible(true);
        cached.set(null, null);
        // Screens of earlier tests are never destroyed: a new default EventBus keeps them from hearing this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Lets every request of this test answer here, so that no answer reaches the next test. */
    @After
    public void finishRequests() throws Exception {
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(ApiClient.getInstance())).callFactory()).dispatcher();
        waitUntil("the last requests", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
    }

    /** Idles the main looper, where the server's answers arrive, until the condition holds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <A extends Activity> A start(Class<A> type) {
        return start(new Intent(App.getAppContext(), type));
    }

    @SuppressWarnings("unchecked")
    protected <A extends Activity> A start(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that {@code from} asked Android to start last. */
    protected <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    /** The class name of the activity that {@code from} started last, or null. */
    protected String started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the home grid's tile with the title and starts the screen that it opens. */
    protected <A extends Activity> A openTile(Activity home, String title) {
        return start(tapTile(home, title));
    }

    /** Taps the home grid's tile with the title: the intent with which it asks Android to open its screen. */
    protected Intent tapTile(Activity home, String title) {
        RecyclerView grid = home.findViewById(R.id.rv_module);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.tv_name)).getText().toString().equals(title)) {
                click(tile);
                Intent intent = shadowOf(home).getNextStartedActivity();
                assertNotNull("the tile " + title + " opens a screen", intent);
                return intent;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The first view of the type under the view (itself included), or null. */
    protected static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first TextView under the view (itself included) whose text is the given one, or null. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** As find, failing when no TextView shows the text. */
    protected static TextView withText(View view, String text) {
        TextView found = find(view, text);
        if (found == null) throw new AssertionError("no " + text);
        return found;
    }

    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(TextView view, String text) {
        view.setText(text);
    }

    /** Waits until the screen's loading dialog (dialog_loading) was shown and is closed again. */
    protected void waitForLoadingClosed() {
        waitUntil("the loading dialog closed", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading_msg) != null
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    protected String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's API and stores the login as the app does (UserPreferences.saveLoginInfo). */
    protected LoginResultInfo loginAs(String phone, String password, int identifyType) throws Exception {
        UserPreferences.savePrefInt(App.getAppContext(), UserPreferences.KEY_IDENTIFY_TYPE, identifyType);
        Map<String, Object> model = new HashMap<>();
        model.put("password", Md5Util.md5(password));
        model.put("loginPhone", phone);
        model.put("teacherType", identifyType);
        LoginResultInfo info = ApiClient.getInstance().service.loginByPassword(model).execute().body();
        UserPreferences.saveLoginInfo(info);
        return info;
    }
}
