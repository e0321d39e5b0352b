/*
 * Subscription status codes, each constant carrying a fixed Int id required by EnumIntValue.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

/**
 * Serialization goes through StatusTypeEnumNetSerializer instead of the default name-based enum
 * serializer.
 */
@Serializable(with = StatusTypeEnumNetSerializer::class)
enum class StatusTypeEnumNet(override val id: Int): EnumIntValue {
    //Активна
    ACTIVE(1),

    //Не активна
    INACTIVE(2),

    //Закрыта
    CANCELED(3),

    //Приостановлена
    SUSPENDED(4),

    //В ожидании
    AWAITING(5),

    //Доступно
    AVAILABLE(6)
}
