/*
 * A minimal IdHolder that carries only the id of a purchased content item.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.IdHolder

class PurchasedContent(
    override val id: Int,
) : IdHolder
