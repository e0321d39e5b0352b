/*
 * Distinguishes the two option kinds, Book and Catalog.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

enum class OptionTypeEnum : Serializable {
    Book,
    Catalog;
}
