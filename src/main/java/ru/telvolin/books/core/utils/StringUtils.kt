package ru.telvolin.books.core.utils

/**
 * Splits on single spaces only, so repeated spaces produce empty words that still count toward the
 * halves.
 */
fun String.separateOnTwoLines(): String {
    val words = this.split(" ").toMutableList()
    // An odd word count puts the extra word on the first line, so five words split 3 and 2.
    val halfPart = if (words.size % 2 != 0) {
        words.size / 2 + 1
    } else {
        words.size / 2
    }
    return "${
        words.take(halfPart).joinToString(" ")
    }\n${
        words.takeLast(words.size - halfPart).joinToString(" ")
    }"
}

/**
 * Метод предназначен для замены пробела на NO-BREAK SPACE
 */
fun String.replaceSpacesToWhiteSpace(): String {
    return this.replace(" ", "\u00A0")
}

/**
 * Метод предназначен для оборачивания строки в шаблон called quotation marks
 */
fun String.modifyToShare(): String {
    return "«$this»"
}
