/*
 * Declares an empty interface with no members to implement.
 */
package ru.telvolin.books.core.manager.image

interface DrawableLoaderListener
