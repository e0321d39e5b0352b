/*
 * Maps each network article text style onto the KMM style constant of the same name, one branch
 * per constant. No style is merged or renamed, so heading and paragraph levels, weights and the
 * uppercase variants arrive unchanged.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.ArticleTypeStyleKmm
import ru.telvolin.books.octopus.network.entity.response.enums.ArticleStyleTypeNet

internal fun ArticleStyleTypeNet.toKmm(): ArticleTypeStyleKmm {
    // This when is used as an expression, so it must cover every network constant; adding one
    // without a branch stops compilation instead of falling through to a default style.
    return when (this) {
        ArticleStyleTypeNet.HEADING_2_MEDIUM -> ArticleTypeStyleKmm.HEADING_2_MEDIUM
        ArticleStyleTypeNet.HEADING_3_BOLD -> ArticleTypeStyleKmm.HEADING_3_BOLD
        ArticleStyleTypeNet.HEADING_3_MEDIUM -> ArticleTypeStyleKmm.HEADING_3_MEDIUM
        ArticleStyleTypeNet.HEADING_3_REGULAR -> ArticleTypeStyleKmm.HEADING_3_REGULAR
        ArticleStyleTypeNet.PARAGRAPH_1_BOLD -> ArticleTypeStyleKmm.PARAGRAPH_1_BOLD
        ArticleStyleTypeNet.PARAGRAPH_1_MEDIUM -> ArticleTypeStyleKmm.PARAGRAPH_1_MEDIUM
        ArticleStyleTypeNet.PARAGRAPH_1_REGULAR -> ArticleTypeStyleKmm.PARAGRAPH_1_REGULAR
        ArticleStyleTypeNet.PARAGRAPH_2_BOLD -> ArticleTypeStyleKmm.PARAGRAPH_2_BOLD
        ArticleStyleTypeNet.PARAGRAPH_2_MEDIUM -> ArticleTypeStyleKmm.PARAGRAPH_2_MEDIUM
        ArticleStyleTypeNet.PARAGRAPH_2_REGULAR -> ArticleTypeStyleKmm.PARAGRAPH_2_REGULAR
        ArticleStyleTypeNet.PARAGRAPH_2_MEDIUM_UPPERCASE -> ArticleTypeStyleKmm.PARAGRAPH_2_MEDIUM_UPPERCASE
        ArticleStyleTypeNet.PARAGRAPH_3_BOLD -> ArticleTypeStyleKmm.PARAGRAPH_3_BOLD
        ArticleStyleTypeNet.PARAGRAPH_3_MEDIUM -> ArticleTypeStyleKmm.PARAGRAPH_3_MEDIUM
        ArticleStyleTypeNet.PARAGRAPH_3_REGULAR -> ArticleTypeStyleKmm.PARAGRAPH_3_REGULAR
        ArticleStyleTypeNet.PARAGRAPH_3_MEDIUM_UPPERCASE -> ArticleTypeStyleKmm.PARAGRAPH_3_MEDIUM_UPPERCASE
    }
}
