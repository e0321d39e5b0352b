/*
 * Translates the app-side compilation sort order into its network counterpart with the same
 * constant name.
 */
package ru.telvolin.books.octopus.mappers.request.enum_

import ru.telvolin.books.octopus.entity.request.enum_.CompilationSortOrderKmm
import ru.telvolin.books.octopus.network.entity.request.enum_.CompilationSortOrderNet

internal fun CompilationSortOrderKmm.toNet(): CompilationSortOrderNet {
    // The when covers both constants with no else, so a new constant must be mapped before this
    // compiles.
    return when (this) {
        CompilationSortOrderKmm.ACTIVITY -> CompilationSortOrderNet.ACTIVITY
        CompilationSortOrderKmm.NAME -> CompilationSortOrderNet.NAME
    }
}
