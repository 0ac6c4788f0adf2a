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
     * Returns the instance built in init rather than a new fragment, so each position maps to one
     * fragment for the adapter's lifetime.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentLists[position]
    }
}
