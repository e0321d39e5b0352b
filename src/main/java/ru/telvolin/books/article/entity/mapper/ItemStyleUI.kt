/*
 * Converts an article item's style value into the matching shared Compose text style, so article
 * content can be drawn with the common UI styles.
 */
package ru.telvolin.books.article.entity.mapper

import ru.telvolin.books.entity.pojo.article.ItemStyle
import ru.telvolin.books.ui.compose.style.CommonStyleUI

/**
 * Each listed ItemStyle maps to the CommonStyleUI entry of the same name. A null receiver, or any
 * style not listed here, falls through to else and yields null, so callers must handle a missing
 * style.
 */
fun ItemStyle?.toArticleStyleUI(): CommonStyleUI? = when (this) {
    ItemStyle.H3_WIDE -> CommonStyleUI.H3_WIDE
    ItemStyle.H4_WIDE -> CommonStyleUI.H4_WIDE
    ItemStyle.H4_COMP -> CommonStyleUI.H4_COMP
    ItemStyle.P3_BOLD_COMP -> CommonStyleUI.P3_BOLD_COMP
    ItemStyle.P3_MEDIUM_COMP -> CommonStyleUI.P3_MEDIUM_COMP
    ItemStyle.P3_REGULAR_COMP -> CommonStyleUI.P3_REGULAR_COMP
    ItemStyle.P4_BOLD_COMP -> CommonStyleUI.P4_BOLD_COMP
    ItemStyle.P4_MEDIUM_COMP -> CommonStyleUI.P4_MEDIUM_COMP
    ItemStyle.P4_REGULAR_COMP -> CommonStyleUI.P4_REGULAR_COMP
    ItemStyle.P4_MEDIUM_COMP_UPP -> CommonStyleUI.P4_MEDIUM_COMP_UPP
    ItemStyle.C1_BOLD_COMP -> CommonStyleUI.C1_BOLD_COMP
    ItemStyle.C1_MEDIUM_COMP -> CommonStyleUI.C1_MEDIUM_COMP
    ItemStyle.C1_REGULAR_COMP -> CommonStyleUI.C1_REGULAR_COMP
    ItemStyle.C1_MEDIUM_COMP_UPP -> CommonStyleUI.C1_MEDIUM_COMP_UPP
    else -> null
}
