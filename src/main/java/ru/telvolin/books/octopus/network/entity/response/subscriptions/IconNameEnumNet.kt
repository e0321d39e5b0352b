package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumStringValue

/**
 * Название иконки.
 *
 * @property id ИД.
 */
@Serializable(with = IconNameNetSerializer::class)
enum class IconNameEnumNet(override val id: String) : EnumStringValue {

    /**
     * Выполнено.
     */
    DONE("done"),

    /**
     * Предупреждение.
     */
    WARNING("warning"),

    /**
     * Ошибка.
     */
    ERROR("error"),

    /**
     * Информация.
     */
    INFO("info")
}
