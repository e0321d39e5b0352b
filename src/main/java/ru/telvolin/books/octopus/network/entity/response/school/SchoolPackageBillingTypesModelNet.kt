package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

/**
 * Тариф пакетного продукта.
 *
 * Пример:
 * ```
 * {
 *   "billingTypes": [
 *     {...},
 *     {...}
 *   ]
 * }
 * ```
 */
@Serializable
class SchoolPackageBillingTypesModelNet(
    val billingTypes: List<SchoolBillingTypeItemModelNet> = emptyList()
)
