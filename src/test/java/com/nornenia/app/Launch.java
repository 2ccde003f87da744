/*
 * Starts the backend on a local port, launches the app, prints the first screen's class and
 * visible texts, and saves a picture of it; native graphics mode lets the screenshot draw real
 * pixels.
 */
package com.nornenia.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the backend stand-in, then the app from its launcher until the first screen settles; prints
 * that screen's visible texts and writes it to target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // The returned port goes into the printed base address.
        int port = AppDriver.startBackend();
        System.out.println("Backend stand-in at http://127.0.0.1:" + port + "/api/mobile/");
        Activity screen = AppDriver.launch();
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
        for (String text : AppDriver.visibleTexts(screen)) System.out.println("  " + text);
        AppDriver.screenshot(screen, "target/screen.png");
        System.out.println("Picture: target/screen.png");
    }
}
