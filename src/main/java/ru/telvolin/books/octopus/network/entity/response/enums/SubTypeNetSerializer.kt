/*
 * Serializer used by ContentSubTypeNet, built from all three of its constants.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object SubTypeNetSerializer : EnumByIntValueAdapter<ContentSubTypeNet>(ContentSubTypeNet.values())
