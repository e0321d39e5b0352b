/*
 * Holds a button's background and text colour strings, each null when the response omits it.
 */
package ru.telvolin.books.octopus.network.entity.response.base.baseButtons

import kotlinx.serialization.Serializable

@Serializable
public class BaseButtonColorNet(
    public val backgroundColor: String? = null,
    public val textColor: String? = null
)
