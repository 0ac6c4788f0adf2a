/*
 * Checks under Robolectric that the app's view-binding classes match their layouts. Every
 * inflation goes through one LayoutInflater themed with Theme_ContactManager. The FAB test binds
 * the included menu's binding onto the main screen's root, then checks which views the menu group
 * references. The menu test inflates main_menu into a bare MenuBuilder and checks the type of the
 * search item's action view. The last test only inflates each remaining layout through its binding
 * and passes if no call throws.
 */
package com.dp.contact_manager.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.ContextThemeWrapper
import com.dp.contact_manager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every layout inflates through its binding class: each bound id is present, of the type the
 * binding casts to (a missing or mistyped view makes bind throw).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingsTest {
    /**
     * The test runs on the plain Application, not the app's own, so the application context is
     * wrapped in Theme_ContactManager. Theme attributes the layouts refer to then resolve against
     * the app theme.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ContactManager)
    )

    @Test
    fun mainScreenBindsItsIncludedFabMenuAsOneGroup() {
        val main = ActivityMainBinding.inflate(inflater)
        // The included menu has no binding field of its own in ActivityMainBinding, so its binding
        // is built from the main root. The assertSame that follows shows the menu's views sit
        // directly in the main layout rather than under a separate root view.
        val fabs = ViewMainFabsBinding.bind(main.root)
        assertSame(main.root, fabs.root)
        // The group shows and hides the whole menu (dim background, mini buttons, labels) but
        // never fabAdd, which opens it.
        assertEquals(View.GONE, fabs.groupFabMenu.visibility)
        // referencedIds holds the ids of the views the ConstraintLayout Group controls. A set
        // makes each membership check below a plain lookup.
        val menuIds = fabs.groupFabMenu.referencedIds.toSet()
        fabs.run {
            listOf(vFabDimBackground, fabAddNewContact, tvAddNewContact, fabAddNewGroup, tvAddNewGroup,
                fabAddFavorite, tvAddFavorite, fabAddPhoto, tvAddPhoto)
        }.forEach { assertTrue(it.id in menuIds) }
        assertFalse(fabs.fabAdd.id in menuIds)
    }

    @Test
    fun mainMenuSearchItemHostsThePlatformSearchView() {
        // MainActivity and SelectContactActivity cast the action view to android.widget.SearchView
        // and skip all search wiring when the cast fails.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A MenuBuilder built on the activity stands in for the options menu. The AppCompat menu
        // inflater creates each item's action view during inflation, so the cast target can be
        // checked without showing a toolbar.
        val menu = MenuBuilder(activity)
        activity.menuInflater.inflate(R.menu.main_menu, menu)
        assertTrue(menu.findItem(R.id.action_search).actionView is SearchView)
    }

    @Test
    fun everyScreenAndDialogLayoutBinds() {
        // Nothing is asserted here. Each inflate call throws when a bound id is missing or its
        // view has another type, so the test passes only if every call returns.
        ActivitySplashBinding.inflate(inflater)
        ActivityTermBinding.inflate(inflater)
        FragmentContactsBinding.inflate(inflater)
        FragmentFavoriteBinding.inflate(inflater)
        FragmentGroupsBinding.inflate(inflater)
        ItemContactBinding.inflate(inflater)
        ItemFavoriteBinding.inflate(inflater)
        ItemGroupBinding.inflate(inflater)
        ItemGroupButtonsBinding.inflate(inflater)
        ItemGroupContactMainBinding.inflate(inflater)
        ViewAvatarBinding.inflate(inflater)
        ActivityContactDetailBinding.inflate(inflater)
        ActivityNewContactBinding.inflate(inflater)
        ActivityPhotoDetailBinding.inflate(inflater)
        ActivitySelectContactsBinding.inflate(inflater)
        ActivityGroupDetailsBinding.inflate(inflater)
        ActivityNewGroupBinding.inflate(inflater)
        FragmentConfirmDialogBinding.inflate(inflater)
        FragmentSaveDialogBinding.inflate(inflater)
        FragmentDialogRateBinding.inflate(inflater)
        ItemContactCalldoradoBinding.inflate(inflater)
        ItemGroupContactBinding.inflate(inflater)
        ItemSelectableContactBinding.inflate(inflater)
        LayoutItemContactGroupBinding.inflate(inflater)
        LayoutItemPhoneDetailBinding.inflate(inflater)
        LayoutItemPhoneNumberBinding.inflate(inflater)
        ViewCalldoradoAfterCallBinding.inflate(inflater)
    }
}
