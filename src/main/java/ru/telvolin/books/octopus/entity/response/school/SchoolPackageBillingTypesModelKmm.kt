/*
 * Wraps a list of school billing type items in a single immutable response value.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolPackageBillingTypesModelKmm(
    val billingTypes: List<SchoolBillingTypeItemModelKmm>,
)
