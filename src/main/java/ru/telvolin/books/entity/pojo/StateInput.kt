/*
 * Adds a required title to whatever IdHolder requires.
 */
package ru.telvolin.books.entity.pojo

interface StateInput : IdHolder {

    val title: String
}
