package com.dp.contact_manager

import android.Manifest
import android.app.Activity
import android.content.ContentProviderOperation
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.providers.contacts.ContactsProvider2
import com.android.providers.media.MediaProvider
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The phone around the app under Robolectric: the stand-in providers, the user's answers to the
 * permission and overlay requests, the launcher, and a reader of what a screen shows.
 */
object AppHost {
    /**
     * Robolectric has no contacts or media provider of its own. These register real providers
     * under the platform authorities, so resolver calls from the app and from addContact reach
     * them. This must run before any contact is added or any screen starts.
     */
    fun registerProviders() {
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
    }

    /** The user allows what the terms screen asks for: the three permissions and the overlay. */
    fun allowEverything() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
        )
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** Adds a contact ("first [middle] last") to the phone's address book, as another app would. */
    fun addContact(name: String, phone: String, starred: Boolean = false) {
        // Splits on single spaces. "Anna Nguyen" gives the given name "Anna" and the family name
        // "Nguyen". One word gives only a given name. With four or more words, only the second
        // becomes the middle name, the last becomes the family name, and the rest are dropped.
        val parts = name.split(' ')
        // Both data rows take RAW_CONTACT_ID from result 0, so the raw-contact insert must stay
        // first in the list.
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .withValue(ContactsContract.RawContacts.STARRED, if (starred) 1 else 0).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.GIVEN_NAME, parts.first())
                .withValue(StructuredName.MIDDLE_NAME, if (parts.size > 2) parts[1] else null)
                .withValue(StructuredName.FAMILY_NAME, if (parts.size > 1) parts.last() else null).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                .withValue(Phone.NUMBER, phone)
                .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build(),
        )
        // The three inserts go as one batch, so the back references resolve within it.
        RuntimeEnvironment.getApplication().contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /**
     * Every activity built through track, so tearDown can end it even when a test leaves it open.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    /**
     * Ends the test's screens, which stay registered on the process-wide EventBus otherwise, and
     * clears the double-tap guard's last tap, which outlives Robolectric's per-test clock.
     */
    fun tearDown() {
        // runCatching lets one screen that fails to pause, stop or destroy still leave the others
        // to be ended.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        // Sticky events would otherwise be delivered to the next test's screens.
        EventBus.getDefault().removeAllStickyEvents()
        clearTapGuard()
    }

    /** The double-tap guard keeps its last tap time in a static, and the clock restarts each test. */
    fun clearTapGuard() = Class.forName("com.dp.contact_manager.util.ViewExtKt").getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, 0L)

    fun <T : Activity> track(controller: ActivityController<T>) = controller.also { controllers += it }

    /** The launcher's intent for this app, read from the manifest. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws unless the manifest declares exactly one launcher activity for this
        // package.
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return intent.setClassName(info.packageName, info.name)
    }

    /** Starts the activity an intent names, through its whole start-up, and lets it settle. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, post-create, resume and visible.
        val activity = track(Robolectric.buildActivity(cls, intent)).setup().get()
        settle()
        return activity
    }

    /** The screen the app opened last, started; null when it opened none. */
    fun next(): Activity? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { start(it) }

    /** Runs the main looper (and its clock) until work handed to background threads has come back. */
    fun settle() {
        // 25 rounds move the looper clock 625 ms in total. The 20 ms real sleeps (about 500 ms)
        // let background threads post their results, and the final idle runs whatever they posted
        // last.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Texts of the visible TextViews outside lists, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // A RecyclerView outside a ViewPager2 is a list, and its rows are reported by lists()
        // instead.
        view is RecyclerView && view.parent !is ViewPager2 -> emptyList()
        // Blank texts are dropped, so empty labels do not show up as entries.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows each visible list shows, a row being its visible texts joined. */
    fun lists(view: View): List<List<String>> = when {
        !view.isShown -> emptyList()
        // A ViewPager2's inner RecyclerView holds pages, not rows, so each page is searched for
        // its own lists.
        view is RecyclerView && view.parent is ViewPager2 -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        view is RecyclerView -> {
            // Fixed 1080x5000 bounds make the list lay out its rows even when its window has no
            // size. Only the rows the layout manager places within that area become children and
            // are reported.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, 1080, 5000)
            // Each list adds one entry. A row whose visible texts are "A" and "B" reads "A | B".
            listOf((0 until view.childCount).map { i ->
                val row = view.getChildAt(i)
                (if (row is ViewGroup) (0 until row.childCount).flatMap { texts(row.getChildAt(it)) } else texts(row))
                    .joinToString(" | ")
            })
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A readable dump of a screen for printing: its class name, its loose texts, then each list
     * numbered from 1 with its rows.
     */
    fun describe(activity: Activity): String {
        val root = activity.window.decorView
        return buildString {
            appendLine("== ${activity.javaClass.simpleName}")
            texts(root).forEach { appendLine("  text: $it") }
            lists(root).forEachIndexed { i, rows ->
                appendLine("  list ${i + 1}: ${rows.size} rows")
                rows.forEach { appendLine("    - $it") }
            }
        }
    }
}
