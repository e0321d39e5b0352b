/*
 * A serializable class with no properties, so it encodes as an empty object.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
class EmptyObj
