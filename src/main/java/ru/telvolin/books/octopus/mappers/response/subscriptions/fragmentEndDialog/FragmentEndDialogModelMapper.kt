/*
 * Converts a network end-of-fragment dialog into its Kmm model, mapping each nested field through
 * its own toKmm and dropping the whole dialog when a required part is absent.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.fragmentEndDialog

import ru.telvolin.books.octopus.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogModelKmm
import ru.telvolin.books.octopus.mappers.response.base.baseButton.toKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogModelNet

fun FragmentEndDialogModelNet.toKmm(): FragmentEndDialogModelKmm? {

    // Title and main button are required: a null field, or a null result from its mapping, returns
    // null, while subtitle, additional text and second button just stay null.
    val modalTitle = this.modalTitle?.toKmm() ?: return null
    val modalSubTitle = this.modalSubTitle?.toKmm()
    val additionalText = this.additionalText?.toKmm()
    val mainButton = this.mainButton?.toKmm() ?: return null
    val additionalButton = this.additionalButton?.toKmm()

    return FragmentEndDialogModelKmm(
        modalTitle = modalTitle,
        modalSubTitle = modalSubTitle,
        additionalText = additionalText,
        mainButton = mainButton,
        additionalButton = additionalButton
    )
}
