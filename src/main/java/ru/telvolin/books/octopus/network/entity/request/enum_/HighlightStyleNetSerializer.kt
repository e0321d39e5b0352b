/*
 * Serializer object for HighlightStyleNet, built by passing every constant to
 * EnumByIntValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object HighlightStyleNetSerializer : EnumByIntValueAdapter<HighlightStyleNet>(HighlightStyleNet.values())
