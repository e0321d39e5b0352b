/*
 * Translates the app-side book sort order into the network sort order, pairing each constant with
 * its same-named counterpart.
 */
package ru.telvolin.books.octopus.mappers.request.enum_

import ru.telvolin.books.octopus.entity.request.enum_.BookSortOrderKmm
import ru.telvolin.books.octopus.network.entity.request.enum_.BookSortOrderNet

internal fun BookSortOrderKmm.toNet(): BookSortOrderNet {
    // Because this when is an expression with no else branch, adding a BookSortOrderKmm constant
    // stops compilation until it is mapped here.
    return when (this) {
        BookSortOrderKmm.CREATED -> BookSortOrderNet.CREATED
        BookSortOrderKmm.NAME -> BookSortOrderNet.NAME
        BookSortOrderKmm.RATING -> BookSortOrderNet.RATING
        BookSortOrderKmm.ACTIVITY -> BookSortOrderNet.ACTIVITY
    }
}
