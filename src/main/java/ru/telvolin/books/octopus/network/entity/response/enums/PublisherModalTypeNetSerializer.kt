/*
 * Serializer for PublisherModalTypeNet, constructed from the full list of its enum constants.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object PublisherModalTypeNetSerializer : EnumByIntValueAdapter<PublisherModalTypeNet>(PublisherModalTypeNet.values())
