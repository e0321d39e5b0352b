/*
 * Enumerates the two reading states, READ and DONE, with no attached id.
 */
package ru.telvolin.books.octopus.entity.response.enums

enum class ClientReadTypeKmm {
    READ,

    DONE
}
