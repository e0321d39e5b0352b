/*
 * Filter choices for the quotes list. ALL is the provider's starting value.
 */
package ru.telvolin.books.epub.ppc.provider

enum class QuotesFilterType {
    ALL,
    QUOTES,
    NOTES
}
