/*
 * Serializer for StatusTypeEnumNet, built on EnumByIntValueAdapter from the full array of its
 * constants.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object StatusTypeEnumNetSerializer : EnumByIntValueAdapter<StatusTypeEnumNet>(StatusTypeEnumNet.values())
