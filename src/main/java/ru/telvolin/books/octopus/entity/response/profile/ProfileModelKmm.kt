/*
 * Immutable profile value with a numeric msisdn plus alias and avatar strings.
 */
package ru.telvolin.books.octopus.entity.response.profile

data class ProfileModelKmm(
    val msisdn: Long,
    val alias: String,
    val avatar: String
)
