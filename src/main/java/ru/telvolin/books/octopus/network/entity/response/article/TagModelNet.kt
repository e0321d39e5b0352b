/*
 * Kotlinx-serializable holder for one optional name, which becomes null when the field is missing.
 */
package ru.telvolin.books.octopus.network.entity.response.article

import kotlinx.serialization.Serializable

@Serializable
class TagModelNet(val name: String? = null)
