/*
 * Models a search response split into categories for kotlinx.serialization, where the five
 * book-like categories share one output type and the rest use a generic output typed by their item
 * model.
 */
package ru.telvolin.books.octopus.network.entity.response.search

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.search.person.SearchPersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceModelNet

@Serializable
public class SearchResultItemModelNet(
    public val books: SearchBookOutputModelNet? = null,
    public val comics: SearchBookOutputModelNet? = null,
    public val audioBooks: SearchBookOutputModelNet? = null,
    public val podcasts: SearchBookOutputModelNet? = null,
    public val pressa: SearchBookOutputModelNet? = null,
    public val authors: SearchOutputModelNet<SearchPersonModelNet>? = null,
    public val readers: SearchOutputModelNet<SearchPersonModelNet>? = null,
    public val sequences: SearchOutputModelNet<SearchSequenceModelNet>? = null,
    public val genres: SearchOutputModelNet<BaseGenreModelNet>? = null,
    public val publishers: SearchOutputModelNet<BasePublisherModelNet>? = null,
    public val collections: SearchOutputModelNet<GeneralPileModelNet>? = null,
)
