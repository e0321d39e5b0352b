/*
 * Describes one response button: its label, an action with its data, and per-theme style; every
 * field falls back to null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.base.baseButtons

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.ButtonActionNet
import ru.telvolin.books.octopus.network.entity.response.enums.ButtonActionNetSerializer

/**
 * The action field is decoded through ButtonActionNetSerializer rather than the type's default
 * serializer.
 */
@Serializable
public class BaseButtonNet(
    public val text: String? = null,
    @Serializable(with = ButtonActionNetSerializer::class)
    public val action: ButtonActionNet? = null,
    public val actionData: BaseButtonActionDataNet? = null,
    public val style: BaseButtonStyleNet? = null
)
