/*
 * Generic response envelope holding a payload of type T, optional information and an optional
 * error, all null by default.
 */
package ru.telvolin.books.octopus.entity.response.base

class BaseResponseKmm<T>(
    val data: T? = null,
    val information: BaseInformationKmm? = null,
    val error: BaseErrorKmm? = null
)
