/*
 * Holds three StatusErrors; only the refresh step's error may be null.
 */
package ru.telvolin.books.octopus.entity

class RefreshError(
        val initRequestError: StatusError,
        val refreshError: StatusError?,
        val afterRefreshRequestError: StatusError
)
