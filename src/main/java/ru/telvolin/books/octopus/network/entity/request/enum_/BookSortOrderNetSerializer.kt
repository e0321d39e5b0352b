/*
 * Serializer object for BookSortOrderNet, built by passing every constant to
 * EnumByIntValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object BookSortOrderNetSerializer : EnumByIntValueAdapter<BookSortOrderNet>(BookSortOrderNet.values())
