/*
 * Robolectric tests of RunNotificationService that call onStartCommand directly with update
 * intents built by update(). After each command, the test reads the notification posted under id
 * 101 from the shadow NotificationManager and checks its title, text, flags and actions. They
 * cover the idle foreground notification, skipping a repost for unchanged input, the copy-next
 * action reaching AppEvents, an update that arrives before the plain start, and cancelling on task
 * removal and destroy.
 */
package com.dormemex.tapcopy.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppEvents

@RunWith(RobolectricTestRunner::class)
class RunNotificationServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)

    /**
     * Puts all six extras on every call, with null texts and zero counts as defaults, so the
     * finished case needs only the state.
     */
    private fun update(state: String, current: String? = null, next: String? = null, index: Int = 0, total: Int = 0, error: String? = null) =
        Intent("com.dormemex.tapcopy.UPDATE_NOTIFICATION")
            .putExtra("notification_state", state).putExtra("current_text", current).putExtra("next_text", next)
            .putExtra("segment_index", index).putExtra("total_segments", total).putExtra("error_text", error)

    /**
     * Declared non-null, so use it only where a notification is expected; the cancel checks call
     * the shadow directly instead.
     */
    private fun posted(): Notification = shadowOf(manager).getNotification(101)

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** The service as the app starts it: created, then a plain start command. */
    private fun started(): RunNotificationService =
        Robolectric.buildService(RunNotificationService::class.java, Intent()).create().startCommand(0, 1).get()

    @Test
    fun startsInForegroundWithTheIdleNotification() {
        val service = started()
        assertEquals(101, shadowOf(service).lastForegroundNotificationId)
        val idle = shadowOf(service).lastForegroundNotification
        assertEquals("TapCopy is ready", idle.title())
        assertEquals("run_notification_idle", idle.channelId)
        // Tests the ongoing bit, so the idle notification is one the user cannot swipe away.
        assertTrue(idle.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertTrue(RunNotificationService.isRunning)
    }

    @Test
    fun updatesRepostOnlyWhenSomethingChanged() {
        val service = started()
        // Index 1 of 3 with both texts gives the copied/next big text and a single Copy next
        // action.
        service.onStartCommand(update("active", "first text", "second text", 1, 3), 0, 2)
        val active = posted()
        assertEquals("Segment 1 of 3", active.title())
        assertEquals("Next: second text", active.text())
        assertEquals("Copied:\nfirst text\n\nNext:\nsecond text", active.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("Copy next", active.actions.single().title.toString())

        service.onStartCommand(update("active", "first text", "second text", 1, 3), 0, 3)
        // assertSame checks identity: the identical update posted nothing new, so the shadow still
        // holds the first Notification object.
        assertSame(active, posted())

        // An error text takes the place of the Next line in the collapsed text, while the title
        // still follows the index.
        service.onStartCommand(update("active", null, "second text", 2, 3, "Copy failed"), 0, 4)
        assertEquals("Copy failed", posted().text())
        assertEquals("Segment 2 of 3", posted().title())

        service.onStartCommand(update("active", "last text", null, 3, 3), 0, 5)
        assertEquals("Copied: last text", posted().text())
        // With no next text there is no action, and the actions array is null rather than empty.
        assertNull(posted().actions)

        service.onStartCommand(update("finished"), 0, 6)
        val finished = posted()
        assertEquals("All done", finished.title())
        // The finished state swaps ongoing for auto-cancel, so a tap dismisses it.
        assertTrue(finished.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertFalse(finished.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    @Test
    fun copyNextActionReachesTheAppEventFlow() {
        val service = started()
        service.onStartCommand(update("active", "first text", "second text", 1, 3), 0, 2)
        var received = false
        // UNDISPATCHED on Unconfined runs the collector up to its first suspension before launch
        // returns, so it is already subscribed when the action is sent below.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            AppEvents.copyNextPresses.first()
            received = true
        }
        posted().actions.single().actionIntent.send()
        // The action's delivery runs through the main looper, so idling is what lets the press
        // reach the flow.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(received)
        collector.cancel()
    }

    @Test
    fun updateBeforePlainStartStopsTheService() {
        // No startCommand here, so the update is the first command the service sees.
        val service = Robolectric.buildService(RunNotificationService::class.java).create().get()
        // An update with no prior plain start returns START_NOT_STICKY, stops the service and
        // leaves the state idle.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(update("active", "a", "b", 1, 2), 0, 1))
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals("idle", service.notificationState)
    }

    @Test
    fun removingTheTaskOrDestroyingCancelsTheNotification() {
        val controller = Robolectric.buildService(RunNotificationService::class.java, Intent()).create().startCommand(0, 1)
        controller.get().onStartCommand(update("active", "a", "b", 1, 2), 0, 2)
        // onTaskRemoved alone, without destroy, is enough to cancel notification 101 and stop the
        // service.
        controller.get().onTaskRemoved(Intent())
        assertNull(shadowOf(manager).getNotification(101))
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)

        val other = Robolectric.buildService(RunNotificationService::class.java, Intent()).create().startCommand(0, 1)
        other.get().onStartCommand(update("active", "a", "b", 1, 2), 0, 2)
        // Destroying also clears the static isRunning flag that the start had set.
        other.destroy()
        assertNull(shadowOf(manager).getNotification(101))
        assertFalse(RunNotificationService.isRunning)
    }
}
