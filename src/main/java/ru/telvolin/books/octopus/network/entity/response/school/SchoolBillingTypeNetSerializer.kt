/*
 * Serializer named by SchoolBillingTypeNet, which passes every enum constant to
 * EnumByIntValueAdapter.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object SchoolBillingTypeNetSerializer : EnumByIntValueAdapter<SchoolBillingTypeNet>(SchoolBillingTypeNet.values())
