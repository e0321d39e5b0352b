/*
 * Serializable billing item; each field is nullable and defaults to null when absent from the
 * input.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolBillingTypeItemModelNet(
    public val contentId: String? = null,
    public val id: Int? = null,
    public val name: String? = null
){

}
