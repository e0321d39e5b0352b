/*
 * Reads reader and translator lists off a MultiCardModel by its subtype: only AudioBook yields
 * readers, while AudioBook, TextBook and Comics yield translators, and the other kinds give null.
 */
@file:JvmName("MultiCardModelKt")

package ru.telvolin.books.entity.pojo.multicard

import ru.telvolin.books.entity.pojo.author.BasePersonModel

/**
 * The when has no else branch, so adding a subtype stops this from compiling until it is handled
 * here.
 */
public fun MultiCardModel.getReaders(): List<BasePersonModel>? = when (this) {
    is MultiCardModel.Pressa -> null
    is MultiCardModel.AudioBook -> readers
    is MultiCardModel.Summary -> null
    is MultiCardModel.TextBook -> null
    is MultiCardModel.Comics -> null
}

public fun MultiCardModel.getTranslators(): List<BasePersonModel>? = when (this) {
    is MultiCardModel.Pressa -> null
    is MultiCardModel.AudioBook -> translators
    is MultiCardModel.Summary -> null
    is MultiCardModel.TextBook -> translators
    is MultiCardModel.Comics -> translators
}
