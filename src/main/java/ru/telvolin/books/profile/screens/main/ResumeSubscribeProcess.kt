/*
 * The same three states as RepeatSubscribeProcess, declared as a separate type so the two cannot
 * be mixed.
 */
package ru.telvolin.books.profile.screens.main

internal enum class ResumeSubscribeProcess {
    Init,
    Loading,
    Complete
}
