/*
 * Pairs one dialog text string with its optional style.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.fragmentEndDialog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.subscriptions.styles.FragmentEndDialogStyleModelNet

/**
 * The JSON key "style" fills the styles property, and absent keys leave null.
 */
@Serializable
class FragmentEndDialogTextNet(
    val text: String? = null,
    @SerialName("style")
    val styles: FragmentEndDialogStyleModelNet? = null
)
