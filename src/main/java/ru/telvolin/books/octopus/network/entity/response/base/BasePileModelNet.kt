/*
 * Serializable id and name pair; either field may be missing and then defaults to null.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
public class BasePileModelNet(
    public val id: Int? = null,
    public val name: String? = null,
)
