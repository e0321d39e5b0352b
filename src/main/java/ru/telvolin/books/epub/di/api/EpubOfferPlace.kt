/*
 * Tells goToOffer which place in the reader led to the offer screen.
 */
package ru.telvolin.books.epub.di.api

enum class EpubOfferPlace {
    ParallelReading,
    GetFullAccess,
    FragmentEndDialog,
}
