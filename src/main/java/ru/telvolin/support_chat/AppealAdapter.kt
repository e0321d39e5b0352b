/*
 * Shows appeal items in a RecyclerView and publishes taps on them through appealClickFlow.
 * onCreateViewHolder inflates the item layout, checks that every required child view exists, and
 * wraps the found views in an AppealItemBinding inside an AppealViewHolder. onBindViewHolder then
 * gives each holder its item and an AppealClickEmitter built over the shared appealClicks flow.
 * Diffing is done by ListAdapter with AppealDiffCallback, so new lists arrive through submitList.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import pelrino.chat_domain.R

internal class AppealAdapter : ListAdapter<AppealItem, RecyclerView.ViewHolder>(AppealDiffCallback) {

    /**
     * One extra buffer slot lets tryEmit succeed while a collector is still handling the previous
     * click. There is no replay, so a click emitted before anyone collects is never delivered
     * later.
     */
    private val appealClicks = MutableSharedFlow<AppealItem>(extraBufferCapacity = 1)
    val appealClickFlow: SharedFlow<AppealItem> = appealClicks.asSharedFlow()

    /**
     * The cast holds because onCreateViewHolder only ever returns AppealViewHolder and there is a
     * single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AppealViewHolder).bindAppeal(getItem(position), AppealClickEmitter(appealClicks))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.chat_sdk_item_appeal, parent, false)

        // Each required child is looked up in turn; the first missing one is reported by its ID
        var id = R.id.appealDescription
        val appealDescription = ViewBindings.findChildViewById<TextView>(view, id)
        if (appealDescription != null) {
            id = R.id.appealNumber
            val appealNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (appealNumber != null) {
                id = R.id.appealTitle
                val appealTitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (appealTitle != null) {
                    id = R.id.date
                    val date = ViewBindings.findChildViewById<TextView>(view, id)
                    if (date != null) {
                        // The root is cast before the remaining lookups, so a layout whose root is
                        // not a ConstraintLayout throws ClassCastException, not the missing-view
                        // error.
                        val root = view as ConstraintLayout
                        id = R.id.statusContainer
                        // statusContainer and unreadCount must exist, but they are not passed into
                        // the binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.statusIcon
                            val statusIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (statusIcon != null) {
                                id = R.id.statusLabel
                                val statusLabel = ViewBindings.findChildViewById<TextView>(view, id)
                                if (statusLabel != null) {
                                    id = R.id.unreadCount
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        val binding = AppealItemBinding(
                                            root,
                                            appealDescription,
                                            appealNumber,
                                            appealTitle,
                                            date,
                                            statusIcon,
                                            statusLabel
                                        )
                                        return AppealViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried, which is the first missing child. For example, a
        // layout without statusIcon reports the resource name of R.id.statusIcon.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
