/*
 * Serializer that converts billing periods by integer id, handing the adapter every enum constant.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object BillingPeriodEnumNetSerializer :
    EnumByIntValueAdapter<BillingPeriodEnumNet>(BillingPeriodEnumNet.values())
