package com.dp.contact_manager.ui.edit_photo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dp.contact_manager.ui.brightness.BrightnessFragment
import com.dp.contact_manager.ui.filter.FilterFragment

class EditPhotoAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    val fragmentLists = mutableListOf<Fragment>()

    init {
        // The add order sets the page positions, which the activity's tab titles depend on.
        fragmentLists.add(FilterFragment())
        fragmentLists.add(BrightnessFragment())
    }

    override fun getItemCount(): Int {
        return fragmentLists.size
    }

    /**
     * Returns a new fragment of the class built in init for the position, as the pager may ask
     * again for a position whose earlier fragment it removed or restored.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentLists[position].javaClass.getDeclaredConstructor().newInstance()
    }

}
