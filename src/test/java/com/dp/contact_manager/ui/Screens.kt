/*
 * Shared Robolectric harness for the screen tests. setUp registers ContactsProvider2 under the
 * contacts authority, grants the contact and call permissions, and resets the app's tap guard and
 * file-provider roots; tearDown hands over to AppHost. Screens are built by start, open or
 * startedFrom, which pass along the intent the shadow activity recorded as started next. idle and
 * waitUntil drain the main looper while background repository work finishes. insert and contact
 * call the application's contactsRepository under runBlocking, so tests can seed and check data
 * without the UI.
 */
package com.dp.contact_manager.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import com.android.providers.contacts.ContactsProvider2
import com.dp.contact_manager.AppHost
import com.dp.contact_manager.ContactManagerApplication
import com.dp.contact_manager.clearFileProviderRoots
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.Email
import com.dp.contact_manager.data.model.Organization
import com.simplemobiletools.commons.models.PhoneNumber
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app's screens under Robolectric over the contacts-provider stand-in. */
object Screens {
    /**
     * A getter, so every access reads the application Robolectric built for the current test; the
     * cast fails if that application is not a ContactManagerApplication.
     */
    val app get() = RuntimeEnvironment.getApplication() as ContactManagerApplication

    fun setUp() {
        // Registers a ContactsProvider2 instance for ContactsContract.AUTHORITY, so resolver calls
        // from both the app and the tests reach it.
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE
        )
        AppHost.clearTapGuard()
        clearFileProviderRoots()
    }

    /** Screens stay registered on the shared EventBus until destroyed. */
    fun tearDown() = AppHost.tearDown()

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        // The activity class comes from the intent's explicit component; an intent without one
        // fails here on the non-null assertion.
        val type = Class.forName(intent.component!!.className) as Class<T>
        // Tracking the controller lets AppHost destroy the screen in tearDown; setup() takes the
        // activity through create, start and resume until it is visible.
        val controller = AppHost.track(Robolectric.buildActivity(type, intent)).setup()
        // Runs posted main-thread work, so the returned screen has already handled its first
        // callbacks.
        idle()
        return controller.get()
    }

    /** The screen the given one opened last. */
    fun <T : Activity> startedFrom(activity: Activity): T = start(shadowOf(activity).nextStartedActivity)

    /** Runs an app launcher (e.g. openContactDetailActivity) from a plain host screen. */
    fun <T : Activity> open(launch: (Activity) -> Unit): T {
        // A bare Activity serves only as the launcher's context, and it is never passed to
        // AppHost.track.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        return startedFrom(host)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the repository's background work and the main thread run until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        // Five-second budget; a condition still false after it fails the test through check with
        // "timed out".
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            // The condition is tested after each idle, so one that already holds returns without
            // sleeping.
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // A real sleep gives the repository's background threads time to post their results
            // before the next idle.
            Thread.sleep(5)
        }
    }

    /** A tap after the double-tap guard's interval. */
    fun tap(view: View) {
        // Moves the main looper's clock 600 ms forward, so this click lands outside the double-tap
        // guard's interval since any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // performClick returns false when the view has no click listener, so the assertion also
        // proves the view reacts to a click.
        assertTrue(view.performClick())
        idle()
    }

    fun insert(
        first: String, last: String, phones: List<Pair<String, Boolean>>, middle: String = "", starred: Int = 0
    ): Int = runBlocking {
        // Each pair is (number, isPrimary); the same string fills the first and fourth arguments,
        // and 2 is passed for every number.
        val numbers = ArrayList(phones.map { (value, primary) -> PhoneNumber(value, 2, "", value, primary) })
        app.contactsRepository.insertContact(
            Contact(
                0, "", first, middle, last, "", "", "", numbers, arrayListOf(Email("$first@x.org", 1, "")),
                ArrayList(), ArrayList(), "", starred, -1, "", null, "", ArrayList(), Organization("", ""),
                ArrayList(), ArrayList(), "", ""
            )
        ).toInt()
    }

    /**
     * Blocks on the repository lookup; the delete test waits for this to return null.
     */
    fun contact(id: Int) = runBlocking { app.contactsRepository.getContactWithId(id) }
}
