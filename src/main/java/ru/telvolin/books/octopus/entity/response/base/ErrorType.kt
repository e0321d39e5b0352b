/*
 * The three categories an error can fall into: auth, network or backend.
 */
package ru.telvolin.books.octopus.entity.response.base

enum class ErrorType {
    AUTH,
    NETWORK,
    BACKEND
}
