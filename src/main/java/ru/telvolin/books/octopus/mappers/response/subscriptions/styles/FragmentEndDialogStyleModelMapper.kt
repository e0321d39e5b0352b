/*
 * Converts the network end-of-fragment dialog style into its shared model, or returns null when
 * either theme variant is missing.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.styles

import ru.telvolin.books.octopus.entity.response.subscriptions.styles.FragmentEndDialogStyleModelKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.styles.FragmentEndDialogStyleModelNet

fun FragmentEndDialogStyleModelNet.toKmm(): FragmentEndDialogStyleModelKmm? {
    // Each `return null` in the arguments leaves the whole function before the model is built,
    // including when a variant's own toKmm gives null.
    return FragmentEndDialogStyleModelKmm(
        light = this.light?.toKmm() ?: return null,
        dark = this.dark?.toKmm() ?: return null
    )
}
