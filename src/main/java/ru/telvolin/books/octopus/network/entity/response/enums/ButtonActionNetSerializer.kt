/*
 * Serializer for ButtonActionNet, built by giving the string-value adapter base every enum
 * constant.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByStringValueAdapter

object ButtonActionNetSerializer : EnumByStringValueAdapter<ButtonActionNet>(ButtonActionNet.values())
