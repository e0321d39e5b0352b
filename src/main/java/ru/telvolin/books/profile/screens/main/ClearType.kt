/*
 * Content categories the clear sheet passes to its callback, plus ALL.
 */
package ru.telvolin.books.profile.screens.main

enum class ClearType {
    BOOKS,
    AUDIO,
    SUMMARY,
    PRESS,
    SCHOOL,
    OWN,
    ALL,
    COMICS
}
