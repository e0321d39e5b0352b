/*
 * Serializable model of an optional boolean result that defaults to null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
data class ResultModelNet(
    val result: Boolean? = null,
)
