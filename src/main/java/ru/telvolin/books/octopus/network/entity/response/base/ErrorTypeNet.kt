/*
 * Three error categories, AUTH, NETWORK and BACKEND, carrying no extra data.
 */
package ru.telvolin.books.octopus.network.entity.response.base

enum class ErrorTypeNet {
    AUTH,
    NETWORK,
    BACKEND
}
