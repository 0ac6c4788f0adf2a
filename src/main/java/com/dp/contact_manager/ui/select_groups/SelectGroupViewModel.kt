package com.dp.contact_manager.ui.select_groups

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.repository.GroupRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectGroupViewModel @Inject constructor(
    private val groupRepository: GroupRepository
) : ViewModel() {
    /**
     * Starts without a value, so observers are first called with the groups the repository query
     * posts.
     */
    val groupsLiveData = MutableLiveData<List<GroupEntity>>()

    fun onCreated() {
        viewModelScope.launch {
            // postValue is used because the value may be set off the main thread; observers
            // receive it on the main thread.
            groupsLiveData.postValue(groupRepository.allGroups())
        }
    }
}
