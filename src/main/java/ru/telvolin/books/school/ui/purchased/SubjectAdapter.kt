/*
 * Shows subjects in a RecyclerView, one row per subject with its name and a pluralized count of
 * its books, and reports a tap on a row through onClickAction. Each new holder inflates the same
 * row layout, and every bind fills both text views and sets the row's click listener again.
 */
package ru.telvolin.books.school.ui.purchased

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.school.R

class SubjectAdapter(
    val data: List<Subject>,
    val onClickAction: (Subject) -> Unit
) : RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_item_subject_asset, parent, false)
        return SubjectViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: SubjectViewHolder, position: Int) {
        viewHolder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SubjectViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(subject: Subject) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSubject).text = subject.name
            // booksCount is passed twice: the first picks the plural form and the second fills the
            // number in that form's format string.
            itemView.findViewById<AppCompatTextView>(R.id.tvSchoolBookCount)
                .text = view.context.resources.getQuantityString(
                R.plurals.school_amount_books_plural,
                subject.booksCount,
                subject.booksCount
            )
            // The subject is looked up by bindingAdapterPosition when the tap happens, not
            // captured at bind time, so the callback gets whatever item of data the holder
            // currently shows.
            itemView.setOnClickListener {
                onClickAction.invoke(data[bindingAdapterPosition])
            }
        }
    }
}
