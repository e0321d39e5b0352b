/*
 * Pairs an IconItem with the IconBlockType of its block.
 */
package ru.telvolin.books.ui.compose.entity

data class IconItemWithType(val iconBlockType: IconBlockType, val iconItem: IconItem)
