/*
 * Maps a network dialog text block to its Kmm form, pairing the raw text with styles converted by
 * the styles toKmm.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.fragmentEndDialog

import ru.telvolin.books.octopus.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogTextKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.styles.toKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogTextNet

fun FragmentEndDialogTextNet.toKmm(): FragmentEndDialogTextKmm? {

    // Both parts are required, so a missing text or styles value yields null instead of a partial
    // text.
    val text = this.text ?: return null
    val styles = this.styles?.toKmm() ?: return null

    return FragmentEndDialogTextKmm(
        text = text,
        styles = styles
    )
}
