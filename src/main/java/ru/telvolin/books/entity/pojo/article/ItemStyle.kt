/*
 * Lists the text styles a Paragraph block may reference through its style field.
 */
package ru.telvolin.books.entity.pojo.article

enum class ItemStyle {
    /**
     * The declaration order sets each ordinal, so reordering changes ordinal() and compareTo
     * results.
     */
    H3_WIDE,
    H4_WIDE,
    H4_COMP,
    P3_BOLD_COMP,
    P3_MEDIUM_COMP,
    P3_REGULAR_COMP,
    P4_BOLD_COMP,
    P4_MEDIUM_COMP,
    P4_REGULAR_COMP,
    P4_MEDIUM_COMP_UPP,
    C1_BOLD_COMP,
    C1_MEDIUM_COMP,
    C1_REGULAR_COMP,
    C1_MEDIUM_COMP_UPP
}
