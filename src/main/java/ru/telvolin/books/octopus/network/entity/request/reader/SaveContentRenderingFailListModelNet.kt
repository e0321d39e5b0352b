/*
 * Request body that bundles several rendering failure records into one serialized items list.
 */
package ru.telvolin.books.octopus.network.entity.request.reader

import kotlinx.serialization.Serializable

@Serializable
class SaveContentRenderingFailListModelNet(
    val items: List<SaveContentRenderingFailModelNet>
)
