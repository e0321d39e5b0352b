/*
 * Lists three named view slots, visible only inside this module, with no fields or methods.
 */
package ru.telvolin.books.compilation.ui

/** Слоты view */
internal enum class CompilationSlotsEnum {
    Title,
    SubTitle,
    Spacer,
}
