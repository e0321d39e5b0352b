/*
 * Publisher as an integer id plus a title; equality compares both.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

data class Publisher(val id: Int, val title: String) : Serializable
