/*
 * Maps divination response objects from the Octopus layer to app models, converting nested books,
 * authors and image URLs along the way.
 */
package ru.telvolin.books.interactors.divination

import ru.telvolin.books.entity.pojo.DivinationQuotation
import ru.telvolin.books.entity.pojo.divination.DivinationBookModel
import ru.telvolin.books.entity.pojo.divination.DivinationQuotationBooksList
import ru.telvolin.books.octopus.entity.response.divination.DivinationBookModelKmm
import ru.telvolin.books.octopus.entity.response.divination.DivinationQuotationBooksListKmm
import ru.telvolin.books.octopus.entity.response.divination.DivinationQuotationKmm
import ru.telvolin.books.source.octopus.mappers.toAppData as toAppDataBase

/**
 * Each book is mapped with DivinationBookModelKmm.toAppData, and an empty list maps to an empty
 * list.
 */
fun DivinationQuotationBooksListKmm.toAppData() =
  DivinationQuotationBooksList(
    title = title,
    description = description,
    buttonText = buttonText,
    isNewYearTheme = isNewYearTheme,
    books = books.map { it.toAppData() },
  )

/**
 * Authors go through the shared converter imported as toAppDataBase, an alias that keeps it apart
 * from this file's toAppData overloads.
 */
fun DivinationQuotationKmm.toAppData() =
  DivinationQuotation(
    id = id,
    bookId = bookId,
    quotation = quotation,
    bookTitle = bookTitle,
    isNewYearTheme = isNewYearTheme,
    authors = authors.map { it.toAppDataBase() },
  )

fun DivinationBookModelKmm.toAppData() =
  DivinationBookModel(
    bookId = bookId,
    imageUrl = imageUrl.toAppDataBase(),
  )
