/*
 * Boots the app in Robolectric as the launcher would. It starts the OaServer and resolves the
 * launcher activity for the app's package. For about five seconds it runs the main looper and
 * starts each activity the app asks for, keeping the newest as the current screen. It then prints
 * that screen's visible texts, draws it into a PNG with any showing dialog on top, and stops the
 * server even when a step fails.
 */
package com.example.dingdongoa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import oaserver.OaServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the OA server stand-in and starts the app from its launcher intent, as Android's
 * launcher would, follows the screens it opens, then prints the screen it reached and writes a PNG
 * of it (-Dstart.png, default target/start.png). Run through the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        OaServer server = OaServer.start();
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Null if the package declares no launcher activity, which fails the run at the next
            // line.
            ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(app, info.activityInfo.name);
            Activity activity = start(launch);
            // Fifty rounds of 100 ms: sleeping in real time lets background network answers land,
            // and idling the looper for the same span lets timers fire.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(app).getNextStartedActivity();
                // At most one new screen starts per round; the newest replaces the current one,
                // and earlier ones just stay built.
                if (next != null) {
                    activity = start(next);
                }
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen reached: " + activity.getClass().getSimpleName());
            print(root, "  ");
            // createBitmap rejects zero sizes, so an unmeasured window still gets a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                System.out.println("Dialog on top:");
                print(window, "  ");
                // Half-transparent black dims the screen before the dialog is drawn centred over
                // it.
                canvas.drawColor(0x80000000);
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            String png = System.getProperty("start.png", "target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + png);
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so only explicit intents can be
        // followed.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Skips empty texts; children print at the same indent, so the output is flat.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
