/*
 * Launches the app from its splash screen under Robolectric and prints which activity the splash
 * opens after its delay.
 */
package calleria.strangersvideocall.findgrilfriendvideocall;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import calleria.strangersvideocall.findgrilfriendvideocall.aKt.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/** The README's start. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A two-second real sleep followed by four seconds of looper time lets the splash's
        // delayed step run before the started activity is read.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        System.out.println("SplashActivity opened " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
