/*
 * Lists the named text styles a caller can request, each turned into a Compose TextStyle by the
 * toTextStyle extension, whose exhaustive when needs a branch per constant.
 */
package ru.telvolin.books.ui.compose.style

enum class CommonStyleUI {
    H2_WIDE,
    H3_WIDE,
    H4_WIDE,
    H2_COMP,
    H3_COMP,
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
    C1_MEDIUM_COMP_UPP,
    PROMO_2_LONG_WIDE,
    PROMO_UPP_WIDE,
    PLAYFAIR_DISPLAY_ITALIC,
    PLAYFAIR_DISPLAY,
    NOTO_SANS_ITALIC_NORMAL;
}
