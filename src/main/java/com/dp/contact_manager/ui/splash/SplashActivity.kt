/*
 * Runs when the app opens. It counts the launch in preferences and then leaves right away for the
 * next screen. That screen is TermActivity until the terms are accepted and MainActivity after
 * that. The next screen is started with a slide animation, and the splash screen then finishes
 * itself.
 */
package com.dp.contact_manager.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.dp.contact_manager.databinding.ActivitySplashBinding
import com.dp.contact_manager.ui.main.MainActivity
import com.dp.contact_manager.ui.term.TermActivity
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    @Inject lateinit var adManager: AdManager
    @Inject lateinit var mySharedPreferences: MySharedPreferences

    override val shouldFinishWithAnimation = false

    override val getBindingInflater
        get() = { inflater: LayoutInflater ->
            ActivitySplashBinding.inflate(inflater)
        }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Increase the number of time the user has opened the app
        mySharedPreferences.appOpenCount++

        openMainScreen()
    }

    private fun openMainScreen() {
        // The stored terms flag decides the target screen, so users only reach the main screen
        // after accepting the terms.
        val intent = if (!mySharedPreferences.isTermAccepted) {
            Intent(this, TermActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        startActivityWithSlideRtlAnimation(intent)
        // Finishing removes the splash screen from the back stack, so pressing Back on the next
        // screen does not return to it.
        finish()
    }
}
