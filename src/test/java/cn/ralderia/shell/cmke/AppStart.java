package cn.ralderia.shell.cmke;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;
import cn.ralderia.shell.cmke.util.PrefsUtil;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric: the replacement server, the "ip" setting pointed at it, the
 * manifest's launcher activity through the app's own Application, then whatever the screens start,
 * as Android would hand them on. Run by the README's start command:
 *
 *   mvn -q test -Dtest=AppStart [-Dopen=activity.course.CMCourseListActivity] [-Dextras=id=31,type=1]
 *
 * which prints the visible texts of the screen it ends on and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Starts the launcher and follows the activities it hands on to, as a first-time visitor would:
     * past the intro pages, and past the login prompt with "browse", back to the screen below it.
     */
    static Activity launch(AppServer server) throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PrefsUtil.putPref(app, "ip", server.baseUrl(), 5);
        LocalActivityHost.install();
        java.util.Deque<Activity> stack = new java.util.ArrayDeque<>();
        stack.push(Robolectric.buildActivity(CMSplashActivity.class).setup().get());
        for (int step = 0; step < 20; step++) {
            settle();
            Activity current = stack.peek();
            Intent next = shadowOf(current).getNextStartedActivity();
            View intro = current.findViewById(R.id.gallery);
            if (next == null && current instanceof CMSplashActivity && intro != null && intro.isShown()) {
                // A first install shows the intro pages: a user taps the last one to go on.
                ((AdapterView<?>) intro).performItemClick(null, 3, 3);
                continue;
            }
            if (next == null && current instanceof CMSessionLoginActivity && !current.isFinishing()) {
                // The app asks a visitor to log in: the visitor browses instead.
                current.findViewById(R.id.browseButton).performClick();
                continue;
            }
            if (next != null) {
                System.out.println("-> " + next.getComponent().getClassName());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (current.isFinishing()) {
                    stack.pop();
                }
                stack.push(Robolectric.buildActivity(type, next).setup().get());
            } else if (current.isFinishing() && stack.size() > 1) {
                stack.pop();
                System.out.println("<- " + stack.peek().getClass().getName());
            } else {
                break;
            }
        }
        return stack.peek();
    }

    /** Other members' doings, posted to the server as the app posts them: members and a project. */
    static void populate(AppServer server) throws Exception {
        String creator = post(server, "visitor/member/register.htm",
                "phone=13900000001&password=demo01&memberName=王创&memberType=2&memberArea=杭州");
        post(server, "visitor/member/register.htm", "phone=13900000002&password=demo02&memberName=李投&memberType=1");
        String memberId = creator.replaceFirst("(?s).*\"memberId\":\"?([0-9]+).*", "$1");
        post(server, "visitor/cms/project/create.htm", "projectName=校园二手书&miniContent=毕业生的书留给新生&content=线上收书，线下送书。&progress=0&fund=3&memberId=" + memberId);
    }

    static String post(AppServer server, String method, String form) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/" + method).openConnection();
        post.setDoOutput(true);
        try (java.io.OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A member logs in as a user does: 我, the login prompt's phone login, phone and password, 登录. */
    static void login(Activity home, String phone, String password) throws Exception {
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        next(CMSessionLoginActivity.class).findViewById(R.id.phoneLayout).performClick();
        cn.ralderia.shell.cmke.activity.session.CMSessionPhoneLoginActivity login = next(cn.ralderia.shell.cmke.activity.session.CMSessionPhoneLoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.phoneEditText)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        until(login::isFinishing);
    }

    /** The text on screen that reads exactly so. */
    static View shown(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap at the middle of the view's place on screen (scrolled there first, as a swipe would), dispatched through the window that shows it. */
    static void touch(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Lets the app's threads and the main looper's delayed messages run for a while. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
    }

    /** Lets the app's threads and the main looper run until the condition holds (at most about 30 s). */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** The next intent the app started that matches, once it has (the ones before it are passed over). */
    static Intent started(java.util.function.Predicate<Intent> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = wanted.test(next) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The intent of the screen the app asked for next, once it has (not opened). */
    static Intent opened(Class<? extends Activity> screen) throws InterruptedException {
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()));
    }

    /** The screen the app asked for next, opened as Android would. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, opened(type)).setup().get();
    }

    /** A view of the 我 tab, once its page shows it. */
    static View me(cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity home, int id) throws InterruptedException {
        until(() -> home.getLocalActivityManager().getActivity("Tab4") != null && home.getLocalActivityManager().getActivity("Tab4").findViewById(id) != null);
        return home.getLocalActivityManager().getActivity("Tab4").findViewById(id);
    }

    /** Drops the app's static singletons (managers, their requesters, the QQ engine), as a fresh process starts without them. */
    static void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[] {cn.ralderia.shell.cmke.data.ArticleManager.class, cn.ralderia.shell.cmke.data.ChatListManager.class,
                cn.ralderia.shell.cmke.util.VisitorReporter.class, cn.ralderia.shell.cmke.share.AppsQQEngine.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    static Activity open(Activity from, String name, String extras) throws Exception {
        Class<?> type = Class.forName(name.startsWith("activity.") ? "cn.ralderia.shell.cmke." + name : name);
        Intent intent = new Intent(from, type);
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    /** The texts a user sees on the activity's window, in layout order. */
    static List<String> texts(Activity activity) {
        List<String> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void run() throws Exception {
        AppServer server = AppServer.start(0, "stubs/server/seed.json");
        try {
            populate(server);
            Activity activity = launch(server);
            String open = System.getProperty("open", "");
            if (!open.isEmpty()) {
                activity = open(activity, open, System.getProperty("extras", ""));
            }
            System.out.println("screen: " + activity.getClass().getName());
            for (String text : texts(activity)) {
                System.out.println("  " + text);
            }
            screenshot(activity, "target/screen.png");
            System.out.println("screenshot: target/screen.png");
        } finally {
            server.stop();
        }
    }
}
