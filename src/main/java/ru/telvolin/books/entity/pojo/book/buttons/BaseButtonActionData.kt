/*
 * Optional price and in-app product id carried by a button.
 */
package ru.telvolin.books.entity.pojo.book.buttons

import java.io.Serializable

class BaseButtonActionData(
    val price: Double?,
    val inAppProductId: String?
) : Serializable
