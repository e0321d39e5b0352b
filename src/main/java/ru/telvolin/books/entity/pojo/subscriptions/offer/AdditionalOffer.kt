/*
 * Serializable holder of three strings, each defaulting to empty; termTitle stays private.
 */
package ru.telvolin.books.entity.pojo.subscriptions.offer

import java.io.Serializable

data class AdditionalOffer(
    val term: String = "",
    val termText: String = "",
    private val termTitle: String = "",
) : Serializable
