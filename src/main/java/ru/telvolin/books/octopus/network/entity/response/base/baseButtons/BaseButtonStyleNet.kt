/*
 * Pairs the button colours for light and dark themes, either of which may be null.
 */
package ru.telvolin.books.octopus.network.entity.response.base.baseButtons

import kotlinx.serialization.Serializable

@Serializable
public class BaseButtonStyleNet(
    public val light: BaseButtonColorNet? = null,
    public val dark: BaseButtonColorNet? = null
)
