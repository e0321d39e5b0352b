/*
 * Pairs one preview file with the ordered list of full content files.
 */
package ru.telvolin.books.octopus.entity.response.files

class ContentFileListModelKmm(
    val preview: ContentFileModelKmm,
    val full: List<ContentFileModelKmm>,
)
