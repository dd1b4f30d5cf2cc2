/*
 * Checks under Robolectric that the app's package name is as expected and that the package manager
 * knows both testReceiver and testService. It then checks that each one runs: the service is
 * created and started, and a broadcast reaches the receiver, whose log line is read back from
 * ShadowLog.
 */
package com.telrolor.malinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest
{
    @Test
    public void hostRegistersAndRunsTheReceiverAndService() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.telrolor.malinews", app.getPackageName());
        PackageManager packages = app.getPackageManager();
        // getReceiverInfo throws NameNotFoundException instead of returning null for an
        // unregistered component, so a missing entry fails the test with that exception.
        assertNotNull(packages.getReceiverInfo(new ComponentName(app, testReceiver.class), 0));
        assertNotNull(packages.getServiceInfo(new ComponentName(app, testService.class), 0));

        testService service = Robolectric.buildService(testService.class).create().startCommand(0, 1).get();
        // The service Robolectric builds must be attached to the same Application instance the
        // test holds.
        assertEquals(app, service.getApplication());

        app.sendBroadcast(new Intent("com.telrolor.malinews.TEST").setClass(app, testReceiver.class));
        // The broadcast is delivered only when the main looper is idled; without this no log
        // exists and get(0) throws.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first entry under the receiver's tag is read, so the receiver's first log
        // message must be this action line.
        assertEquals("received com.telrolor.malinews.TEST", ShadowLog.getLogsForTag("testReceiver").get(0).msg);
    }
}
