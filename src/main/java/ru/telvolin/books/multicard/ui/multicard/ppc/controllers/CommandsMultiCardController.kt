package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.multicard.MultiCardModel

/**
 * The first match wins on duplicate ids. Null if nothing matches or the list is empty.
 */
internal fun Int.getContent(response: List<MultiCardModel>): MultiCardModel? =
    response.firstOrNull { multiCardModel -> multiCardModel.id == this }
