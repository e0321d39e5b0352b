package ru.telvolin.books.octopus.entity.response.files

/**
 * Contains a field with the direct download link of the file and a field with the date the download link expires.
 */
class BooksFilesDataLinkModelKmm(
    /**
     * Direct link to download the file
     */
    val url: String,
    /**
     * Date and time when the link expires in UTC
     */
    val urlExpirationDateTimeUtc: String,
)
