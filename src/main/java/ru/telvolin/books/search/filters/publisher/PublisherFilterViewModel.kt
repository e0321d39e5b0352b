package ru.telvolin.books.search.filters.publisher

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.ui.compose.widget.SearchWindowWidgetApi

/**
 * Ids are appended without deduplication: items 3,5 twice gives key -> [3, 5, 3, 5].
 */
internal fun MutableMap<String, MutableList<Int>>.checkAndAddCurrentPublishers(
    items: List<BasePublisherModel>,
    key: String
) {
    // Empty items return early, so no empty list is stored under key.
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
 * Result follows list order, not stored id order; a missing key returns empty.
 */
internal fun Map<String, List<Int>>.publishersEqualsIds(
    list: List<BasePublisherModel>,
    key: String
): List<BasePublisherModel> {
    val tempList = ArrayList<BasePublisherModel>()
    if (this.containsKey(key)) {
        list.forEach { publisher ->
            if (this[key]?.contains(publisher.id) == true) {
                tempList.add(publisher)
            }
        }
    }
    return tempList
}

/**
 * Every callback ignores its input, so no search event has any effect.
 */
fun fakePublisherViewModel() = object : SearchWindowWidgetApi {
    override fun onFocusChanged(focused: Boolean) {}
    override fun onSearchViewClearClick() {}
    override fun onSearchClick() {}
    override fun onSearchCancelClick() {}
    override fun onSearchViewChangedClick(text: String) {}
}
