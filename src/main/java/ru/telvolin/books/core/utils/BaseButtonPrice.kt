package ru.telvolin.books.core.utils

import ru.telvolin.books.entity.pojo.book.buttons.BaseButton
import ru.telvolin.books.entity.pojo.subscriptions.PriceHolder
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder

/**
 * The price a purchase button carries in its action data, or null when the button has none.
 */
val BaseButton.price: PriceValueHolder?
    get() = actionData?.price?.let { PriceHolder(it.toFloat()) }
