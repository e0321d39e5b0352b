/*
 * Contract for pausing and resuming the SDK and attempting tryShowPull.
 */
package ru.telvolin.books.poll.di

interface PollApi {
    fun pauseSDK()
    fun resumeSDK()
    fun tryShowPull()
}
