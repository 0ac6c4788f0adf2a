/*
 * A contact's company and job position, empty only when both strings are.
 */
package com.dp.contact_manager.data.model

data class Organization(
    var company: String,
    var jobPosition: String
) {
    fun isEmpty() = company.isEmpty() && jobPosition.isEmpty()

    fun isNotEmpty() = !isEmpty()
}
