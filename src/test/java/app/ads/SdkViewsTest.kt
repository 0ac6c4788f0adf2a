/*
 * Builds SDK views inside a CallerIdActivity and checks what they display and what taps and
 * touches do: the header, the quick action bar, the contact avatar, the draggable call window, the
 * home key lock dialog and the network debug list. Views are driven directly through performClick,
 * onTouch and bind, and results are read back from the views, started intents, dialogs and layout
 * params. Avatar loading completes on the main looper, so boundAvatar polls with waitOnMainLooper
 * while advancing the clock.
 */
package app.ads

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.contentValuesOf
import androidx.recyclerview.widget.RecyclerView
import com.android.providers.contacts.ContactsProvider2
import com.calldorado.CalldoradoApplication
import com.calldorado.android.R
import com.calldorado.search.Search
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.debug_dialog_items.model.NetworkModel
import com.calldorado.ui.debug_dialog_items.model.NetworkModelList
import com.calldorado.ui.settings.SettingsActivity
import com.calldorado.ui.views.CdoEdgeEffect
import com.calldorado.ui.views.HeaderView
import com.calldorado.ui.views.SvgFontView
import com.calldorado.ui.views.quick_action.QuickActionView
import com.calldorado.ui.views.quick_action.QuickActionView.MENU_BLOCK
import com.calldorado.ui.views.quick_action.QuickActionView.MENU_CALL
import com.calldorado.ui.views.quick_action.QuickActionView.MENU_EDIT
import com.calldorado.ui.views.quick_action.QuickActionView.MENU_SAVE
import com.calldorado.ui.wic.Qmq
import com.calldorado.ui.wic.WICController
import com.calldorado.ui.wic.WicLayoutBase
import com.calldorado.util.CustomizationUtil
import com.dp.contact_manager.AppHost
import com.dp.contact_manager.waitOnMainLooper
import com.squareup.picasso.PicassoProvider
import internal.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkViewsTest {
    private val activity: Activity = Robolectric.buildActivity(CallerIdActivity::class.java).setup().get()

    @Test
    fun headerShowsTheTitleAndItsSettingsIconOpensSettings() {
        // The top bar text is set before the header is built, and the header's first child shows
        // it.
        CalldoradoApplication.getInstance(activity).configs.customizationConfig.setTopBarText("Caller")
        val header = HeaderView(activity, null, false, false, false, false, ImageView(activity), true, false, "a",
            object : HeaderView.IconBackListener {
                override fun onIconClicked() {}
                override fun onDebugTapped() {}
            })
        val children = (0 until header.childCount).map { header.getChildAt(it) }
        assertEquals("Caller", (children[0] as TextView).text.toString())
        // Exactly one icon child uses the settings font icon, and clicking it starts
        // SettingsActivity.
        val settings = children.filterIsInstance<SvgFontView>().single { it.iconRes == R.font.settings }
        assertTrue(settings.performClick())
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the CIA header of an app whose manifest has no meta-data
        assertTrue(HeaderView(activity, null, false, true, false, false, ImageView(activity), true, false, "a", null).childCount > 0)
    }

    @Test
    fun quickActionsBuildOneButtonPerItemAndReportTheTappedOne() {
        val app = CalldoradoApplication.getInstance(activity)
        // The call's number is stored as blocked in the number map, and the block button is then
        // expected at alpha 0.5.
        app.callInfo.phoneNumber = "+4712345678"
        app.numberMapStore.numberMap = hashMapOf("+4712345678" to "blocked")
        val tapped = mutableListOf<Any>()
        val listener = object : QuickActionView.QuickActionListener {
            override fun silenceCall() {}
            override fun editContact() {}
            override fun saveContact(saveButton: View) { tapped += saveButton.tag }
            override fun onRecordClicked() {}
            override fun sendSms() {}
            override fun setReminder() {}
            override fun callNumber() { tapped += MENU_CALL }
            override fun blockNumber(blockButton: View) { tapped += blockButton.tag }
            override fun endCall() {}
        }
        // Four items give four buttons, and the call item's label becomes the first button's
        // content description.
        val items = arrayListOf(MenuItem(MENU_CALL, "call", null), MenuItem(MENU_SAVE, null, null), MenuItem(MENU_BLOCK, null, null),
            MenuItem(MENU_EDIT, null, null))
        val bar = QuickActionView(activity, items, listener, false, null, false)
        assertEquals(4, bar.childCount)
        assertEquals("call", bar.getChildAt(0).contentDescription)
        (0 until 4).forEach { bar.getChildAt(it).performClick() }
        assertEquals(listOf<Any>(MENU_CALL, MENU_SAVE, MENU_BLOCK), tapped)
        assertEquals(0.5f, bar.getChildAt(2).alpha)
        // The bar height is the quick action height plus 2 dp, converted to pixels.
        assertEquals(CustomizationUtil.convertDpToPixel(LayoutMargins.getQuickActionHeight() + 2, activity), bar.layoutParams.height)
    }

    /**
     * Binds a Search to a new avatar and waits until a drawable is set, advancing the clock 250 ms
     * on each poll.
     */
    private fun boundAvatar(search: Search): ContactAvatarView {
        val avatar = ContactAvatarView(activity)
        avatar.bind(search, 0)
        // the clock moves on too, for the photo loader's delayed batches
        waitOnMainLooper { idle(250); avatar.avatarView.drawable != null }
        return avatar
    }

    @Test
    fun avatarShowsInitialsTheContactPhotoOrTheSpamLookAndDropsTheSpamLookOnRebind() {
        val named = boundAvatar(Search("+4712345678", "Ann Lee", null, false)).avatarView
        // Initials are the first letters of the name's two words joined by a dot.
        assertEquals("A.L", (named.drawable as InitialsDrawable).text)
        // a caller in the address book who has no photo
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        AppHost.addContact("Bo Ek", "+4711111111")
        val known = boundAvatar(Search("+4711111111", "Bo Ek", null, false)).avatarView
        assertEquals("B.E", (known.drawable as InitialsDrawable).text)
        // a contact with a photo, found by the caller's number, shows the photo
        AppHost.addContact("Cy Dee", "+4722222222")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The last raw contact is the one just added, and a 4x4 PNG photo row is attached to it so
        // the number lookup finds a photo.
        val raw = activity.contentResolver.query(RawContacts.CONTENT_URI, arrayOf(RawContacts._ID), null, null, null)!!.use { it.moveToLast(); it.getLong(0) }
        activity.contentResolver.insert(Data.CONTENT_URI, contentValuesOf(Data.RAW_CONTACT_ID to raw, Data.MIMETYPE to Photo.CONTENT_ITEM_TYPE, Photo.PHOTO to png.toByteArray()))
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Once a photo is found, the drawable is no longer an InitialsDrawable.
        assertFalse(boundAvatar(Search("+4722222222", "Cy Dee", null, false)).avatarView.drawable is InitialsDrawable)
        // A spam result with no name shows the spam caller icon.
        val spam = boundAvatar(Search("+4799999999", null, "Telemarketing", true))
        assertEquals(R.drawable.cdo_ic_spam_caller, shadowOf(spam.avatarView.drawable).createdFromResId)
        // rebinding without a search result drops the spam look
        spam.bind(null, 0)
        waitOnMainLooper { shadowOf(spam.avatarView.drawable).createdFromResId != R.drawable.cdo_ic_spam_caller }
    }

    @Test
    fun draggedCallWindowPositionIsRestoredByTheNextLayout() {
        val params = WindowManager.LayoutParams()
        val container = FrameLayout(activity)
        val drag = WindowDragListener(activity, activity.window, params, container)
        // A drag from y 500 to y 620 moves the window by 120, and the release leaves that offset
        // in the params.
        drag.onTouch(container, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 500f, 0))
        drag.onTouch(container, MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10f, 620f, 0))
        drag.onTouch(container, MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 10f, 620f, 0))
        assertEquals(120, params.y)

        val next = WindowManager.LayoutParams()
        val layout = ConstraintLayout(activity)
        val wm = activity.windowManager
        // A fresh set of params starts with no offset; the layout observer's first layout restores
        // the dragged y of 120 and places the window at the end edge, centred vertically.
        val controller = WICController(wm, layout, next, WicLayoutBase(activity))
        WicLayoutObserver(activity, GestureDetector(activity, GestureDetector.SimpleOnGestureListener()), wm, next,
            layout, null, controller, true, layout.viewTreeObserver).onGlobalLayout()
        assertEquals(120, next.y)
        assertEquals(Gravity.CENTER_VERTICAL or Gravity.END, next.gravity)
        // The layout also ends up with a Qmq as its touch listener.
        assertTrue(shadowOf(layout).onTouchListener is Qmq)
    }

    @Test
    fun homeKeyLockShowsAndDismissesItsDialog() {
        val locker = HomeKeyLocker()
        locker.lockHomeKey(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Locking again while locked shows no new dialog, and unlocking dismisses the same one.
        locker.lockHomeKey(activity)
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        locker.unlockHomeKey()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun debugAdapterBindsRowsAndHidesMissingInfo() {
        // The model's second value is null; the bound row hides the info view and keeps the
        // additional view visible.
        val list = NetworkModelList().apply { add(NetworkModel("onAdLoaded", null, "x", "12:00")) }
        val adapter = NetworkDebugAdapter(activity, list)
        val parent = RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity) }
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val row = holder.itemView
        // The callback name is shown after a "Callback: " prefix.
        assertEquals("Callback: onAdLoaded", row.findViewById<TextView>(R.id.item_debug_network_callback_tv).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.item_debug_network_info_tv).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_debug_network_additional_tv).visibility)
        // The edge effect factory returns a CdoEdgeEffect, and the toPx extension turns 16 into a
        // non-zero pixel size.
        assertTrue(CustomEdgeEffectFactory().createEdgeEffect(parent, RecyclerView.EdgeEffectFactory.DIRECTION_TOP) is CdoEdgeEffect)
        assertNotEquals(0, 16.toPx())
    }
}
