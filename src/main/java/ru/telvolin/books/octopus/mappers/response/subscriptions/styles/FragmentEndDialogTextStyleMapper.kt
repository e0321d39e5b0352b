/*
 * Maps the network dialog text style into its shared model. A missing text color makes the whole
 * result null, so callers must handle null.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.styles

import ru.telvolin.books.octopus.entity.response.subscriptions.styles.FragmentEndDialogTextStyleKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.styles.FragmentEndDialogTextStyleNet

fun FragmentEndDialogTextStyleNet.toKmm(): FragmentEndDialogTextStyleKmm? {
    return FragmentEndDialogTextStyleKmm(
        textColor = this.textColor ?: return null
    )
}
