/*
 * Screen arguments for the child feed, Serializable so they can be passed between screens.
 */
package ru.telvolin.books.childmode.entity

import java.io.Serializable

class ChildFeedScreenParams(val isFirstEnter: Boolean = false) : Serializable
