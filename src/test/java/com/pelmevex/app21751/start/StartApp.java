/*
 * Builds the chosen activity with extras taken from system properties, and runs the main looper
 * once so posted work completes. It then prints the visible view tree with ids and texts, and
 * draws the window into a 1080×1920 bitmap. The stub server is started first and the app's host is
 * pointed at it, so any request made during setup reaches it.
 */
package com.pelmevex.app21751.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The README's start command: starts the server stand-in, then the app under Robolectric (MyApplication, then MainTabActivity or
 * the activity named by -Dstart.activity, with -Dstart.extras=key=value,...), prints what the screen
 * shows and saves a screenshot to target/screen.png. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start(0);
        HostManager.setHost(server.url());
        String name = System.getProperty("start.activity", "");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> target = name.isEmpty() ? MainTabActivity.class
                : (Class<? extends Activity>) Class.forName(name.startsWith(".") ? "com.pelmevex.app21751" + name : name);
        Intent intent = new Intent();
        // Takes comma-separated pairs such as "type=4,title=x". A value that is all digits with an
        // optional minus sign goes in as an int, and anything else goes in as a string. The limit
        // of 2 keeps later "=" signs in the value, so "url=a=b" puts "a=b". Pairs without "=" are
        // skipped, including the single empty pair from an unset property. A digit run beyond int
        // range makes parseInt throw.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[1].matches("-?\\d+")) {
                intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            } else if (kv.length == 2) {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        Activity activity = Robolectric.buildActivity(target, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root, "");
        Views.layout(root, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
        server.stop();
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped, together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids from resources carry a package in the top byte. Ids made at runtime leave it zero
        // and have no entry name to look up, so they are not printed.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        // Children are printed depth-first, each level indented by two more spaces than its
        // parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
