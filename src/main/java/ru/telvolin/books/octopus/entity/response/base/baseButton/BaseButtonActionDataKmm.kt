/*
 * Optional purchase details for a button action; both fields default to null.
 */
package ru.telvolin.books.octopus.entity.response.base.baseButton

class BaseButtonActionDataKmm(
    val price: Double? = null,
    val inAppProductId: String? = null
)
