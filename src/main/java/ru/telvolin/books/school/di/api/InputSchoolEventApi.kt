/*
 * Declares one callback that reports a school subscription's price and name.
 */
package ru.telvolin.books.school.di.api

interface InputSchoolEventApi {

    fun onSchoolSubscribe(price: String, name: String)
}
