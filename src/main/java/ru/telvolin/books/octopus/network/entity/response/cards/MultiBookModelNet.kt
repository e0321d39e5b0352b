/*
 * Wraps the list of entries and an adult flag; missing keys decode as null.
 */
package ru.telvolin.books.octopus.network.entity.response.cards

import kotlinx.serialization.Serializable

@Serializable
internal class MultiBookModelNet(val items: List<MultiBookItemModelNet>? = null, val isAdult: Boolean? = null)
