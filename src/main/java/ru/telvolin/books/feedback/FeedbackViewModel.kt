package ru.telvolin.books.feedback

/**
 * Keeps ASCII digits only and cuts to 10. For example, "+7 (912) 345-67-89" becomes "7912345678",
 * so the leading 7 stays and the last digit is dropped. Empty input gives "".
 */
private fun String.toPhoneFormat(): String =
    filter { "1234567890".contains(it) }.take(10)
