/*
 * Extensions for LiveData: one-shot observation, and exposing a mutable holder as read-only
 * LiveData.
 */
package com.dp.contact_manager.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Null values are passed on but keep the observer attached.
            if (t != null)
                removeObserver(this)
        }
    })
}

/**
 * This upcasts only, so callers see a read-only type.
 */
fun <T> MutableLiveData<T?>.toLiveData() = this as LiveData<T?>
