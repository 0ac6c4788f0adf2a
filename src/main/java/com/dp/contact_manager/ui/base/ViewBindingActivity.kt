/*
 * Base activity that inflates a subclass-supplied view binding, sets its root as the content view,
 * and hands control to onViewCreated once setup is done. Subclasses opt into EventBus
 * registration, an options menu and a slide-out finish animation by overriding the open flags.
 * onCreate reads the flags, and onDestroy reads the EventBus flag again to unregister. The binding
 * is held only between onCreate and onDestroy.
 */
package com.dp.contact_manager.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.viewbinding.ViewBinding
import com.dp.contact_manager.util.overrideFinishWithSlideOutRightAnimation
import org.greenrobot.eventbus.EventBus

abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity(), MenuProvider {

    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    protected val binding get() = _binding as VB

    protected abstract val getBindingInflater: (LayoutInflater) -> VB

    protected abstract fun onViewCreated(savedInstanceState: Bundle?)

    protected open val shouldFinishWithAnimation = true

    protected open val shouldRegisterEventBus = false

    @MenuRes
    protected open val menuResourceId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(this)
        val binding = getBindingInflater.invoke(inflater)

        this._binding = binding
        setContentView(binding.root)

        // Registration happens before onViewCreated, so subclass setup can already receive events;
        // onDestroy unregisters under the same flag, so the flag must stay fixed for the
        // activity's lifetime.
        if (shouldRegisterEventBus) EventBus.getDefault().register(this)
        addMenuIfNeeded()
        onViewCreated(savedInstanceState)
    }

    private fun addMenuIfNeeded() {
        // 0 means no menu; the provider is added only when a resource is set, so onCreateMenu
        // never inflates id 0.
        if (menuResourceId == 0) return
        addMenuProvider(this)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Every menu item is reported as handled.
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(menuResourceId, menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        this._binding = null
        if (shouldRegisterEventBus) EventBus.getDefault().unregister(this)
    }

    fun markActivityFullScreen() {
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    protected fun showToolbarBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled by showToolbarBackButton arrives as android.R.id.home and is routed
        // to back handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish() on every finish while the flag is true.
        if (shouldFinishWithAnimation) overrideFinishWithSlideOutRightAnimation()
    }
}
