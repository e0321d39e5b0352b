/*
 * Serializer for SearchSortOrderNet, given every constant and so all three ids.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object SearchSortOrderNetSerializer : EnumByIntValueAdapter<SearchSortOrderNet>(SearchSortOrderNet.values())
