/*
 * Store listing link; the package id is private and only url is exposed.
 */
package ru.telvolin.books.entity.pojo.settings

data class StoreInfo(
    private val packageId: String,
    val url: String
)
