/*
 * Pairs a failure with a status code that may be null.
 */
package ru.telvolin.books.octopus.network.tools

public class StatusErrorNet(
    public val statusCode: Int?,
    public val error: Throwable
)
