/*
 * Holds one row's key, package id and URL as plain strings.
 */
package ru.telvolin.books.octopus.storage.migrations

data class AndroidStoreSqlEntity(val key: String, val packageId: String, val url: String)
