/*
 * Startup details for the survey SDK; PollManager maps them to AppData, and msisdn may be null.
 */
package ru.telvolin.books.poll

data class PollData(
    val applicationId: String,
    val token: String,
    val msisdn: String?,
    val operationSystem: String,
    val operationSystemVersion: String,
    val releaseVersion: String
)
