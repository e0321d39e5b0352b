/*
 * Serializer object for NotesSortOrderNet, built by passing every constant to
 * EnumByIntValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object NotesSortOrderNetSerializer : EnumByIntValueAdapter<NotesSortOrderNet>(NotesSortOrderNet.values())
