package com.dp.contact_manager

import android.widget.TextView
import com.dp.contact_manager.ui.main.MainActivity
import com.dp.contact_manager.ui.term.TermActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): a first start on a phone with a few contacts. Launches the app from
 * the manifest's launcher intent, accepts the terms with everything allowed, and prints each
 * screen reached.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Providers must be registered before addContact writes through the resolver.
        AppHost.registerProviders()
        AppHost.addContact("Anna Nguyen", "0901 234 567", starred = true)
        AppHost.addContact("Bình Trần", "0912 345 678")
        AppHost.addContact("Chris Lee", "555 0101")

        val splash = AppHost.start(AppHost.launcherIntent())
        println(AppHost.describe(splash))
        val term = AppHost.next()!!
        println(AppHost.describe(term))
        assertTrue(term is TermActivity)

        // Granted just before Continue is tapped, so the terms screen finds every permission and
        // the overlay already allowed.
        AppHost.allowEverything()
        term.findViewById<TextView>(R.id.btnContinue).performClick()
        // Lets the work started by the tap finish before next() reads the activity it started.
        AppHost.settle()
        val main = AppHost.next()!!
        println(AppHost.describe(main))
        assertTrue(main is MainActivity)
        AppHost.tearDown()
    }
}
