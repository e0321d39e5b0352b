/*
 * Serializer for ContentTypeNet, built from the array of all its constants.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object ContentTypeNetSerializer : EnumByIntValueAdapter<ContentTypeNet>(ContentTypeNet.values())
