/*
 * Immutable billing-type entry whose contentId may be null while id and name are required.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolBillingTypeItemModelKmm(val contentId: String?, val id: Int, val name: String)
