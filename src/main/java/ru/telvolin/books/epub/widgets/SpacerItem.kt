package ru.telvolin.books.epub.widgets

import androidx.annotation.DrawableRes

/** Объект интерфейса для работы с компонентом.
 * @param res Drawable-ресурс [DrawableRes]
 * @param onClick Обработчик нажатия
 * */
internal data class SpacerItem(
    @DrawableRes
    val res: Int,
    val onClick: () -> Unit,
)
