package ru.telvolin.books.octopus.network.entity.response.subscriptions

import ru.telvolin.books.octopus.network.tools.EnumByStringValueAdapter

/**
 * Сериализатор [IconNameEnumNet].
 */
internal object IconNameNetSerializer : EnumByStringValueAdapter<IconNameEnumNet>(IconNameEnumNet.values())
