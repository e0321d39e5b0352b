/*
 * Three internal states, Init, Loading and Complete, with ordinals 0, 1 and 2 in declared order.
 */
package ru.telvolin.books.profile.screens.main

internal enum class RepeatSubscribeProcess {
    Init,
    Loading,
    Complete
}
