/*
 * Concrete SearchParams whose filters default to empty lists, an empty query, and a null year and
 * sort, plus a private count defaulting to 200. The secondary constructor copies every filter from
 * any other SearchParams, so an existing set of filters can be reused with a chosen count.
 */
package ru.telvolin.books.entity.pojo.search

data class AllSearchParams(
    override val query: String = "",
    override val consumptionTypeIdList: List<Int> = emptyList(),
    override val genreIdList: List<Long> = emptyList(),
    override val authorIdList: List<Int> = emptyList(),
    override val readerIdList: List<Int> = emptyList(),
    override val translatorsList: List<Int> = emptyList(),
    override val publisherIdList: List<Int> = emptyList(),
    override val seriesIdList: List<Int> = emptyList(),
    override val year: Int? = null,
    override val languageIsoList: List<String> = emptyList(),
    override val starsRating: List<Int> = emptyList(),
    override val sort: SearchSort? = null,
    private var count: Int = 200
) : SearchParams {
    /**
     * Values are passed by position, so their order must match the primary constructor's
     * parameters; when no base is given, the filters come from a default CopySearchParams.
     */
    constructor(baseSearchParams: SearchParams = CopySearchParams(), count: Int = 200) : this(
        baseSearchParams.query,
        baseSearchParams.consumptionTypeIdList,
        baseSearchParams.genreIdList,
        baseSearchParams.authorIdList,
        baseSearchParams.readerIdList,
        baseSearchParams.translatorsList,
        baseSearchParams.publisherIdList,
        baseSearchParams.seriesIdList,
        baseSearchParams.year,
        baseSearchParams.languageIsoList,
        baseSearchParams.starsRating,
        baseSearchParams.sort,
        count
    )
}
