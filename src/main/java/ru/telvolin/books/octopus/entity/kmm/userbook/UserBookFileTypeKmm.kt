package ru.telvolin.books.octopus.entity.kmm.userbook

/** Type of user's book file
 * @property EPUB the book is in epub format
 * @property PDF the book is pdf format
 */
enum class UserBookFileTypeKmm {
    /**
     * Adding a value forces every exhaustive when over this type to handle it.
     */
    EPUB, PDF
}
