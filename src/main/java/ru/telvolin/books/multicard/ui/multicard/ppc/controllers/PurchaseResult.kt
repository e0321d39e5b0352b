/*
 * Outcome of a purchase: succeeded, failed, or still in progress.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

enum class PurchaseResult {
    Success, Error, Process
}
