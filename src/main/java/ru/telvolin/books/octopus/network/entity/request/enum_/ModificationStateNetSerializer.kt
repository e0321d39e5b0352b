/*
 * Serializer object for ModificationStateNet, built by passing every constant to
 * EnumByIntValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object ModificationStateNetSerializer : EnumByIntValueAdapter<ModificationStateNet>(ModificationStateNet.values())
