package com.milarix.linziculture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.milarix.linziculture.api.ApiServer;
import com.milarix.linziculture.base.BaseContent;
import com.milarix.linziculture.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in per test with BaseContent.baseUrl pointing at it, and the
 * few moves a user makes (start a screen, click, read the screen, follow the screen that opens next).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private int picked;

    @Before
    public void startBackend() {
        backend = Backend.start();
        BaseContent.baseUrl = backend.baseUrl();
    }

    /** Destroys the screens the test started, so that none of them still answers events in a later test. */
    @After
    public void stopBackend() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        backend.stop();
    }

    /** Stores the seeded user as LoginActivity does after a login (users are listed in stubs/server/backend/seed.json). */
    protected void loginAs(String uid) {
        PreferenceHelper.putString("uid", uid);
        PreferenceHelper.putString("uidSig", "sig" + uid);
        PreferenceHelper.putString("username", "user" + uid);
        PreferenceHelper.putString("userimg", "");
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs the main looper until the requests in flight have answered and the screen is quiet. */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 10 s) until the condition holds, running the main looper meanwhile. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Drags the refresh layout's content up as a user does to load more, then lets the requests answer. */
    protected void pullUp(View refreshLayout) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            float at = i == 0 ? 400 : 100;
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, actions[i], at, at, 0));
        }
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return start((Class<T>) expected, intent);
    }

    /** The first fragment of this class in the activity, nested ones included. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return fragment(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment fragment : manager.getFragments()) {
            T found = cls.isInstance(fragment) ? cls.cast(fragment) : fragment(fragment.getChildFragmentManager(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A photo as Android's picker answers: a content:// Uri whose PNG bytes the content resolver serves. */
    protected Uri pickedImage() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + ++picked);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /**
     * Fails the screen's next request as a lost connection does (the app shows its network error) and hands
     * the later ones on to the backend. Returns the "page" field of each request from then on.
     */
    protected static List<String> dropNextRequest(Object screen) {
        Object presenter = field(screen, "mPresenter");
        ApiServer online = (ApiServer) field(presenter, "apiServer");
        List<String> pages = new ArrayList<>();
        Object offline = Proxy.newProxyInstance(ApiServer.class.getClassLoader(), new Class<?>[]{ApiServer.class},
                (proxy, method, args) -> {
                    pages.add(args != null && args[0] instanceof Map ? (String) ((Map<?, ?>) args[0]).get("page") : null);
                    return pages.size() == 1 ? Observable.error(new ConnectException()) : method.invoke(online, args);
                });
        try {
            declared(presenter.getClass(), "apiServer").set(presenter, offline);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return pages;
    }

    private static Object field(Object owner, String name) {
        try {
            return declared(owner.getClass(), name).get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field declared(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name + " in " + cls);
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static String screen(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first visible view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
