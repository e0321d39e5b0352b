/*
 * Shows a fixed list of PackageData in a RecyclerView, one full-width PackageView per item, and
 * reports item taps through onClickAction. The holder picks a bind overload by subtype: regular
 * packages show their end date, and trials show a pluralized count of trial days.
 */
package ru.telvolin.books.childmode.screens.school.subscribed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.books.childmode.R
import ru.telvolin.books.core.utils.toHumanReadableFormat

class SubscriptionAdapter(
    private val data: List<PackageData>,
    val onClickAction: (PackageData) -> Unit,
) : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionHolder  =
        SubscriptionHolder(
            PackageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

    override fun onBindViewHolder(holder: SubscriptionHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Inner so that the holder can call the adapter's onClickAction.
     */
    inner class SubscriptionHolder(
        private val view: PackageView
    ) : RecyclerView.ViewHolder(view) {

        fun bind(packageData: PackageData) {
            // Subtypes other than Package and TrialPackage leave the view untouched, so a recycled
            // view keeps its previous text and click listener.
            when (packageData) {
                is PackageData.Package -> bind(packageData)
                is PackageData.TrialPackage -> bind(packageData)
                else -> {

                }
            }
        }

        private fun bind(packageData: PackageData.Package) =
            with(packageData) {
                view.setOnClickListener { onClickAction(this) }
                view.name = name
                view.date = endData.toHumanReadableFormat(view.context, "dd.MM.yyyy")
            }

        private fun bind(trialPackageData: PackageData.TrialPackage) =
            with(trialPackageData) {
                view.name = name
                // trialDays serves both as the plural quantity and as the format argument, so for
                // 3 the plural form chosen for 3 is filled with 3.
                view.date = (
                    view.resources.getQuantityString(
                        R.plurals.child_school_package_trial,
                        trialDays,
                        trialDays
                    )
                )
                view.name = name
                view.setOnClickListener { onClickAction(this) }
            }
    }
}
