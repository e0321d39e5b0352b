/*
 * Models the loading state of multi-card buttons: Loading carries no data and sets isLoading,
 * while Loaded always carries non-null button data.
 */
package ru.telvolin.books.multicard.entity.extension

import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel

sealed class ButtonsState(
    val isLoading: Boolean,
    val data: MultiCardButtonsListModel?,
) {

    class Loaded(
        data: MultiCardButtonsListModel,
    ) : ButtonsState(
        isLoading = false,
        data = data,
    )

    data object Loading : ButtonsState(
        isLoading = true,
        data = null,
    )
}
