/*
 * Treats two model lists as equal when their id sequences match in order and length.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.multicard.MultiCardModel

private val MultiCardIdsEqual: (List<MultiCardModel>, List<MultiCardModel>) -> Boolean =
    { old, new ->
        old.map { it.id } == new.map { it.id }
    }
