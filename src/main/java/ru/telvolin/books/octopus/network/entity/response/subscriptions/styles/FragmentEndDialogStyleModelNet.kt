/*
 * Pairs optional light and dark text styles, and either key may be absent when decoded because it
 * defaults to null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.styles

import kotlinx.serialization.Serializable

@Serializable
class FragmentEndDialogStyleModelNet(
    val light: FragmentEndDialogTextStyleNet? = null,
    val dark: FragmentEndDialogTextStyleNet? = null
)
