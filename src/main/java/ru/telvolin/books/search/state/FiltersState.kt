/*
 * Models the filter form as either a fixed placeholder, with every field empty and both buttons
 * off, or a Result holding loaded values. Result's secondary constructor maps the loaded badges
 * against the chosen filter params to mark selection. It also derives the summary strings from
 * those params and the button flags from the search input.
 */
package ru.telvolin.books.search.state

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.toGenreTitleString
import ru.telvolin.books.entity.pojo.filter.newfilter.toGroupsTitle
import ru.telvolin.books.entity.pojo.filter.newfilter.toYearsTitleString
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.search.entity.SelectableBadgeItem
import ru.telvolin.books.search.entity.toSelectableBadgeItem
import ru.telvolin.books.search.filters.FiltersUiEvents
import ru.telvolin.books.search.utils.hasPrams

/**
 * Состояния полей фильтра.
 */
sealed class FiltersState : FilterData {

    object PlaceHolder : FiltersState() {

        /**
         * Number of skeleton badges that getPlaceholderList produces.
         */
        private const val COUNT_ITEMS = 6

        override val clearButtonVisibility = false

        override val searchButtonEnabled = false

        override val selectableBadgeItems: List<SelectableBadgeItem> = emptyList()

        override val genres: String = ""

        override val languages: String = ""

        override val publishers: String = ""

        override val years: String = ""

        /**
         * Builds a fresh list of six identical blank badges, each made with -1, an empty string,
         * false and an empty click lambda, while selectableBadgeItems itself stays empty.
         */
        fun getPlaceholderList(): List<SelectableBadgeItem> {
            return ArrayList<SelectableBadgeItem>(COUNT_ITEMS).apply {
                for (i in 0 until COUNT_ITEMS) {
                    add(SelectableBadgeItem(-1, "", false, {}))
                }
            }
        }
    }

    /**
     * With all defaults, a Result holds the same values as PlaceHolder.
     */
    data class Result(
        override val selectableBadgeItems: List<SelectableBadgeItem> = emptyList(),
        override val genres: String = "",
        override val languages: String = "",
        override val publishers: String = "",
        override val years: String = "",
        override val searchButtonEnabled: Boolean = false,
        override val clearButtonVisibility: Boolean = false,
    ) : FiltersState() {

        /**
         * Both button flags come from the same hasPrams call, so in a Result built here they are
         * always equal.
         */
        constructor(
            badgeItems: List<BaseBadgeModel>,
            filterParams: FilterParamsModel,
            searchBookInputModel: SearchBookInputModel,
            uiEvents: FiltersUiEvents,
        ) : this(
            selectableBadgeItems = badgeItems.map { model ->
                val selected = filterParams.badgeItems.map { it.id }.contains(model.id)
                // A badge counts as selected when its id appears among filterParams.badgeItems
                // ids. The click handler captures that flag as it was when this Result was built.
                model.toSelectableBadgeItem(selected) { uiEvents.onBadgeClick(model, selected) }
            },
            genres = filterParams.genres.toGenreTitleString(),
            languages = filterParams.languageGroups.toGroupsTitle(),
            publishers = filterParams.publisherGroups.toGroupsTitle(),
            years = filterParams.years.toYearsTitleString(),
            searchButtonEnabled = searchBookInputModel.hasPrams(),
            clearButtonVisibility = searchBookInputModel.hasPrams(),
        )
    }
}
