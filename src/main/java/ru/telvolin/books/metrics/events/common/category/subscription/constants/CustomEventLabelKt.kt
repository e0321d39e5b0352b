/*
 * Extension that turns any String into a CustomEventLabel with exactly that text.
 */
@file:JvmName("CustomEventLabelKt")

package ru.telvolin.books.metrics.events.common.category.subscription.constants

fun String.toEventLabel() = CustomEventLabel(this)
