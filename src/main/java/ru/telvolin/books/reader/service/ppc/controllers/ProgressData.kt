/*
 * Values of one progress event; isReversed is true for a leftward position.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.reader.ui.widgets.settings.ProgressType

data class ProgressData(
    val percent: Int,
    val currentPage: Int,
    val pageCount: Int,
    val currentProgressType: ProgressType,
    val isReversed: Boolean
)
