package com.obnotor.golf.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.common.config.BaseConfig;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a phone, for the README's start command, and no more: it starts the server
 * stand-in on loopback, lets Robolectric create the application and the manifest's launcher
 * activity, runs the main looper, follows the activities the app starts, prints the screen, and
 * passes simple actions from standard input (tap TEXT, type ID TEXT, back, shot FILE).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Launcher {

    public static void main(String[] args) throws Exception {
        File bodies = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("bodies").toFile();
        StubServer server = new StubServer(bodies).start(0);
        System.setProperty(BaseConfig.SERVER_PROPERTY, server.getAddress());
        System.out.println("(server stand-in on " + server.getAddress() + ", answering from " + bodies + ")");
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            act(line);
            settle();
            print();
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs the looper as time passes on a phone, and follows the activities that were started or finished. */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("(intent for another app: " + next + ")");
                    continue;
                }
                if (!stack.isEmpty()) stack.peek().pause().stop();
                start(next);
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                changed = true;
            }
            if (!changed) return;
        }
    }

    private Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View screen() {
        Dialog d = shownDialog();
        if (d != null) return d.getWindow().getDecorView();
        return stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("== (no activity: the app has ended)");
            return;
        }
        System.out.println("== " + stack.peek().get().getClass().getName());
        Dialog d = shownDialog();
        if (d != null) {
            System.out.println("-- dialog:");
            texts(d.getWindow().getDecorView(), "   ");
            System.out.println("-- under it:");
        }
        texts(stack.peek().get().getWindow().getDecorView(), "   ");
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("-- toast: " + toast);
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
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(key)) return v;
        if (v.getId() != View.NO_ID && idName(v).equals("  (" + key + ")")) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void act(String line) throws Exception {
        String[] words = line.split(" ", 3);
        View root = screen();
        switch (words[0]) {
            case "tap": {
                View v = root == null ? null : find(root, line.substring(4).trim());
                if (v == null) {
                    System.out.println("(nothing shown with that text or id)");
                    return;
                }
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            }
            case "type": {
                View v = root == null || words.length < 3 ? null : find(root, words[1]);
                if (!(v instanceof EditText)) {
                    System.out.println("(no text field with that id)");
                    return;
                }
                ((EditText) v).setText(words[2]);
                break;
            }
            case "back": {
                Dialog d = shownDialog();
                if (d != null) d.onBackPressed();
                else if (!stack.isEmpty()) stack.peek().get().onBackPressed();
                break;
            }
            case "shot": {
                shot(new File(line.substring(5).trim()));
                break;
            }
            default:
                System.out.println("(actions: tap TEXT, type ID TEXT, back, shot FILE)");
        }
    }

    private void shot(File file) throws Exception {
        if (stack.isEmpty()) return;
        View decor = stack.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog d = shownDialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot saved: " + file.getAbsolutePath() + ")");
    }
}
