package com.example.module_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.server.ServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Plays the host's part under Robolectric, and no more: starts the app's launcher activity as
 * Android's launcher does, runs the main looper, opens each activity the app starts from the
 * intent it gave (a permission request is answered "allow", as a user would), delivers results
 * back to the activity that asked for one, and reads what the screen shows.
 */
public final class AppDriver {
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static ServerStandIn server;

    /** One running activity and who asked for its result, if anyone did. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent request;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private static final List<AppDriver> drivers = new ArrayList<>();

    /** The server stand-in, started once for the JVM before any app starts. */
    public static synchronized ServerStandIn server() {
        if (server == null) {
            try {
                server = ServerStandIn.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Starts the manifest's launcher activity and lets the app run until it is idle. */
    public Activity launch() {
        forgetEarlierApps();
        drivers.add(this);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launcher, null);
        return settle();
    }

    /**
     * A new process starts without what this JVM's earlier tests left in statics: the fast-click
     * guard's last click (on the wall clock: a test that taps one guarded view twice waits a real
     * second between the taps, as a person does), and the Application
     * that ARouter was first set up with (it starts activities from it).
     */
    private static void forgetEarlierApps() {
        // the earlier test's app process has ended: its activities are gone
        for (AppDriver earlier : drivers) {
            for (Entry e : earlier.stack) {
                Activity a = e.controller.get();
                try {
                    if (!a.isDestroyed()) e.controller.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // an activity of an ended process that can no longer go through its lifecycle
                }
            }
            earlier.stack.clear();
        }
        drivers.clear();
        try {
            java.lang.reflect.Field last = com.example.module_commonlib.Utils.FastClickGuard.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            router.setAccessible(true);
            router.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the looper and opens what the app started, until nothing more happens. */
    public Activity settle() {
        // the app's background work (requests to the server stand-in) runs in real time: wait
        // until the main looper has had nothing to do for a while
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 10; round++) {
            // what the app started opens first, as Android would before later messages run
            boolean opened = step();
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (step() || opened || busy) {
                quiet = 0;
            } else {
                quiet++;
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return top();
    }

    /** Lets the given time pass on the app's clock (count-downs, delayed posts), then settles. */
    public Activity advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    private boolean step() {
        boolean changed = false;
        // every start made, by any activity or by the application, in order: Robolectric keeps each
        // start in two lists shared by all activities, all starts and starts with their request
        // codes; this reads the second and empties the first
        Activity any = top();
        ShadowActivity.IntentForResult next;
        while (any != null && (next = shadowOf(any).getNextStartedActivityForResult()) != null) {
            Activity caller = top();
            if (PERMISSIONS.equals(next.intent.getAction())) openFrom(caller, next.intent, next.intent);
            else open(next.intent, next.requestCode >= 0 ? caller : null);
            changed = true;
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            changed = true;
        }
        // finished activities go, and their results go back to whoever asked
        for (Entry e : new ArrayList<>(stack)) {
            Activity a = e.controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = stack.peek() == e;
                stack.remove(e);
                if (!a.isDestroyed()) e.controller.pause().stop().destroy();
                if (e.caller != null && !e.caller.isDestroyed()) {
                    ShadowActivity s = shadowOf(a);
                    shadowOf(e.caller).receiveResult(e.request, s.getResultCode(), s.getResultIntent());
                }
                if (wasTop && stack.peek() != null && !stack.peek().controller.get().isFinishing()) {
                    stack.peek().controller.resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private void openFrom(Activity caller, Intent intent, Intent forResult) {
        if (PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            Intent answer = new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, answer);
            return;
        }
        open(intent, forResult != null ? caller : null);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity caller) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            List<ResolveInfo> found = pm.queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("(no activity of this app answers " + intent + ")");
                return;
            }
            component = new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty() && !stack.peek().controller.get().isFinishing()) {
            stack.peek().controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Entry(controller, caller, caller != null ? intent : null));
        controller.setup();
    }

    /** The visible texts of the top activity, and of a dialog showing over it. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        if (activity != null) collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts shown in the dialog. */
    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The texts shown under the view, in the order of the view tree; empty ones left out. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The dialog showing now, newest first, or null. */
    public static Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts show it in their own view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return String.valueOf(((TextView) toast.getView().findViewById(R.id.txtToastMessage)).getText());
    }

    /** The visible view under v showing exactly this text (trimmed), or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The input under the view that takes what a person types: the first EditText shown, or where
     * none is shown (a code box types through its hidden input), the first one; null if there is none.
     */
    public static EditText findEdit(View v) {
        EditText shown = edit(v, true);
        return shown != null ? shown : edit(v, false);
    }

    private static EditText edit(View v, boolean shown) {
        if (v instanceof EditText && (!shown || v.isShown())) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i), shown);
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Types the text into the activity's EditText with this id. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The shown room list row that names the room. */
    public static View rowOf(View v, String roomName) {
        return rowOf(v, roomName, R.id.tv_voice_room_name);
    }

    /** The shown list row whose view nameId shows the name. */
    public static View rowOf(View v, String name, int nameId) {
        if (!v.isShown()) return null;
        if (v.getParent() instanceof RecyclerView && v.findViewById(nameId) instanceof TextView
                && name.equals(((TextView) v.findViewById(nameId)).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) v).getChildAt(i), name, nameId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown list row showing the text. */
    public static View rowWith(View v, String text) {
        if (!v.isShown()) return null;
        if (v.getParent() instanceof RecyclerView && find(v, text) != null) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls each shown list under the view to its last row, as a person does to find a row further down. */
    public static void scrollAll(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView r = (RecyclerView) root;
            if (r.getAdapter() != null && r.getAdapter().getItemCount() > 0) {
                r.scrollToPosition(r.getAdapter().getItemCount() - 1);
                r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
                r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scrollAll(((ViewGroup) root).getChildAt(i));
        }
    }

    /**
     * Taps the text as a person would: in the dialog showing over the activity if it has the text,
     * else on the activity, scrolling its lists if the text is further down.
     */
    public Activity tapText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (v == null) v = find(root, text);
        if (v == null) {
            // further down a list: scroll it as a person would
            scrollAll(root);
            settle();
            v = find(root, text);
        }
        if (v == null) throw new AssertionError(text + " not shown on " + activity + ": " + texts(activity));
        return tapOn(v);
    }

    /** Taps the text shown under the view (a dialog's, say) as a person would. */
    public Activity tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError(text + " not shown: " + texts(root));
        return tapOn(v);
    }

    /** Taps the view, or the nearest view around it that answers taps, as a finger would. */
    private Activity tapOn(View v) {
        // a tab of a TabLayout answers a tap through its TabView, which has no click listener
        while (!v.hasOnClickListeners() && !v.getClass().getName().endsWith("TabView")
                && v.getParent() instanceof View) v = (View) v.getParent();
        return tap(v);
    }

    /** Taps a view as a person would, then lets the app run. */
    public Activity tap(View view) {
        // a person's next tap comes after the app's fast-click guard (a second, on the wall clock) has passed
        try {
            java.lang.reflect.Field last = com.example.module_commonlib.Utils.FastClickGuard.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            long wait = last.getLong(null) + 1000 - System.currentTimeMillis();
            if (wait > 0) Thread.sleep(wait);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        return settle();
    }
}
