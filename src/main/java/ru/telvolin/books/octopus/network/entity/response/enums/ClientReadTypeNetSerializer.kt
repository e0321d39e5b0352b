/*
 * Binds ClientReadTypeNet to the shared integer-id adapter, giving it every constant.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

internal object ClientReadTypeNetSerializer : EnumByIntValueAdapter<ClientReadTypeNet>(ClientReadTypeNet.values())
