/*
 * Shared contract for reader controllers, each started through the suspending create.
 */
package ru.telvolin.books.reader.service.ppc.controllers

interface ComicsController {
    suspend fun create()
}
