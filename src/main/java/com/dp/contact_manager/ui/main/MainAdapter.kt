package com.dp.contact_manager.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dp.contact_manager.ui.contact.ContactsFragment
import com.dp.contact_manager.ui.favorite.FavoriteFragment
import com.dp.contact_manager.ui.groups.GroupsFragment

/**
 * Holds the three main tabs in fixed order: favorites at 0, contacts at 1, groups at 2.
 */
class MainAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    val fragmentLists: MutableList<Fragment> = mutableListOf()

    init {
        fragmentLists.add(FavoriteFragment())
        fragmentLists.add(ContactsFragment())
        fragmentLists.add(GroupsFragment())
    }

    override fun getItemCount(): Int = fragmentLists.size

    /**
     * Returns a new fragment of the class built in init for the position, as the pager may ask
     * again for a position whose earlier fragment it removed or restored.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentLists[position].javaClass.getDeclaredConstructor().newInstance()
    }
}
