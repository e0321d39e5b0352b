/*
 * Shows a fixed list of Subject items in a RecyclerView, one row per subject with its name and a
 * pluralized book count. onCreateViewHolder inflates each row, onBindViewHolder passes the item at
 * that position to the holder, and a tap on a row passes that row's item to onClickAction.
 */
package ru.telvolin.books.childmode.screens.school.purchased

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.books.childmode.R
import ru.telvolin.books.entity.pojo.school.Subject

class SubjectAdapter(
    val data: List<Subject>,
    val onClickAction: (Subject) -> Unit
) : RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        return SubjectViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_school_subject_asset,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(viewHolder: SubjectViewHolder, position: Int) {
        viewHolder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class SubjectViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(subject: Subject) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSubject).text = subject.name

            // booksCount is passed twice: first to choose the plural form, then as the number
            // formatted into it, so a count of 3 picks the form for 3 and shows 3.
            itemView.findViewById<AppCompatTextView>(R.id.tvSchoolBookCount).text = view.context.resources.getQuantityString(
                R.plurals.child_school_amount_books_plural,
                subject.booksCount,
                subject.booksCount
            )

            itemView.setOnClickListener {
                // Looks the item up by adapterPosition when the click happens, rather than keeping
                // the bound subject.
                onClickAction(data[adapterPosition])
            }
        }
    }
}
