/*
 * Informational notice with a title, message and type, each nullable and null by default.
 */
package ru.telvolin.books.octopus.entity.response.base

class BaseInformationKmm(
    val title: String? = null,
    val message: String? = null,
    val type: String? = null
)
