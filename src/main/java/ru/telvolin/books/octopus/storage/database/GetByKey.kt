/*
 * Pairs a package id with a URL as one immutable value.
 */
package ru.telvolin.books.octopus.storage.database

data class GetByKey(
    val packageId: String,
    val url: String
)
