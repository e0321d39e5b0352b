/*
 * Wraps one text colour as a plain String that is not validated here.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.styles

public data class FragmentEndDialogTextStyleKmm(
    val textColor: String,
)
