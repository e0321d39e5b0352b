/*
 * Serializable status record pairing a StatusTypeEnum kind with its description and text.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

data class Status(
    val description: String,
    val id: StatusTypeEnum,
    val text: String,
) : Serializable
