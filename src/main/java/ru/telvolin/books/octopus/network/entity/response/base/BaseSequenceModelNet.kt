/*
 * Serializable id and name pair with the same shape as the pile model; both fields default to
 * null.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
public class BaseSequenceModelNet(
    public val id: Int? = null,
    public val name: String? = null,
)
