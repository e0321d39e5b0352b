/*
 * Module-internal serializer for UpdateDataTypeNet, built by handing every enum constant of that
 * type to EnumByStringValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.response.updates

import ru.telvolin.books.octopus.network.tools.EnumByStringValueAdapter

internal object ContentTypeNetSerializer : EnumByStringValueAdapter<UpdateDataTypeNet>(UpdateDataTypeNet.values())
