/*
 * Supplies the custom content of the Calldorado after-call screen: a grid of starred contacts plus
 * an add-favorite link. getRootView inflates and caches the view, and setupView wires the clicks
 * and launches the favorites load on this Main-dispatcher scope. A tap on a contact or on the link
 * resets the ad timer, opens the app's launch activity and finishes the CallerIdActivity. It then
 * posts a sticky EventBus event, carrying the contact id or an add-favorite request, for the app
 * to act on. executeOnDestroy cancels the load and drops the cache.
 */
package com.dp.contact_manager.ui.calldorado

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.GridView
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.dp.contact_manager.ContactManagerApplication
import com.dp.contact_manager.R
import com.dp.contact_manager.ui.event.CalldoradoEvent
import com.dp.contact_manager.util.MySharedPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AfterCallCustomView(val context: Context) : CalldoradoCustomView(context),
    CoroutineScope {

    /**
     * Coroutines run on Main, so the load in setupView can update views directly. They are
     * children of job, which lets cancelChildren stop them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Its children (the favorites load launched in setupView) are cancelled in executeOnDestroy;
     * the job itself stays usable for the next after-call screen.
     */
    private val job = Job()
    private var view: View? = null

    override fun getRootView(): View? {
        // Outside the after-call case, no custom view is supplied.
        if (!isAftercall) {
            return null
        }

        // Inflated and set up once per after-call screen. Later calls on the same screen return the
        // cached view, so listeners and the load are not repeated.
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.view_calldorado_after_call, linearViewGroup as ViewGroup)
            view?.let {
                setupView(it)
            }
        }
        return view
    }

    // Marks an interstitial as just shown so no ad pops up when the app is opened from here
    private fun preventShowingAdsNow() {
        val app = context.applicationContext as? ContactManagerApplication
        app?.adManager?.lastInterstitialShownTime = System.currentTimeMillis()
    }

    private fun setupView(parentView: View) {
        val gridView = parentView.findViewById<GridView>(R.id.gridView)
        val sharedPreferences = MySharedPreferences(context)
        val adapter = ContactGridViewAdapter(context, sharedPreferences)
        gridView.adapter = adapter
        gridView.onItemClickListener =
            OnItemClickListener { _, _, position, _ ->
                val contact = adapter.getItem(position)
                // Nothing happens when the position has no item or when calldoradoContext is not a
                // CallerIdActivity.
                contact?.let {
                    (calldoradoContext as? CallerIdActivity)?.let {
                        preventShowingAdsNow()
                        it.startActivity(
                            it.packageManager.getLaunchIntentForPackage(
                                it.packageName
                            )
                        )
                        it.finish()
                        // Sticky posting keeps the event after the post, so a subscriber in the
                        // launched app that registers later still receives the contact id.
                        EventBus.getDefault().postSticky(CalldoradoEvent.ViewContactEvent(contact.id))
                    }
                }
            }

        parentView.findViewById<View>(R.id.tvAddFavorite).setOnClickListener {
            (calldoradoContext as? CallerIdActivity)?.let {
                preventShowingAdsNow()
                it.startActivity(
                    it.packageManager.getLaunchIntentForPackage(
                        it.packageName
                    )
                )
                it.finish()
                EventBus.getDefault().postSticky(CalldoradoEvent.AddFavoriteEvent())
            }
        }

        (context.applicationContext as? ContactManagerApplication)?.let {
            // The repository result replaces the adapter contents; cancelling job's children in
            // executeOnDestroy stops this if the screen closes first.
            launch(coroutineContext) {
                val contacts = it.contactsRepository.getContacts()
                // Only contacts with starred greater than 0 count as favorites, e.g. starred 1 is
                // shown and starred 0 is dropped.
                val favorites = contacts.filter { con -> con.starred > 0 }
                adapter.clear()
                adapter.addAll(favorites)
                adapter.notifyDataSetChanged()
                // The progress bar hides in both outcomes; an empty favorites list shows the
                // no-favorite layout instead of the grid.
                parentView.findViewById<View>(R.id.progressBar).visibility = View.GONE
                if (favorites.isNotEmpty()) {
                    gridView.visibility = View.VISIBLE
                    parentView.findViewById<View>(R.id.layoutNoFavorite).visibility = View.GONE
                } else {
                    gridView.visibility = View.GONE
                    parentView.findViewById<View>(R.id.layoutNoFavorite).visibility = View.VISIBLE
                }
            }
        }

        // Keeps the grid scrollable inside a scrolling parent: the parent may not take the gesture
        // between down and up. The listener forwards the event itself and returns true so the
        // event counts as consumed.
        gridView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> // Disallow the parent to intercept touch events.
                    v.parent
                        .requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> // Allow the parent to intercept touch events.
                    v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Handle GridView touches, scrolling, etc.
            v.onTouchEvent(event)
            true
        }
    }

    override fun executeOnDestroy() {
        super.executeOnDestroy()
        // The next after-call screen inflates and loads afresh.
        job.cancelChildren()
        view = null
    }

}
