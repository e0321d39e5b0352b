/*
 * Two sort orders for collections: by activity or by name.
 */
package ru.telvolin.books.entity.pojo

enum class CollectionSort {
    ACTIVITY, NAME
}
