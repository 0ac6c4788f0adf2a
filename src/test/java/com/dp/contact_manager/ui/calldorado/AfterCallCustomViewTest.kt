/*
 * Robolectric tests for the app's view on the after-call screen. Each test seeds contacts through
 * Screens.insert, opens CallerIdActivity directly, and reads either its favourites grid or its
 * no-favourites panel. Taps that leave the after-call screen are followed along the chain of
 * started activities: the after-call screen finishes and starts the splash, the splash starts the
 * main screen, and the main screen starts the target. The grid fills asynchronously, so each read
 * first waits for it to become visible.
 */
package com.dp.contact_manager.ui.calldorado

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.calldorado.ui.aftercall.CallerIdActivity
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.ui.Screens
import com.dp.contact_manager.ui.Screens.app
import com.dp.contact_manager.ui.Screens.insert
import com.dp.contact_manager.ui.Screens.startedFrom
import com.dp.contact_manager.ui.Screens.waitUntil
import com.dp.contact_manager.ui.contact_detail.ContactDetailActivity
import com.dp.contact_manager.ui.main.MainActivity
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import com.dp.contact_manager.ui.splash.SplashActivity
import com.dp.contact_manager.util.MySharedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The view registered at start shows on the SDK's after-call screen (opened here as after a call). */
@RunWith(RobolectricTestRunner::class)
class AfterCallCustomViewTest {
    @Before
    fun setUp() {
        Screens.setUp()
        // Marks the terms as accepted in this test's application before any screen opens.
        MySharedPreferences(app).setTermAccepted(true)
    }

    @After
    fun tearDown() = Screens.tearDown()

    /**
     * Built from a plain intent naming CallerIdActivity, so the screen opens without a call taking
     * place.
     */
    private fun afterCall() = Screens.start<CallerIdActivity>(Intent(app, CallerIdActivity::class.java))

    /** The app opened from the after-call screen: splash, then the main screen. */
    private fun appOpenedFrom(screen: CallerIdActivity): MainActivity {
        // Opening the app closes the after-call screen; isFinishing is checked because the
        // activity has not been destroyed yet.
        assertTrue(screen.isFinishing)
        // Two hops: the after-call screen's started intent builds the splash, and the splash's
        // started intent builds the MainActivity returned here.
        return startedFrom(startedFrom<SplashActivity>(screen))
    }

    private fun favouritesShown(screen: CallerIdActivity): List<String> {
        val grid = screen.findViewById<GridView>(R.id.gridView)
        // The grid stays hidden until the favourites have loaded, so the adapter is read only once
        // the grid is VISIBLE.
        waitUntil { grid.visibility == View.VISIBLE }
        // Names are taken from the adapter's Contact items, in adapter order, rather than from the
        // drawn cells.
        return (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as Contact).nameToDisplay }
    }

    @Test
    fun theNextAfterCallScreenLoadsTheFavouritesAfresh() {
        // Ann is starred when inserted and Bob is not, so the first screen shows Ann alone.
        insert("Ann", "Zed", listOf("1" to false), starred = 1)
        val bob = insert("Bob", "Young", listOf("2" to false))
        assertEquals(listOf("Ann Zed"), favouritesShown(afterCall()))
        // Destroys the tracked screens, so the first after-call screen leaves the EventBus before
        // the second one opens.
        Screens.tearDown() // the first after-call screen closes

        // Bob is starred through the repository rather than through a screen, so the second screen
        // can only show him if it reloads the favourites when it opens.
        runBlocking { app.contactsRepository.addFavorites(arrayListOf(Screens.contact(bob)!!)) }
        assertEquals(listOf("Ann Zed", "Bob Young"), favouritesShown(afterCall()))
    }

    @Test
    fun showsStarredContactsAndOpensTheTappedOneInTheApp() {
        insert("Ann", "Zed", listOf("1" to false), starred = 1)
        insert("Bob", "Young", listOf("2" to false), starred = 1)
        // Cy is not starred and must not appear in the grid.
        insert("Cy", "Ash", listOf("3" to false))
        val screen = afterCall()
        val grid = screen.findViewById<GridView>(R.id.gridView)
        waitUntil { grid.visibility == View.VISIBLE }

        // Cells are built straight from the adapter with no view to reuse, so the test checks the
        // text the cells actually draw, not just the data behind them.
        val cells = (0 until grid.adapter.count).map { grid.adapter.getView(it, null, grid) }
        val names = cells.map { it.findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(listOf("Ann Zed", "Bob Young"), names)

        // Position 1 is Bob, and cells[1] is passed as the clicked view.
        grid.performItemClick(cells[1], 1, 0)
        // The main screen started by the splash then starts the detail screen for the tapped
        // contact.
        val detail = startedFrom<ContactDetailActivity>(appOpenedFrom(screen))
        // The detail screen loads its contact in the background, so the name is awaited; showing
        // "Bob Young" proves the tapped contact made it through every hop.
        waitUntil { detail.findViewById<TextView>(R.id.tvFullName).text.toString() == "Bob Young" }
    }

    @Test
    fun withoutFavouritesItOffersToAddThem() {
        // The only contact is not starred, so the favourites list is empty.
        insert("Cy", "Ash", listOf("3" to false))
        val screen = afterCall()
        waitUntil { screen.findViewById<View>(R.id.layoutNoFavorite).visibility == View.VISIBLE }
        // The no-favourites panel replaces the grid rather than appearing beside it.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.gridView).visibility)

        screen.findViewById<View>(R.id.tvAddFavorite).performClick()
        // The add-favourite tap opens the app in the same way, and the main screen's next started
        // activity is the contact picker.
        val next = shadowOf(appOpenedFrom(screen)).nextStartedActivity
        assertEquals(SelectContactActivity::class.java.name, next.component!!.className)
    }
}
