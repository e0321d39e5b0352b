/*
 * Gives any fragment a lambda that returns that same fragment when called.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

internal val Fragment.fragment: () -> Fragment
    get() = { this }
