/*
 * Lists the billing types, each tied to a fixed integer id exposed through EnumIntValue.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

/**
 * Encoding and decoding go through BillingTypeEnumNetSerializer instead of the default serializer,
 * which works by constant names.
 */
@Serializable(with = BillingTypeEnumNetSerializer::class)
enum class BillingTypeEnumNet(
    override val id: Int
): EnumIntValue {
    ACCOUNT(1),
    CARD(2),
    APPLE_PAY(3),
    GOOGLE_PAY(4),
    FREE(5),
}
