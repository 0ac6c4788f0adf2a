/*
 * Holds only a group id, so equality compares that id alone.
 */
package com.dp.contact_manager.data.model

data class GroupButton(
    val groupId: Long
)
