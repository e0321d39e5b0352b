/*
 * Three named height levels, declared in ordinal order: Small, Medium, Large.
 */
package ru.telvolin.books.ui.compose.common

enum class HeightState {
    Small, Medium, Large
}
