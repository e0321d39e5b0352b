/*
 * Pairs a dialog text string with its style model, and both fields are required.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.fragmentEndDialog

import ru.telvolin.books.octopus.entity.response.subscriptions.styles.FragmentEndDialogStyleModelKmm

data class FragmentEndDialogTextKmm(
    val text: String,
    val styles: FragmentEndDialogStyleModelKmm
)
