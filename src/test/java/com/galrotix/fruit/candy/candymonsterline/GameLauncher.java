package com.galrotix.fruit.candy.candymonsterline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game activity the way the host does and lets its timers run for about 10 s. */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    @Test
    public void start() throws InterruptedException {
        // Prints every log line to standard output; this test asserts nothing.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(FruitCandy_NewSdk.class).setup();
        for (int i = 0; i < 100; i++) {
            // Real time for the timers, then idle() runs what they posted.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
