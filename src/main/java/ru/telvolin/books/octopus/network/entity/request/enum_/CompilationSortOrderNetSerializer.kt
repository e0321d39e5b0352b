/*
 * Serializer object for CompilationSortOrderNet, built by passing every constant to
 * EnumByIntValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object CompilationSortOrderNetSerializer : EnumByIntValueAdapter<CompilationSortOrderNet>(
        CompilationSortOrderNet.values()
)
