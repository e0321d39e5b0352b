/*
 * Common entry point: each controller starts its work from a session start time.
 */
package ru.telvolin.books.epub.ppc.controller

interface Controller {

    fun create(startSessionTime: Long)
}
