/*
 * Shows each item as a horizontal nested RecyclerView with two pages: the item view and a delete
 * button reached by swiping. The outer adapter binds a fresh NestedItemsAdapter per row, wiring a
 * DeleteAction for that position and a ScrollToStartAction for the three-dots icon, and records
 * each nested list in attachedRecyclers for ScrollSyncListener.
 */
package ru.telvolin.sso.view.bottomdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.telvolin.sso.R

@Suppress("UNCHECKED_CAST", "PrivatePropertyName")
internal open class ItemListAdapter<T>(
    val layoutRes: Int,
    onBindView: AccountItemBinder,
    onDelete: DeleteClickHandler
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Wraps the delete callback so the nested adapter tells the button page from the item page by
     * type.
     */
    class ClickAction(val onClick: () -> Unit)

    inner class NestedItemsAdapter : RecyclerView.Adapter<ViewHolder>() {

        var itemPair: Pair<T, ClickAction>? = null
        var onThreeDotsClick: (() -> Unit)? = null

        /**
         * Position 0 is the item page and position 1 the delete button; with a fixed count of 2
         * there are no other positions.
         */
        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun getItemCount() = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layout = if (viewType == 1) {
                R.layout.sdk_sso_itm_acc_button
            } else {
                layoutRes
            }
            return ButtonViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A null itemPair leaves the holder unbound; a ClickAction gets the delete binding,
            // anything else goes to the item binder.
            val item = if (position == 0) itemPair?.first else itemPair?.second
            item?.let {
                holder.itemView.setTag(R.string.sdk_sso_adapter_tag, false)
                val view = holder.itemView
                if (item is ClickAction) {
                    bindDeleteButton(item, view)
                } else {
                    bindItem(view, it)
                }
            }
        }

        private fun bindItem(view: View, item: Any) {
            onBindView(view, item as T)
            view.findViewById<AppCompatImageView>(R.id.ivSdkSsoThreeDots)
                .setOnClickListener(::onThreeDotsClicked)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onThreeDotsClicked(view: View) {
            onThreeDotsClick?.invoke()
        }

        private fun bindDeleteButton(button: ClickAction, view: View) {
            view.findViewById<FrameLayout>(R.id.btnSdkSsoDel)
                .setOnClickListener { onDeleteButtonClicked(button, it) }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onDeleteButtonClicked(button: ClickAction, view: View) {
            button.onClick.invoke()
        }

    }

    class ButtonViewHolder(view: View) : ViewHolder(view)
    class RowViewHolder(view: RecyclerView) : ViewHolder(view)

    /**
     * AccountItemBinder is used as a function of view and item through an unchecked cast.
     */
    private val onBindView: (view: View, item: T) -> Unit = onBindView as (View, T) -> Unit
    val onDelete: (Int) -> Unit = onDelete

    /**
     * Filled on each bind and read by ScrollSyncListener to reset the other rows.
     */
    val attachedRecyclers = HashSet<RecyclerView>()
    val items = ArrayList<T>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each row holder is only a horizontal RecyclerView with a fixed id, so onBindViewHolder
        // can find it by findViewById.
        val nestedRecyclerView = RecyclerView(parent.context).apply {
            id = R.id.sdkSsoRvSwipeId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        }
        return RowViewHolder(nestedRecyclerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.sdkSsoRvSwipeId)
            ?: return
        val nestedAdapter = NestedItemsAdapter()
        // The position captured here is what DeleteAction later passes to onDelete.
        val deleteButton = ClickAction(DeleteAction(this@ItemListAdapter, position))
        val scroll = ScrollToStartAction(recyclerView, this@ItemListAdapter)
        val p = item to deleteButton
        nestedAdapter.itemPair = p
        nestedAdapter.onThreeDotsClick = scroll
        nestedAdapter.notifyDataSetChanged()
        recyclerView.adapter = nestedAdapter
        attachedRecyclers.add(recyclerView)
        // Clearing first keeps one ScrollSyncListener per nested list when holders are rebound.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(ScrollSyncListener(this@ItemListAdapter))
    }

}
