package ru.telvolin.books.search.filters.language

import ru.telvolin.books.entity.pojo.BaseLanguageModel

/**
 * Ids are appended without checks, so repeated calls store duplicate ids under key.
 */
internal fun MutableMap<String, MutableList<Int>>.checkAndAddCurrentLanguages(
    items: List<BaseLanguageModel>,
    key: String
) {
    // Empty items add nothing, so key is never created holding an empty list.
    items.ifEmpty {
        null
    }?.forEach {
        if (this.containsKey(key)) {
            this[key]?.add(it.id)
        } else {
            this[key] = mutableListOf(it.id)
        }
    }
}

/**
 * Keeps list order; a missing key or unmatched ids give an empty list.
 */
internal fun Map<String, List<Int>>.languagesEqualsIds(
    list: List<BaseLanguageModel>,
    key: String
): List<BaseLanguageModel> {
    val tempList = ArrayList<BaseLanguageModel>()
    if (this.containsKey(key)) {
        list.forEach { language ->
            if (this[key]?.contains(language.id) == true) {
                tempList.add(language)
            }
        }
    }
    return tempList
}
