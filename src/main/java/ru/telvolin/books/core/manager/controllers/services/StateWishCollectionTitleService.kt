/*
 * Extends the add/remove state contract with an add that also takes an optional collection title
 * and filter flag; its toggle helper forwards these only when adding.
 */
package ru.telvolin.books.core.manager.controllers.services

import ru.telvolin.books.entity.pojo.StateInput
import ru.telvolin.books.entity.pojo.TextModel

interface StateWishCollectionTitleService<INPUT : StateInput> : StateService<INPUT> {

    fun add(
        input: INPUT,
        collectionTitle: TextModel?,
        isFilter: Boolean?,
    )
}

fun <INPUT : StateInput> StateWishCollectionTitleService<INPUT>.changeState(
    input: INPUT,
    isAdd: Boolean,
    collectionTitle: TextModel? = null,
    isFilter: Boolean? = null,
) {
    if (isAdd) {
        add(input, collectionTitle, isFilter)
    } else {
        remove(input)
    }
}
