/*
 * Serializer for BillingTypeEnumNet, built from every constant of the enum via values().
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object BillingTypeEnumNetSerializer : EnumByIntValueAdapter<BillingTypeEnumNet>(BillingTypeEnumNet.values())
