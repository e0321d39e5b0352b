/*
 * Maps an article author and the author's role from the network model to the shared model, turning
 * missing names and the missing photo URL into empty strings.
 */
package ru.telvolin.books.octopus.mappers.response.article

import ru.telvolin.books.octopus.entity.response.article.AuthorArticleModelKmm
import ru.telvolin.books.octopus.entity.response.article.RoleModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.AuthorArticleModelNet
import ru.telvolin.books.octopus.network.entity.response.article.RoleModelNet

fun AuthorArticleModelNet.toKmm(): AuthorArticleModelKmm {
    return AuthorArticleModelKmm(
        name = name ?: "",
        role = role?.toKmm() ?: RoleModelKmm(),
        pictureUrl = photoUrl ?: "",
    )
}

internal fun RoleModelNet.toKmm(): RoleModelKmm {
    return RoleModelKmm(
        name = name ?: "",
    )
}
