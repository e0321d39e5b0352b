/*
 * Billing periods are exchanged as integer ids 1 to 5 through a custom serializer, not by constant
 * names.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = BillingPeriodEnumNetSerializer::class)
enum class BillingPeriodEnumNet(override val id: Int) : EnumIntValue {
    DAY(1), WEEK(2), MONTH(3), QUARTER(4), YEAR(5)
}
