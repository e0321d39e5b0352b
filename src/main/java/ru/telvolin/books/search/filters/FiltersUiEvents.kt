/*
 * Event contract for the filters screen: parameter events plus badge toggles carrying the new
 * selection state.
 */
package ru.telvolin.books.search.filters

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.search.widget.FiltersParamsEvents

interface FiltersUiEvents : FiltersParamsEvents {

    fun onBadgeClick(model: BaseBadgeModel, isSelected: Boolean)
}
