package com.dp.contact_manager.data.model

import java.io.Serializable

data class Group(
    var id: Long?,
    var title: String,
    var contactsCount: Int = 0,
) : Serializable{

    /**
     * Postfix increment returns the count before one is added.
     */
    fun addContact() = contactsCount++

    // Ids from 10000 upwards mark private secret groups
    fun isPrivateSecretGroup() = (id ?: 0L) >= 10000L

}
