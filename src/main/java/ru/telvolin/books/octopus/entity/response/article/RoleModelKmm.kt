/*
 * Wraps a single role name that defaults to an empty string.
 */
package ru.telvolin.books.octopus.entity.response.article

class RoleModelKmm(
    val name: String = ""
)
