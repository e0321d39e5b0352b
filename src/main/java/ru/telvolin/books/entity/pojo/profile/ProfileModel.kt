/*
 * Immutable profile record pairing a numeric msisdn with alias and avatar strings.
 */
package ru.telvolin.books.entity.pojo.profile

data class ProfileModel(
    val msisdn: Long,
    val alias: String,
    val avatar: String
)
