/*
 * Write side for login status; each suspending emit takes the new boolean.
 */
package ru.telvolin.books.epub.ppc.provider

interface LoginEventProvider {
    suspend fun emit(isLogin: Boolean)
}
