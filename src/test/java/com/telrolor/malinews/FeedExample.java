/*
 * Runs as a JUnit test under Robolectric. It creates and starts the app's service and sends one
 * broadcast to its receiver. It then parses the feed URL given by the feed system property and
 * prints how many items came back and how many bytes the URL serves.
 */
package com.telrolor.malinews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.io.util.StreamUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: runs the app in its host on the feed named by -Dfeed (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedExample
{
    @Test
    public void run() throws Exception
    {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(testService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent("com.telrolor.malinews.FEED").setClass(app, testReceiver.class));
        // The broadcast waits on the main looper, so idling it runs the receiver before the feed
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        // Without -Dfeed the property is null and the URL constructor throws, so the run fails
        // here.
        URL url = new URL(System.getProperty("feed"));
        List<NewsItem> items = new RssFeedParser().parse(url);
        System.out.println("items: " + items.size());
        // Opens the URL again on a stream of its own, closed by try-with-resources, and reads it
        // to the end to count its bytes.
        try (InputStream input = url.openStream()) {
            System.out.println("bytes: " + StreamUtils.toByteArray(input).length);
        }
    }
}
