/*
 * Wraps a ready string in TextModel.DynamicText, which asString returns unchanged.
 */
@file:JvmName("TextModelKt")

package ru.telvolin.books.entity.pojo

fun String.toTextModel() = TextModel.DynamicText(this)
