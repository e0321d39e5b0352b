/*
 * Serializable value holding display text, an OptionTypeEnum type and an icon count.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

data class Terms(
    val text: String,
    val type: OptionTypeEnum,
    val iconsCount: Int,
) : Serializable
