/*
 * Wraps a single kids-mode flag so kotlinx.serialization can encode it as a request.
 */
package ru.telvolin.books.octopus.network.entity.request.kids

import kotlinx.serialization.Serializable

@Serializable
class SaveKidsModeModelNet(val isKidsMode: Boolean)
