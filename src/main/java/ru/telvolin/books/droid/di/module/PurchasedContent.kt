package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.IdHolder

/**
 * A minimal IdHolder that only carries an id.
 */
private class PurchasedContent(
    private val id: Int,
) : IdHolder {
    override fun getId(): Int = id
}
