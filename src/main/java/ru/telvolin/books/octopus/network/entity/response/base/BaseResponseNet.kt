/*
 * Generic serializable envelope holding a payload of type T plus information and error parts, each
 * null when missing.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
public class BaseResponseNet<T>(
    public val data: T? = null,
    public val information: BaseInformationNet? = null,
    public val error: BaseErrorNet? = null,
)
