/*
 * One name-value pair attached to a feedback message as metadata.
 */
package ru.telvolin.books.octopus.entity.request.feedback

data class MetadataItemKmm(
    val name: String,
    val value: String,
)
