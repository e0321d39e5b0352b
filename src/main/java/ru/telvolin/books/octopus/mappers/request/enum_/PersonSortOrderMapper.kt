/*
 * Translates the app-side person sort order into the network enum by matching constant names.
 */
package ru.telvolin.books.octopus.mappers.request.enum_

import ru.telvolin.books.octopus.entity.request.enum_.PersonSortOrderKmm
import ru.telvolin.books.octopus.network.entity.request.enum_.PersonSortOrderNet

internal fun PersonSortOrderKmm.toNet(): PersonSortOrderNet {
    // Both constants are covered with no else, so a new Kmm value must be mapped here.
    return when (this) {
        PersonSortOrderKmm.UPDATED -> PersonSortOrderNet.UPDATED
        PersonSortOrderKmm.NAME -> PersonSortOrderNet.NAME
    }
}
