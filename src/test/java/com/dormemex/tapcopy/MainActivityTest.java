/*
 * Robolectric tests that start MainActivity through ActivityController and read the texts of its
 * Compose view to see which screen it shows. They check whether it asks for the notification
 * permission, how a navigate_to extra is handled, and how the notification service follows the
 * stored setting while the activity is started. Every controller goes into a list, so the @After
 * method can tear each activity down. texts() drains the main looper before reading, so
 * recomposition has already happened.
 */
package com.dormemex.tapcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.dormemex.tapcopy.service.RunNotificationService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppComposeView;
import unnamed.SettingsStore;

/** MainActivity's start-up: lifecycle, permission prompt, navigation target, service toggle. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    private static Intent segmentsIntent() {
        return new Intent().putExtra("navigate_to", "segments");
    }

    private ActivityController<MainActivity> build(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        controllers.add(controller);
        return controller;
    }

    /** What the activity's Compose view shows, once pending work on the main looper has run. */
    private static List<String> texts(MainActivity activity) {
        // Compose and coroutine work posted to the main looper runs only when the looper is idled,
        // so reading before this could return the previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the activity placed an AppComposeView as the first child of the content frame;
        // any other root makes this cast fail.
        return ((AppComposeView) content.getChildAt(0)).texts();
    }

    /** Destroys the test's activities, so their service coroutines don't outlive the test. */
    @After
    public void destroyActivities() {
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void startsResumedWithComposeContent() {
        MainActivity activity = build(null).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertTrue(texts(activity).contains(activity.getString(R.string.document_link)));
    }

    @Test
    public void freshStartAsksForNotificationPermission() {
        MainActivity activity = build(null).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // With nothing granted and no saved state, the first permission requested must be
        // POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
    }

    @Test
    public void grantedOrRestoredStartDoesNotAsk() {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        // The grant checks the already-granted case. The deny below means the second start would
        // otherwise have reason to ask, so only its saved state explains why it doesn't.
        shadowApp.grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity granted = build(null).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        shadowApp.denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // setup(Bundle) passes a saved state, as after recreation. Even with the segments extra
        // set, the home content shows, so that extra is not acted on for a restored activity.
        MainActivity restored = build(segmentsIntent()).setup(new Bundle()).get();
        assertNull(shadowOf(restored).getLastRequestedPermission());
        assertTrue(texts(restored).contains(restored.getString(R.string.document_link)));
    }

    @Test
    public void navigateToSegmentsOpensTheCopyScreenOnce() {
        MainActivity started = build(segmentsIntent()).setup().get();
        // go_to_home is a text of the copy screen, so finding it shows the segments target took
        // effect at launch.
        assertTrue(texts(started).contains(started.getString(R.string.go_to_home)));

        ActivityController<MainActivity> controller = build(null).setup();
        MainActivity activity = controller.get();
        // newIntent delivers to the running activity; a settings target still leaves the document
        // link shown.
        controller.newIntent(new Intent().putExtra("navigate_to", "settings"));
        assertTrue(texts(activity).contains(activity.getString(R.string.document_link)));
        controller.newIntent(segmentsIntent());
        assertTrue(texts(activity).contains(activity.getString(R.string.go_to_home)));
        // A target not yet consumed is kept.
        activity.navigationState.setValue("pending");
        controller.newIntent(segmentsIntent());
        assertEquals("pending", activity.navigationState.getValue());
    }

    @Test
    public void serviceFollowsTheSettingWhileStarted() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        SettingsStore settings = new SettingsStore(app);
        // The activity is expected to read the same settings this store writes, so toggling here
        // is what the activity reacts to.
        settings.setNotificationEnabled(true);
        ActivityController<MainActivity> controller = build(null).setup();
        // Idling lets the settings observer run and start the service before the start queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowApp.getNextStartedService();
        assertNotNull(started);
        assertEquals(RunNotificationService.class.getName(), started.getComponent().getClassName());

        settings.setNotificationEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RunNotificationService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());

        // Stopped, the activity ignores the setting; started again, it applies the current value.
        controller.pause().stop();
        settings.setNotificationEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The start from the beginning of the test was already taken off the queue, so null means
        // nothing new was queued while stopped.
        assertNull(shadowApp.getNextStartedService());
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        // start() alone, without resume, is enough for the activity to apply the current true
        // value and start the service again.
        assertNotNull(shadowApp.getNextStartedService());
    }
}
