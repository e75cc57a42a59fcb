// Stands in for the phone's operating system around the app under Robolectric (the device stand-in): it starts
// the activities and services the app asks for, delivers their results and bindings, runs the main looper and
// the clock, takes user steps and prints the screen. Robolectric only records startActivity/startService/bindService.
package com.cyrifen.vpn.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Plays the OS for the app. Use inside a Robolectric test whose class has
 * {@code @Config(shadows = {HostShadows.ContextShadow.class, HostShadows.ActivityShadow.class})}
 * (services then start, stop and bind in call order, and finishAffinity ends the task): {@code new DeviceHost(System.out)},
 * {@link #boot()}, then steps ({@link #waitMs}, {@link #tap}, {@link #menu}, {@link #back}, {@link #start}, {@link #serve},
 * {@link #shot}) or {@link #run(List)}; {@link #screen()} gives what is on the screen.
 */
public final class DeviceHost {
    /** A step that cannot be done (no such view, no such file...): the launcher prints it and goes on. */
    public static final class HostError extends RuntimeException {
        HostError(String message) { super(message); }
    }

    static final long SLICE_MS = 50;      // main-looper time per slice of a wait
    static final long REAL_MS = 50;       // real time per slice as well: the app also reads the real clock (Date)
    private static DeviceHost current;
    private static final Intent VPN_CONSENT = new Intent().setComponent(
            new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog"));

    private static final class Shown {
        final ActivityController<? extends Activity> ctl;
        final Activity caller;            // the activity that asked for a result, or null
        final Intent request;
        boolean paused, stopped;
        Shown(ActivityController<? extends Activity> ctl, Activity caller, Intent request) {
            this.ctl = ctl; this.caller = caller; this.request = request;
        }
        Activity activity() { return ctl.get(); }
    }

    private static final class Running {
        final ServiceController<? extends Service> ctl;
        final List<ServiceConnection> conns = new ArrayList<>();
        boolean started, selfStopSeen, binderMade;
        IBinder binder;
        Intent bindIntent;
        int startId;
        Running(ServiceController<? extends Service> ctl) { this.ctl = ctl; }
        Service service() { return ctl.get(); }
    }

    private final Application app;
    private final String pkg;
    private final PrintStream out;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Shown> stack = new ArrayList<>();                       // bottom .. top
    private final Set<View> decors = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<ComponentName, Running> services = new LinkedHashMap<>();
    private final Map<ServiceConnection, ComponentName> connections = new HashMap<>();
    private final List<Object[]> waitingBinds = new ArrayList<>();            // binds without BIND_AUTO_CREATE
    private final List<String> otherApps = new ArrayList<>();
    private int toastsSeen;
    private Activity taskEnd;                                                 // called finishAffinity/finishAndRemoveTask

    public DeviceHost(PrintStream out) {
        this.app = RuntimeEnvironment.getApplication();
        this.pkg = app.getPackageName();
        this.out = out;
        current = this;
        freshProcess();
        // VpnService.prepare asks for consent as on a phone (Robolectric's default answer is an empty intent)
        Intent prepare = VpnService.prepare(app);
        if (prepare != null && prepare.filterEquals(new Intent())) ShadowVpnService.setPrepareResult(VPN_CONSENT);
    }

    /**
     * A phone boots the app in a new process. Robolectric keeps one class loader for the tests of a run, so the
     * static singleton LocalBroadcastManager would still hold an earlier test's receivers: drop it.
     */
    public static void freshProcess() {
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class
                    .getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host of the running app, or null (a host of an earlier test's app does not count). */
    static DeviceHost active() {
        DeviceHost h = current;
        return h != null && h.app == RuntimeEnvironment.getApplication() ? h : null;
    }

    // ---------------------------------------------------------------- steps

    /** Starts the launcher activity the manifest names (the Application already runs) and prints the screen. */
    public void boot() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch == null) throw new HostError("the manifest names no launcher activity");
        launch(launch, null, -1, launch);
        settle();
        print("start " + launch.getComponent().getShortClassName());
    }

    /** Runs steps given as words ("wait 3000 tap location_view back"), printing the screen after each. */
    public void run(List<String> words) {
        for (int i = 0; i < words.size(); ) {
            String cmd = words.get(i++);
            String arg = null;
            if (!cmd.equals("back")) {
                if (i == words.size()) { out.println("--- " + cmd + ": needs an argument"); return; }
                arg = words.get(i++);
            }
            String title = arg == null ? cmd : cmd + " " + arg;
            try {
                step(cmd, arg);
            } catch (HostError | NumberFormatException e) {
                out.println("--- " + title + ": " + (e instanceof HostError ? "" : "not a number: ") + e.getMessage());
                continue;
            }
            print(title);
        }
    }

    public void step(String cmd, String arg) {
        switch (cmd) {
            case "wait": waitMs(Long.parseLong(arg)); break;
            case "tap": tap(arg); break;
            case "menu": menu(arg); break;
            case "back": back(); break;
            case "start": start(arg); break;
            case "serve": serve(arg); break;
            case "shot": shot(arg); break;
            case "rate": rate(Float.parseFloat(arg)); break;
            default: throw new HostError("unknown step (wait, tap, menu, back, start, serve, shot, rate)");
        }
    }

    /** Lets MS of main-looper time pass in slices, with real time between them for background threads. */
    public void waitMs(long ms) {
        for (long left = ms; left > 0; left -= SLICE_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(SLICE_MS, left)));
            // Robolectric draws no frames; a frame's draw would step each shown view's scroll animation
            // (a closing drawer).
            List<View> shown = new ArrayList<>();
            for (View root : windows()) collect(root, View.class, shown);
            for (View v : shown) v.computeScroll();
            settle();
            sleepReal();
        }
        settle();
    }

    /** Waits until another activity is in front (at most MS), then a moment more, and prints the screen. */
    public void waitForNextActivity(long ms) {
        Activity first = foreground();
        long waited = 0;
        while (waited < ms && foreground() == first) { waitMs(SLICE_MS); waited += SLICE_MS; }
        waitMs(1000);
        print("wait " + (waited + 1000));
    }

    /** Taps the view with that id name ("retry_btn", "row#2" for the 2nd shown match, "android:button1"). */
    public void tap(String target) {
        settle();
        int hash = target.lastIndexOf('#');
        String name = hash > 0 ? target.substring(0, hash) : target;
        int nth = hash > 0 ? Integer.parseInt(target.substring(hash + 1)) : 1;
        int id = idOf(name);
        List<View> found = new ArrayList<>();
        boolean covered = false;
        for (View root : windows()) {
            find(root, id, found);
            if (decors.contains(root)) break;
            covered = modal(root);    // a dialog takes every touch: nothing below it can be tapped
            if (covered) break;
        }
        if (found.size() < nth) {
            throw new HostError("no view " + target + " on the screen (" + found.size() + " shown"
                    + (covered ? "; a dialog is in front" : "") + ")");
        }
        View v = found.get(nth - 1);
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        (c.isClickable() ? c : v).performClick();
        settle();
    }

    /** Sets the stars of the top window's rating bar, as a finger dragged over them would. */
    public void rate(float stars) {
        settle();
        List<View> bars = new ArrayList<>();
        collect(windows().get(0), android.widget.RatingBar.class, bars);
        if (bars.isEmpty()) throw new HostError("no rating bar on the screen");
        ((android.widget.RatingBar) bars.get(0)).setRating(stars);
        settle();
    }

    private static void collect(View v, Class<?> type, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
        }
    }

    /** Opens the drawer's NavigationView and picks the item with that id name. */
    public void menu(String name) {
        settle();
        int id = idOf(name);
        NavigationView nav = foreground() == null ? null : navigationView(foreground().getWindow().getDecorView());
        if (nav == null) throw new HostError("no drawer menu on the screen");
        View top = windows().get(0);
        if (!decors.contains(top) && modal(top)) throw new HostError("a dialog is in front");
        if (nav.getMenu().findItem(id) == null) throw new HostError("no drawer item " + name);
        if (nav.getParent() instanceof DrawerLayout) {
            ((DrawerLayout) nav.getParent()).openDrawer(nav, false);
            settle();
        }
        nav.getMenu().performIdentifierAction(id, 0);
        settle();
    }

    /** The back key, pressed and released, goes to the top window: a dialog (cancelled if cancelable), else the activity. */
    public void back() {
        settle();
        Activity fg = foreground();
        if (fg == null) throw new HostError("nothing of the app is on the screen");
        View top = windows().get(0);
        Dialog d = dialogOf(top);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0);
            if (d != null) d.dispatchKeyEvent(key);
            else if (top == fg.getWindow().peekDecorView()) fg.dispatchKeyEvent(key);
            else top.dispatchKeyEvent(key);
        }
        settle();
    }

    /** Starts an activity of the app the way a launcher or "am start" would (simple or full class name). */
    public void start(String name) {
        ActivityInfo[] all;
        try {
            all = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ActivityInfo a : all == null ? new ActivityInfo[0] : all) {
            if (a.name.equals(name) || a.name.endsWith("." + name)) {
                Intent i = new Intent().setComponent(new ComponentName(pkg, a.name));
                launch(i, null, -1, i);
                settle();
                return;
            }
        }
        // not an activity: a service of the app, started as `am startservice` would
        android.content.pm.ServiceInfo[] services;
        try {
            services = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SERVICES).services;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent service = null;
        for (android.content.pm.ServiceInfo si : services == null ? new android.content.pm.ServiceInfo[0] : services) {
            if (si.name.equals(name) || si.name.endsWith("." + name)) service = new Intent().setComponent(new ComponentName(pkg, si.name));
        }
        if (service == null) throw new HostError("no activity or service " + name + " in the manifest");
        app.startService(service);
        settle();
        out.println("service started: " + service.getComponent().getShortClassName());
    }

    /** The API stand-in serves that JSON file from now on (a path, or a name in stubs/host/data). */
    public void serve(String file) {
        Path p = Paths.get(file);
        if (!Files.exists(p)) p = ApiServer.DATA.resolve(file);
        try {
            ApiServer.serveFile(p);
        } catch (IllegalArgumentException e) {
            throw new HostError(e.getMessage());
        }
    }

    /** Draws the screen (foreground activity and the windows above it) into a PNG (needs @GraphicsMode(NATIVE)). */
    public void shot(String file) {
        settle();
        Activity fg = foreground();
        if (fg == null) throw new HostError("nothing of the app is on the screen");
        View base = fg.getWindow().getDecorView();
        int w = base.getWidth(), h = base.getHeight();
        if (w == 0 || h == 0) throw new HostError("the window is not laid out");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        List<View> windows = windows();
        for (int k = windows.indexOf(base) - 1; k >= 0; k--) {
            View r = windows.get(k);
            WindowManager.LayoutParams lp = r.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) r.getLayoutParams() : new WindowManager.LayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, r.getWidth(), r.getHeight(),
                    new Rect(0, 0, w, h), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            r.draw(canvas);
            canvas.restore();
        }
        File f = new File(file);
        if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (IOException e) {
            throw new HostError("cannot write " + f + ": " + e.getMessage());
        }
        out.println("screenshot: " + f + " (" + w + "x" + h + ")");
    }

    // ---------------------------------------------------------------- what is on the screen

    public Activity foreground() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** The running instance of one of the app's services, or null. */
    public <T extends Service> T service(Class<T> cls) {
        Running r = services.get(new ComponentName(pkg, cls.getName()));
        return r == null ? null : cls.cast(r.service());
    }

    /** The screen as text; toasts and intents for other apps count as shown once they are in it. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity fg = foreground();
        b.append("activity: ").append(fg == null ? "none (the app is not on the screen)" : fg.getClass().getName());
        for (int k = stack.size() - 2; k >= 0; k--) {
            b.append(k == stack.size() - 2 ? "   (below it: " : ", ").append(stack.get(k).activity().getClass().getSimpleName());
        }
        b.append(stack.size() > 1 ? ")\n" : "\n");
        View decor = fg == null ? null : fg.getWindow().peekDecorView();
        for (View root : windows()) {
            if (root == decor) break;
            b.append("  dialog:\n");
            texts(root, "    ", b);
        }
        if (decor != null) texts(decor, "  ", b);
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) {
            b.append("  toast: ").append(ShadowToast.getTextOfLatestToast());
            if (toasts - toastsSeen > 1) b.append("   (").append(toasts - toastsSeen).append(" toasts since the last screen)");
            b.append('\n');
            toastsSeen = toasts;
        }
        for (String s : otherApps) b.append("  intent for another app: ").append(s).append('\n');
        otherApps.clear();
        return b.toString();
    }

    private void print(String title) {
        out.println("--- " + title);
        out.print(screen());
        out.flush();
    }

    /** Shown windows of the foreground activity, top first: its dialogs and popups, then its own window. */
    private List<View> windows() {
        Activity fg = foreground();
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> res = new ArrayList<>();
        for (int k = roots.size() - 1; k >= 0; k--) {
            View r = roots.get(k);
            if (!r.isAttachedToWindow() || r.getVisibility() != View.VISIBLE) continue;
            if (decors.contains(r)) {
                if (fg != null && r == fg.getWindow().peekDecorView()) res.add(r);
                continue;
            }
            Dialog d = dialogOf(r);
            Activity owner = d == null ? null : activityOf(d.getContext());
            if (owner == null || owner == fg) res.add(r);
        }
        return res;
    }

    private static boolean modal(View root) {
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) return false;
        int flags = ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
        return (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0;
    }

    private static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == root) return d;
        }
        return null;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static boolean onScreen(View v) {
        return v.isShown() && (v.getGlobalVisibleRect(new Rect()) || v.getRootView().getWidth() == 0);
    }

    private void texts(View v, String indent, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && onScreen(v)) {
            String t = String.valueOf(((TextView) v).getText()).trim().replaceAll("\\s*\n\\s*", " | ");
            if (!t.isEmpty()) {
                if (t.length() > 140) t = t.substring(0, 137) + "...";
                b.append(indent).append(t);
                String id = idName(v.getId());
                if (id != null) b.append("   [").append(id).append(']');
                b.append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), indent, b);
        }
    }

    private static void find(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && onScreen(v)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), id, found);
        }
    }

    private static NavigationView navigationView(View v) {
        if (v instanceof NavigationView) return (NavigationView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                NavigationView n = navigationView(g.getChildAt(i));
                if (n != null) return n;
            }
        }
        return null;
    }

    private int idOf(String name) {
        int colon = name.indexOf(':');
        int id = colon > 0
                ? app.getResources().getIdentifier(name.substring(colon + 1), "id", name.substring(0, colon))
                : app.getResources().getIdentifier(name, "id", pkg);
        if (id == 0 && colon < 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new HostError("no view id named " + name);
        return id;
    }

    private String idName(int id) {
        if (id == View.NO_ID || (id >>> 24) == 0) return null;
        try {
            String p = app.getResources().getResourcePackageName(id);
            String n = app.getResources().getResourceEntryName(id);
            return p.equals(pkg) ? n : p + ":" + n;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String describe(Intent i) {
        StringBuilder b = new StringBuilder(String.valueOf(i.getAction()));
        if (i.getData() != null) b.append(' ').append(i.getData());
        if (i.getType() != null) b.append(' ').append(i.getType());
        if (i.getComponent() != null) b.append(' ').append(i.getComponent().flattenToShortString());
        Bundle x = i.getExtras();
        if (x != null) {
            for (String k : new TreeSet<>(x.keySet())) {
                Object v = x.get(k);
                b.append(' ').append(k).append('=').append(v instanceof Intent ? "[" + describe((Intent) v) + "]"
                        : v instanceof Object[] ? Arrays.toString((Object[]) v) : String.valueOf(v));
            }
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- the OS's part

    /** Runs the main looper until the app asks for nothing more (started activities, services, finishes). */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean did = takeStartedActivities() | takeRecordedServices() | takeSelfStops() | reap();
            if (!did) return;
        }
    }

    private static void sleepReal() {
        try {
            Thread.sleep(REAL_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean takeStartedActivities() {
        ShadowApplication sa = shadowOf(app);
        boolean did = false;
        for (Intent i; (i = sa.getNextStartedActivity()) != null; ) {
            did = true;
            int code = -1;
            for (ShadowActivity.IntentForResult r; (r = sa.getNextStartedActivityForResult()) != null; ) {
                if (r.intent == i) { code = r.requestCode; break; }
            }
            // the caller is the top activity still running: one that finished meanwhile (the server list after a
            // pick) is not the one whose request this is
            Activity caller = null;
            for (Shown s : stack) if (!s.activity().isFinishing()) caller = s.activity();
            ComponentName ours = ourActivity(i);
            if (ours != null) {
                launch(new Intent(i).setComponent(ours), caller, code, i);
            } else {
                otherApps.add(describe(i));
                if (code >= 0 && caller != null) {
                    // the VPN consent dialog (VpnService.prepare) is answered yes, and remembered as the OS does;
                    // other apps are left with back
                    boolean consent = i.filterEquals(VPN_CONSENT);
                    if (consent) ShadowVpnService.setPrepareResult(null);
                    shadowOf(caller).receiveResult(i, consent ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
                }
            }
        }
        return did;
    }

    private ComponentName ourActivity(Intent i) {
        if (i.getComponent() != null) return pkg.equals(i.getComponent().getPackageName()) ? i.getComponent() : null;
        if (i.getAction() == null) return null;
        ResolveInfo ri = app.getPackageManager().resolveActivity(i, 0);
        return ri != null && ri.activityInfo != null && pkg.equals(ri.activityInfo.packageName)
                ? new ComponentName(pkg, ri.activityInfo.name) : null;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity caller, int requestCode, Intent request) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new HostError("no class " + intent.getComponent().getClassName());
        }
        Shown below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.paused) { below.ctl.pause(); below.paused = true; }
        Shown s = new Shown(Robolectric.buildActivity(cls, intent).setup(), requestCode >= 0 ? caller : null, request);
        stack.add(s);
        decors.add(s.activity().getWindow().getDecorView());
        if (below != null && !below.stopped) { below.ctl.stop(); below.stopped = true; }
    }

    /** Destroys finished activities; the result goes to the caller, and the activity below comes back. */
    private boolean reap() {
        boolean did = false;
        for (int k = stack.size() - 1; k >= 0; k--) {
            Shown s = stack.get(k);
            Activity a = s.activity();
            if (a == taskEnd) {
                for (int j = 0; j < k; j++) stack.get(j).activity().finish();
                taskEnd = null;
            }
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            did = true;
            if (!s.paused) { s.ctl.pause(); s.paused = true; }
            if (!s.stopped) { s.ctl.stop(); s.stopped = true; }
            if (!a.isDestroyed()) s.ctl.destroy();
            stack.remove(k);
            if (s.caller != null && !s.caller.isDestroyed()) {
                shadowOf(s.caller).receiveResult(s.request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
        }
        if (did && !stack.isEmpty()) {
            Shown t = stack.get(stack.size() - 1);
            if (t.stopped) { t.ctl.restart(); t.stopped = false; }
            if (t.paused) { t.ctl.resume(); t.paused = false; }
        }
        return did;
    }

    /** Called by HostShadows.ActivityShadow: finishAffinity/finishAndRemoveTask end every activity below too. */
    void taskFinishedBy(Object activityShadow) {
        for (Shown s : stack) if (Shadow.extract(s.activity()) == activityShadow) taskEnd = s.activity();
    }

    // services: HostShadows.ContextShadow turns startService/stopService/bindService/unbindService into these
    // posts on the main looper, so they happen in call order as on a phone.

    ComponentName requestStart(Intent service) {
        ComponentName cn = serviceComponent(service);
        if (cn == null) return null;
        Intent copy = new Intent(service);
        main.post(() -> serviceStarted(cn, copy));
        return cn;
    }

    boolean requestStop(Intent service) {
        ComponentName cn = serviceComponent(service);
        if (cn == null) return false;
        Running r = services.get(cn);
        main.post(() -> serviceStopped(cn));
        return r != null && r.started;
    }

    boolean requestBind(Intent service, ServiceConnection conn, int flags) {
        ComponentName cn = serviceComponent(service);
        if (cn == null) return false;
        Intent copy = new Intent(service);
        main.post(() -> serviceBound(cn, copy, conn, flags));
        return true;
    }

    void requestUnbind(ServiceConnection conn) {
        main.post(() -> serviceUnbound(conn));
    }

    /** The app's service an intent names, or null (no other app's service answers on this device). */
    private ComponentName serviceComponent(Intent i) {
        if (i.getComponent() == null && i.getPackage() == null) {
            throw new IllegalArgumentException("Service Intent must be explicit: " + i);
        }
        ComponentName cn = i.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveService(i, 0);
            cn = ri == null ? null : new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
        }
        return cn != null && pkg.equals(cn.getPackageName()) ? cn : null;
    }

    @SuppressWarnings("unchecked")
    private Running running(ComponentName cn, Intent intent) {
        Running r = services.get(cn);
        if (r == null) {
            Class<? extends Service> cls;
            try {
                cls = (Class<? extends Service>) Class.forName(cn.getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no service class " + cn.getClassName(), e);
            }
            r = new Running(Robolectric.buildService(cls, intent).create());
            services.put(cn, r);
        }
        return r;
    }

    private void serviceStarted(ComponentName cn, Intent intent) {
        Running r = running(cn, intent);
        r.started = true;
        r.service().onStartCommand(intent, 0, ++r.startId);
        List<Object[]> waiting = new ArrayList<>(waitingBinds);
        waitingBinds.clear();
        for (Object[] w : waiting) serviceBound((ComponentName) w[0], (Intent) w[1], (ServiceConnection) w[2], (Integer) w[3]);
    }

    private void serviceStopped(ComponentName cn) {
        Running r = services.get(cn);
        if (r == null) return;
        r.started = false;
        if (r.conns.isEmpty()) destroy(cn, r);
    }

    private void serviceBound(ComponentName cn, Intent intent, ServiceConnection conn, int flags) {
        if (!services.containsKey(cn) && (flags & Context.BIND_AUTO_CREATE) == 0) {
            waitingBinds.add(new Object[] {cn, intent, conn, flags});   // connects once the service is started
            return;
        }
        Running r = running(cn, intent);
        r.conns.add(conn);
        connections.put(conn, cn);
        if (!r.binderMade) {
            r.binder = r.service().onBind(intent);
            r.bindIntent = intent;
            r.binderMade = true;
        }
        if (r.binder != null) conn.onServiceConnected(cn, r.binder); else conn.onNullBinding(cn);
    }

    private void serviceUnbound(ServiceConnection conn) {
        waitingBinds.removeIf(w -> w[2] == conn);
        ComponentName cn = connections.remove(conn);
        Running r = cn == null ? null : services.get(cn);
        if (r == null || !r.conns.remove(conn) || !r.conns.isEmpty()) return;
        r.service().onUnbind(r.bindIntent);
        r.binderMade = false;
        if (!r.started) destroy(cn, r);
    }

    private void destroy(ComponentName cn, Running r) {
        services.remove(cn);
        r.ctl.destroy();
    }

    /** stopSelf() is only recorded by Robolectric: the OS stops the service (kept while bound). */
    private boolean takeSelfStops() {
        boolean did = false;
        for (Map.Entry<ComponentName, Running> e : new ArrayList<>(services.entrySet())) {
            Running r = e.getValue();
            if (r.started && !r.selfStopSeen && shadowOf(r.service()).isStoppedBySelf()) {
                r.selfStopSeen = true;
                serviceStopped(e.getKey());
                did = true;
            }
        }
        return did;
    }

    /** Without HostShadows.ContextShadow, Robolectric records starts and stops: take them (stops first). */
    private boolean takeRecordedServices() {
        ShadowApplication sa = shadowOf(app);
        boolean did = false;
        for (Intent i; (i = sa.getNextStoppedService()) != null; did = true) {
            ComponentName cn = serviceComponent(i);
            if (cn != null) serviceStopped(cn);
        }
        for (Intent i; (i = sa.getNextStartedService()) != null; did = true) {
            ComponentName cn = serviceComponent(i);
            if (cn != null) serviceStarted(cn, i);
        }
        return did;
    }
}
