/*
 * Pairs an optional numeric id with a required icon name from the enum.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

data class IconKmm(
    val id: Int?,
    val name: IconNameEnumKmm
)
