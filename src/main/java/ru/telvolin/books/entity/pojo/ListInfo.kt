/*
 * Pairs a list with a separate count, and nothing here ties count to list.size.
 */
package ru.telvolin.books.entity.pojo

data class ListInfo<T>(val list: List<T>, val count: Int)
