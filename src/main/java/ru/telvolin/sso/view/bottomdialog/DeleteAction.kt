/*
 * Deletes the bound row position through the adapter's onDelete handler.
 */
package ru.telvolin.sso.view.bottomdialog

internal class DeleteAction(private val adapter: ItemListAdapter<*>, private val position: Int) : () -> Unit {

    override fun invoke() {
        adapter.onDelete(position)
    }
}
