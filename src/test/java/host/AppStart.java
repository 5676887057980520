package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.AppServer;

/**
 * The program's start under Robolectric, its host here: the server stand-in on 127.0.0.1 with
 * the data of stubs/serverdata, the app's server setting pointed at it, then the launcher activity
 * of the manifest. It lets the timers run, follows each started screen (pressing Back once on a
 * screen that starts nothing), prints which activity shows with the text of its visible views, and
 * writes a screenshot of each into target/screens/.
 * Run by the README's start command (it is kept out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    @Test
    public void start() throws Exception
    {
        AppServer server = AppServer.start(new File("stubs/serverdata"), 0);
        useServer(server.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 1; intent != null && screen <= 5; screen++)
        {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null)
            {
                // A screen that starts nothing by itself gets one Back (the hub's opens the exit screen).
                activity.onBackPressed();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        server.stop();
    }

    private static void useServer(String url)
    {
        System.setProperty("app.server", url);
        com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob.useServer(url);
    }

    private static void show(Activity activity, int screen) throws Exception
    {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
        print(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private static void print(View view)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
