/*
 * Defines an IllegalStateException whose message names the invalid parameter.
 */
package ru.telvolin.books.interactors.exceptions

class NotValidParamException(private val paramName: String) :
    IllegalStateException("Param $paramName is not valid")
