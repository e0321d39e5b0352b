/*
 * Holds one serializable name and value string pair used as a metadata entry in feedback requests.
 */
package ru.telvolin.books.octopus.network.entity.request.feedback

import kotlinx.serialization.Serializable

@Serializable
class MetadataItemNet(val name: String, val value: String)
