/*
 * Carries one optional text colour string, which decodes to null when the key is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.styles

import kotlinx.serialization.Serializable

@Serializable
class FragmentEndDialogTextStyleNet(
    val textColor: String? = null
)
