/*
 * Shared sealed base of the cover and icon result entities.
 */
package ru.telvolin.books.ui.compose.entity.card

sealed class CommonResult
