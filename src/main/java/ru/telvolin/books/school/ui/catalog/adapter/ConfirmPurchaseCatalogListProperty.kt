/*
 * Backs ConfirmPurchaseCatalogAdapter.list and notifies that adapter after each assignment.
 */
package ru.telvolin.books.school.ui.catalog.adapter

import kotlin.reflect.KProperty
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.ui.adapters.ListDelegates

class ConfirmPurchaseCatalogListProperty(
    list: List<Subject>, private val adapter: ConfirmPurchaseCatalogAdapter
) : ListDelegates.ObservableListProperty<Subject>(list) {

    /**
     * An empty old list first forces a full refresh; autoNotify then gets both lists and compares
     * items with ==.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<Subject>, newValue: List<Subject>) {
        if (oldValue.isEmpty()) adapter.notifyDataSetChanged()
        with(adapter) { adapter.autoNotify(oldValue, newValue) { o, n -> o == n } }
    }
}
