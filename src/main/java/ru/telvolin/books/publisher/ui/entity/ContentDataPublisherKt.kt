/*
 * Exposes shared placeholder icon and cover entities as top-level values, compiled into a JVM
 * class named ContentDataPublisherKt.
 */
@file:JvmName("ContentDataPublisherKt")

package ru.telvolin.books.publisher.ui.entity

import ru.telvolin.books.ui.compose.entity.card.ResultCoverUIEntity
import ru.telvolin.books.ui.compose.entity.card.ResultIconUIEntity

val listIconPlaceholder: ResultIconUIEntity = ResultIconUIEntity.Placeholder
val listCoverPlaceholder: ResultCoverUIEntity = ResultCoverUIEntity.Placeholder
