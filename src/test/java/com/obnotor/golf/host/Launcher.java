package com.obnotor.golf.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.net.manager.HttpManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.text.Collator;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a phone, for the README's start command, and no more: it starts the server
 * stand-in on loopback, lets Robolectric create the application and the manifest's launcher
 * activity, runs the main looper, follows the activities the app starts and finishes (handing each
 * result to the activity that asked for it), offers the phone's contacts, prints the screen with
 * its shown dialog or popup, and passes a user's actions from standard input (the README lists them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Launcher {

    public static void main(String[] args) throws Exception {
        main(Launcher.class, args);
    }

    /** Starts the server stand-in on loopback and runs the host class (this or one built on it). */
    static void main(Class<? extends Launcher> host, String[] args) throws Exception {
        File bodies = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("bodies").toFile();
        StubServer server = new StubServer(bodies).start(0);
        // The run's requests, for the launcher inside Robolectric's class loader (java.* classes are shared).
        Supplier<List<String>> sent = () -> server.getRequests().stream().map(Launcher::sent).collect(Collectors.toList());
        System.getProperties().put(SENT, sent);
        System.getProperties().put(ROOT, (Consumer<File>) server::setRoot);
        System.setProperty(CONTACTS, new File(bodies, "contacts.txt").getAbsolutePath());
        System.setProperty(BaseConfig.SERVER_PROPERTY, server.getAddress());
        System.out.println("(server stand-in on " + server.getAddress() + ", answering from " + bodies + ")");
        Result result = new JUnitCore().run(host);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A request as the run prints it: path and fields, and the names of the files it carries. */
    private static String sent(StubServer.Request r) {
        List<String> files = r.parts.stream().filter(p -> !r.fields.containsKey(p)).collect(Collectors.toList());
        return r.path + " " + r.fields + (files.isEmpty() ? "" : " files=" + files);
    }

    private static final String SENT = "golf.launcher.sent";
    private static final String ROOT = "golf.launcher.root";
    private static final String CONTACTS = "golf.launcher.contacts";

    /**
     * The phone's contacts, as its contacts provider answers a query of their phone numbers: read
     * from the file `contacts.txt` of the BODIES folder, a contact a line, its name, a tab, its number.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = projection != null ? projection : new String[]{Phone.DISPLAY_NAME, Phone.NUMBER};
            MatrixCursor cursor = new MatrixCursor(columns);
            List<String[]> rows = new ArrayList<>();
            try {
                File file = new File(System.getProperty(CONTACTS));
                for (String line : file.isFile() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
                    if (line.contains("\t")) rows.add(line.split("\t", 2));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Sorted by name, as the provider keeps its sort key.
            Collator collator = Collator.getInstance(Locale.CHINA);
            rows.sort((a, b) -> collator.compare(a[0], b[0]));
            for (String[] row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = columns[i].equals(Phone.DISPLAY_NAME) ? row[0] : columns[i].equals(Phone.NUMBER) ? row[1].trim() : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** An activity on the back stack, with the one that started it for a result (and its request code). */
    private static class Shown {
        final ActivityController<? extends Activity> controller;
        final Shown caller;
        final int requestCode;

        Shown(ActivityController<? extends Activity> controller, Shown caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Shown> stack = new ArrayDeque<>();
    private int toasts;
    private int requests;
    /** The activity waiting for a pick from another app's picker (a gallery), with its request code. */
    private Shown picking;
    private int pickCode;
    /** Whether the open picker lets the user pick several files. */
    private boolean pickMany;

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch, null, -1);
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        long idle = System.currentTimeMillis();
        while ((line = in.readLine()) != null) {
            line = line.replaceAll("^\\s+", ""); // trailing spaces stay: they can be typed
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line);
            waited(idle);
            setOff.clear();
            mark(false); // what is pending now is the screens' own, not this action's
            act(line);
            mark(true);
            settle();
            print();
            idle = System.currentTimeMillis();
        }
    }

    /** Called after the looper has settled, before the screen is printed: nothing here. */
    protected void settled() throws Exception {
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    private void start(Intent intent, Activity caller, int requestCode) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Shown from = null;
        for (Shown s : stack) if (s.controller.get() == caller) from = s;
        stack.push(new Shown(Robolectric.buildActivity(cls, parcelled(intent)).setup(), from, requestCode));
    }

    /** The intent as another activity gets it on a phone: through a parcel, its extras copied. */
    private static Intent parcelled(Intent intent) {
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Runs the looper as time passes on a phone, waits for the app's requests to be answered and
     * handled and for the work handed to the app's threads to be done, and follows the activities
     * that were started or finished. What the action set off (and what that sets off in turn)
     * runs when its time comes within 3 s; a screen's own timers, pending from before the action,
     * run when they fall due within the second the action takes, and the next action doesn't wait
     * for them beyond that, as a user's doesn't on a phone.
     */
    protected void settle() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Dispatcher net = HttpManager.client().dispatcher();
        long end = System.currentTimeMillis() + 60000;
        long until = 0;
        long soon = SystemClock.uptimeMillis() + 1000;
        boolean still = false; // nothing has run since the last look
        for (int round = 0; round < 20 && System.currentTimeMillis() < end; ) {
            while (!main.isIdle()) {
                still = false;
                List<Message> queued = mark(true); // posted from another thread meanwhile: an answer to a request
                boolean byAction = queued.isEmpty() || setOff.getOrDefault(queued.get(0), true);
                main.runOneTask();
                mark(byAction);
            }
            mark(true);
            if (net.runningCallsCount() + net.queuedCallsCount() > 0 || working()) {
                until = 0;
                still = false;
                sleep(10);
                continue;
            }
            if (until == 0) until = SystemClock.uptimeMillis() + 3000;
            long next = Long.MAX_VALUE;
            for (Map.Entry<Message, Boolean> m : setOff.entrySet()) {
                long when = m.getKey().getWhen();
                if (m.getKey().getTarget() != null && when <= (m.getValue() ? until : soon)) next = Math.min(next, when);
            }
            if (next != Long.MAX_VALUE) {
                still = false;
                sleep(next - SystemClock.uptimeMillis());
                continue;
            }
            round++;
            if (follow() || net.runningCallsCount() + net.queuedCallsCount() > 0) {
                until = 0;
                still = false;
            } else if (still) {
                break;
            } else {
                still = true; // one more look a moment later: work just handed to a thread may not have begun
                sleep(20);
            }
        }
        settled();
    }

    /** Where the app's classes (its own and its stand-ins') were built. */
    private static final String APP_CLASSES = built(BaseConfig.class.getName())
            .replace(BaseConfig.class.getName().replace('.', '/') + ".class", "");
    private static final Map<String, Boolean> APP_CODE = new HashMap<>();

    private static String built(String className) {
        java.net.URL url = ClassLoader.getSystemResource(className.replace('.', '/') + ".class");
        return url == null ? "" : url.toString();
    }

    /**
     * Whether another thread runs the app's code (its own or a stand-in's) now: work an action
     * handed to a thread of the app, whose result it posts to the main looper when done.
     */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = t.getKey().getState();
            if (t.getKey() == Thread.currentThread() || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) continue;
            for (StackTraceElement frame : t.getValue()) {
                if (APP_CODE.computeIfAbsent(frame.getClassName(), c -> built(c).startsWith(APP_CLASSES))) return true;
            }
        }
        return false;
    }

    /** The main looper's pending messages, each marked whether the current action set it off. */
    private final Map<Message, Boolean> setOff = new IdentityHashMap<>();

    /** The main looper's pending messages, the next first. */
    private static List<Message> pending() {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        List<Message> list = new ArrayList<>();
        synchronized (queue) {
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                list.add(m);
            }
        }
        return list;
    }

    /** Marks the messages posted since the last look as set off by the action, or not; returns the pending ones. */
    private List<Message> mark(boolean byAction) {
        List<Message> queued = pending();
        Map<Message, Boolean> now = new IdentityHashMap<>();
        for (Message m : queued) now.put(m, setOff.getOrDefault(m, byAction));
        setOff.clear();
        setOff.putAll(now);
        return queued;
    }

    /** Waits on the wall clock, the app idle meanwhile. */
    private static void sleep(long ms) throws InterruptedException {
        long since = System.currentTimeMillis();
        Thread.sleep(Math.max(1, ms));
        waited(since);
    }

    /**
     * Moves the looper's clock on by the wall clock's time since the app went idle. It moves only
     * while the app is idle: while the app's code runs it stands, as the code read it before it
     * posted, so that what the code posts falls due no earlier by the wall clock (by which the code
     * may stamp it) than on a phone, where the two clocks pass together.
     */
    private static void waited(long since) {
        long ms = System.currentTimeMillis() - since;
        if (ms > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }

    private boolean follow() throws ClassNotFoundException {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() == null) {
                answer(next);
                continue;
            }
            ActivityController<? extends Activity> below = stack.peek().controller;
            below.pause();
            start(next.intent, below.get(), next.requestCode);
            below.stop();
            changed = true;
        }
        Shown done;
        while ((done = stack.stream().filter(s -> s.controller.get().isFinishing()).findFirst().orElse(null)) != null) {
            boolean wasTop = done == stack.peek();
            stack.remove(done);
            // The one under it comes back, unless another app's picker that it opened covers it.
            boolean back = wasTop && top() != null && stack.peek() != picking;
            if (wasTop) done.controller.pause();
            if (back) stack.peek().controller.restart();
            if (done.caller != null && done.requestCode >= 0 && stack.contains(done.caller)) {
                ShadowActivity result = shadowOf(done.controller.get());
                shadowOf(done.caller.controller.get()).internalCallDispatchActivityResult(null,
                        done.requestCode, result.getResultCode(), parcelled(result.getResultIntent()));
            }
            if (back) stack.peek().controller.resume();
            if (wasTop) done.controller.stop();
            done.controller.destroy();
            changed = true;
        }
        return changed;
    }

    /**
     * What another app does with an activity's intent: the system's permission request is allowed,
     * as the user taps allow; a picker (a gallery) stays open over the activity until `pick FILE`
     * or `back`. The activity that asked is the top one that is not finishing.
     */
    private void answer(ShadowActivity.IntentForResult asked) {
        Shown asking = stack.stream().filter(s -> !s.controller.get().isFinishing()).findFirst().orElse(stack.peek());
        boolean onTop = asking == stack.peek();
        String action = asked.intent.getAction();
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(action)) {
            String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println("(the system asks for " + String.join(", ", names) + ": the user allows)");
            int[] granted = new int[names.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            if (onTop) asking.controller.pause();
            shadowOf(asking.controller.get()).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode,
                    Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
            if (onTop) asking.controller.resume();
        } else if (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action) || Intent.ACTION_OPEN_DOCUMENT.equals(action)) {
            System.out.println("(another app's picker opens: " + asked.intent + ")");
            if (onTop) asking.controller.pause();
            if (onTop) asking.controller.stop();
            picking = asking;
            pickCode = asked.requestCode;
            pickMany = asked.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        } else {
            System.out.println("(intent for another app: " + asked.intent + ")");
        }
    }

    /**
     * The open picker hands the files picked (or, with none, nothing) back to the activity that
     * opened it: one as the intent's data, several as its clip data.
     */
    private void picked(List<File> files) {
        ActivityController<? extends Activity> asking = picking.controller;
        picking = null;
        asking.restart();
        Intent data = new Intent();
        if (files.size() == 1) data.setData(Uri.fromFile(files.get(0).getAbsoluteFile()));
        else for (File file : files) {
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file.getAbsoluteFile()));
            if (data.getClipData() == null) data.setClipData(new ClipData("picked", new String[]{"*/*"}, item));
            else data.getClipData().addItem(item);
        }
        shadowOf(asking.get()).internalCallDispatchActivityResult(null, pickCode,
                files.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, files.isEmpty() ? null : parcelled(data));
        asking.resume();
    }

    /** Whether a window's context is the activity on top (a dialog or popup of another one is hidden by it). */
    private boolean onTop(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == top();
    }

    private Dialog shownDialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && onTop(all.get(i).getContext())) return all.get(i);
        }
        return null;
    }

    private PopupWindow shownPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && onTop(p.getContentView().getContext()) ? p : null;
    }

    /** The window that takes a tap: a shown popup, else a shown dialog, else the activity. */
    private View screen() {
        if (shownPopup() != null) return shownPopup().getContentView().getRootView();
        if (shownDialog() != null) return shownDialog().getWindow().getDecorView();
        return top() == null ? null : top().getWindow().getDecorView();
    }

    private void print() {
        if (top() == null) {
            System.out.println("== (no activity: the app has ended)");
            return;
        }
        if (picking != null) {
            System.out.println("== (another app's picker, over " + top().getClass().getName() + ": pick FILE or back)");
        } else {
            System.out.println("== " + top().getClass().getName());
            if (shownPopup() != null) {
                System.out.println("-- popup:");
                texts(shownPopup().getContentView(), "   ");
            }
            if (shownDialog() != null) {
                System.out.println("-- dialog:");
                texts(shownDialog().getWindow().getDecorView(), "   ");
            }
            if (shownPopup() != null || shownDialog() != null) System.out.println("-- under it:");
            texts(top().getWindow().getDecorView(), "   ");
        }
        @SuppressWarnings("unchecked")
        List<String> sent = ((Supplier<List<String>>) System.getProperties().get(SENT)).get();
        for (String r : sent.subList(Math.min(requests, sent.size()), sent.size())) System.out.println("-- sent: " + r);
        requests = sent.size();
        if (ShadowToast.shownToastCount() > toasts) System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        System.out.flush();
    }

    private void texts(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null) s = "[" + t.getHint() + "]";
            if (!s.isEmpty()) System.out.println(indent + s.replace("\n", "\n" + indent) + idName(v));
        }
        if (v instanceof RatingBar) System.out.println(indent + "[rating " + ((RatingBar) v).getRating() + "]" + idName(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), indent);
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return "  (" + v.getResources().getResourceEntryName(v.getId()) + ")";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private View find(View v, String key) {
        Matcher nth = Pattern.compile("(.*) #(\\d+)").matcher(key);
        View f = find(v, key, new int[]{1});
        return f != null || !nth.matches() ? f : find(v, nth.group(1), new int[]{Integer.parseInt(nth.group(2))});
    }

    /** The nth[0]-th shown view with that text or id name. */
    private View find(View v, String key, int[] nth) {
        if (!v.isShown()) return null;
        if ((v instanceof TextView && ((TextView) v).getText().toString().trim().equals(key))
                || (v.getId() != View.NO_ID && idName(v).equals("  (" + key + ")"))) {
            if (--nth[0] == 0) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key, nth);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The row of a list or grid that holds v, when no view between them takes the touch itself. */
    private View row(View v, boolean longPress) {
        while (!takes(v, longPress) && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) return v;
            v = (View) v.getParent();
        }
        return null;
    }

    protected void act(String line) throws Exception {
        String[] words = line.split(" ", 3);
        if (picking != null && !words[0].equals("server") && !words[0].equals("shot")) {
            // Another app's picker covers the screen: it takes a pick (several files where it
            // lets the user pick several), or the back key leaves it with none.
            List<File> files = new ArrayList<>();
            if (words[0].equals("pick")) {
                String named = line.substring(4).trim(); // one file's name may hold spaces
                for (String name : new File(named).isFile() ? new String[]{named} : named.split(" +")) {
                    if (!name.isEmpty()) files.add(new File(name));
                }
            }
            if (words[0].equals("back")) picked(files);
            else if (files.isEmpty()) System.out.println("(another app's picker is open: pick FILE or back)");
            else if (!files.stream().allMatch(File::isFile)) System.out.println("(no such file)");
            else if (files.size() > 1 && !pickMany) System.out.println("(this picker takes one file)");
            else picked(files);
            return;
        }
        View root = screen();
        View v = root == null || words.length < 2 ? null : find(root, line.substring(words[0].length()).trim());
        // The field: ID, or `ID #N` the N-th with that id; the rest of the line is the text.
        Matcher at = Pattern.compile("\\S+ (\\S+(?: #\\d+)?)(?: (.*))?").matcher(line);
        String text = at.matches() ? at.group(2) : null;
        View field = root == null || !at.matches() ? null : find(root, at.group(1));
        switch (words[0]) {
            case "tap":
            case "hold": {
                boolean hold = words[0].equals("hold");
                if (v == null) {
                    System.out.println("(nothing shown with that text or id)");
                    return;
                }
                View row = row(v, hold);
                if (row != null) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    if (!hold && list.getOnItemClickListener() != null) {
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                        break;
                    }
                    if (hold && list.getOnItemLongClickListener() != null) {
                        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
                        break;
                    }
                }
                while (!takes(v, hold) && v.getParent() instanceof ViewGroup) v = under(v, hold);
                if (!v.isEnabled()) System.out.println("(" + line.substring(words[0].length()).trim() + " is disabled: nothing happens)");
                else if (hold) v.performLongClick();
                else v.performClick();
                break;
            }
            case "type": {
                EditText typed = textField(field);
                if (typed == null) {
                    System.out.println("(no text field with that id)");
                    return;
                }
                // As typed: the cursor stays after the text.
                typed.setText(text == null ? "" : text);
                typed.setSelection(typed.length());
                break;
            }
            case "enter": {
                EditText typed = textField(field);
                if (typed == null) {
                    System.out.println("(no text field with that id)");
                    return;
                }
                // As a keyboard does: the field's editor action, which the code's listener takes (or
                // the field itself, moving on or closing the keyboard, where it has IME options of
                // its own); else, an action nobody handles, the Enter key, which reaches the field.
                typed.requestFocus();
                EditorInfo info = new EditorInfo();
                typed.onCreateInputConnection(info);
                int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
                boolean own = typed.getImeOptions() != EditorInfo.IME_NULL && (action == EditorInfo.IME_ACTION_NEXT
                        || action == EditorInfo.IME_ACTION_PREVIOUS || action == EditorInfo.IME_ACTION_DONE);
                TextView.OnEditorActionListener listener = shadowOf((TextView) typed).getOnEditorActionListener();
                boolean withAction = (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0;
                if (withAction && listener != null && listener.onEditorAction(typed, action, null)) {
                    break;
                } else if (withAction && own) {
                    typed.onEditorAction(action);
                } else {
                    key(typed.getRootView(), KeyEvent.KEYCODE_ENTER);
                }
                break;
            }
            case "rate": {
                if (field == null || text == null) {
                    System.out.println("(no rating bar with that id, or no number)");
                    return;
                }
                // A touch on the N-th star, as the user sets it (stars spread over the bar's width).
                int stars = field instanceof RatingBar ? ((RatingBar) field).getNumStars() : 5;
                float x = field.getPaddingLeft() + (field.getWidth() - field.getPaddingLeft() - field.getPaddingRight())
                        * Math.max(0, Float.parseFloat(text) - 0.05f) / stars;
                long now = SystemClock.uptimeMillis();
                field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, field.getHeight() / 2f, 0));
                field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, field.getHeight() / 2f, 0));
                break;
            }
            case "scroll": {
                View s = scrollable(field);
                if (s == null) {
                    System.out.println("(no list or scroll view with that id)");
                    return;
                }
                if (s instanceof AbsListView) ((AbsListView) s).smoothScrollBy(s.getHeight(), 300);
                else if (s instanceof RecyclerView) ((RecyclerView) s).smoothScrollBy(0, s.getHeight());
                else if (s instanceof NestedScrollView) ((NestedScrollView) s).smoothScrollBy(0, s.getHeight());
                else ((ScrollView) s).smoothScrollBy(0, s.getHeight());
                break;
            }
            case "back": {
                // The back key, to the window on top: a focusable popup closes on it.
                if (shownPopup() != null && shownPopup().isFocusable()) shownPopup().dismiss();
                else if (shownDialog() != null) key(shownDialog().getWindow().getDecorView(), KeyEvent.KEYCODE_BACK);
                else if (top() != null) key(top().getWindow().getDecorView(), KeyEvent.KEYCODE_BACK);
                break;
            }
            case "pick": {
                System.out.println("(no picker is open)");
                return;
            }
            case "server": {
                // The run's side, not the phone's: the server stand-in answers from another folder.
                File dir = new File(line.substring(7).trim());
                if (!dir.isDirectory()) {
                    System.out.println("(no such folder)");
                    return;
                }
                @SuppressWarnings("unchecked")
                Consumer<File> answerFrom = (Consumer<File>) System.getProperties().get(ROOT);
                answerFrom.accept(dir.getAbsoluteFile());
                break;
            }
            case "shot": {
                shot(new File(line.substring(5).trim()));
                break;
            }
            default:
                System.out.println("(actions: tap TEXT, hold TEXT, type ID [#N] [TEXT], enter ID, rate ID N, scroll ID, back, pick FILE [FILE ...], shot FILE, server DIR)");
        }
    }

    /**
     * Whether v takes a tap (or a hold): a view that listens for it, or a disabled view that takes
     * touches (a tap or a hold alike), which does nothing with it.
     */
    private static boolean takes(View v, boolean hold) {
        return (hold ? v.isLongClickable() : v.isClickable()) || !v.isEnabled() && (v.isClickable() || v.isLongClickable());
    }

    /** What a touch on v reaches when v doesn't take it: a view drawn under it that covers its centre, else its parent. */
    private View under(View v, boolean hold) {
        ViewGroup parent = (ViewGroup) v.getParent();
        Rect at = new Rect();
        v.getHitRect(at);
        for (int i = parent.indexOfChild(v) - 1; i >= 0; i--) {
            View s = parent.getChildAt(i);
            Rect r = new Rect();
            s.getHitRect(r);
            if (s.isShown() && takes(s, hold) && r.contains(at.centerX(), at.centerY())) return s;
        }
        return parent;
    }

    /** A key pressed and released, as the phone's keyboard or back button sends it to a window. */
    private static void key(View window, int code) {
        long now = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
    }

    /** v itself or the first shown text field inside it (a field with no id of its own). */
    private EditText textField(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                EditText e = c.isShown() ? textField(c) : null;
                if (e != null) return e;
            }
        }
        return null;
    }

    /** v itself or the first list or scroll view inside it. */
    private View scrollable(View v) {
        if (v instanceof AbsListView || v instanceof RecyclerView || v instanceof NestedScrollView || v instanceof ScrollView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View s = scrollable(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    private void shot(File file) throws Exception {
        if (top() == null) return;
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View w : new View[] {shownDialog() == null ? null : shownDialog().getWindow().getDecorView(),
                shownPopup() == null ? null : shownPopup().getContentView().getRootView()}) {
            if (w == null || !(w.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            // Drawn where its window stands: its gravity and offsets on the screen.
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            Rect at = new Rect();
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot saved: " + file.getAbsolutePath() + ")");
    }
}
