/*
 * Serializer for SaveClientReadTypeNet, constructed from all three constants, NONE included.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object SaveClientReadTypeNetSerializer : EnumByIntValueAdapter<SaveClientReadTypeNet>(SaveClientReadTypeNet.values())
