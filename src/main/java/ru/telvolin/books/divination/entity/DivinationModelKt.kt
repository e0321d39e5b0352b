/*
 * Converts a server quotation into the Data variant of DivinationModelUi.
 */
@file:JvmName("DivinationModelKt")

package ru.telvolin.books.divination.entity

import ru.telvolin.books.entity.pojo.DivinationQuotation

internal fun DivinationQuotation.toUi(): DivinationModel = DivinationModelUi.Data(
    quote = quotation,
    name = bookTitle,
    author = authors.firstOrNull().let { it?.title ?: "" },
    isNewYearTheme = isNewYearTheme,
)
