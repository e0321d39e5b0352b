/*
 * Common base type for this module's RecyclerView view holders.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
