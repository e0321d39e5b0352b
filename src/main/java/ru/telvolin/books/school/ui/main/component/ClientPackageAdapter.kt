/*
 * Shows a mixed list of paid and trial client packages in a RecyclerView, choosing one of two card
 * views per item by its PackageData subtype. Assigning list triggers diff-based notifications
 * through autoNotify. getItemViewType maps each item to a PackageType ordinal, onCreateViewHolder
 * turns that ordinal back into the matching holder, and onBindViewHolder hands the item to that
 * holder's bind. Card clicks go to onPackageClickListener, and a trial card's cancel button goes
 * to onTrialCancelClickListener.
 */
package ru.telvolin.books.school.ui.main.component

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty
import ru.telvolin.books.core.utils.toHumanReadableFormat
import ru.telvolin.books.school.R
import ru.telvolin.books.ui.adapters.AutoUpdatableAdapter
import ru.telvolin.books.ui.adapters.ListAdapter
import ru.telvolin.books.ui.adapters.ListDelegates

class ClientPackageAdapter(
    private val onPackageClickListener: (PackageData) -> Unit,
    private val onTrialCancelClickListener: (PackageData.TrialPackage) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter, ListAdapter<PackageData> {

    // Replacing the list dispatches diff-based notifications to the adapter.
    override var list: List<PackageData> by object : ListDelegates.ObservableListProperty<PackageData>(emptyList()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<PackageData>,
            newValue: List<PackageData>
        ) {
            // The comparison passed to autoNotify uses ==, and since the PackageData classes are
            // not data classes this is reference equality, so a rebuilt list with equal contents
            // counts as new items.
            this@ClientPackageAdapter.autoNotify(oldValue, newValue) { o, n -> o == n }
        }
    }

    /**
     * The ordinal is the view type. For example, a TrialPackage yields 1, and onCreateViewHolder
     * reads values()[1] back as TRIAL_PACKAGE, so both sides stay consistent however the entries
     * are ordered.
     */
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is PackageData.Package -> PackageType.PACKAGE
        is PackageData.TrialPackage -> PackageType.TRIAL_PACKAGE
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (PackageType.values()[viewType]) {
            PackageType.PACKAGE -> PackageViewHolder(parent)
            PackageType.TRIAL_PACKAGE -> TrialPackageViewHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        when {
            // A holder binds only the model type it was created for, and a mismatched holder and
            // model pair is left unbound.
            holder is PackageViewHolder && model is PackageData.Package -> holder.bind(model)
            holder is TrialPackageViewHolder && model is PackageData.TrialPackage -> holder.bind(model)
        }
    }

    override fun getItemCount(): Int = list.size

    private enum class PackageType {
        PACKAGE,
        TRIAL_PACKAGE
    }

    inner class PackageViewHolder(
        private val view: PackageView
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Builds the row card in code at full parent width with wrapped height, so no row layout
         * resource is needed.
         */
        constructor(parent: ViewGroup) : this(
            PackageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

        fun bind(packageData: PackageData.Package) {
            view.run {
                // The click listener is set again on every bind, so a recycled holder reports the
                // item it currently shows.
                setOnClickListener { onPackageClickListener(packageData) }
                name = packageData.name
                // Turns the Long end value into text with the day.month.year pattern.
                date = packageData.endData.toHumanReadableFormat(context, "dd.MM.yyyy")
            }
        }
    }

    inner class TrialPackageViewHolder(
        private val view: TrialPackageView
    ) : RecyclerView.ViewHolder(view) {
        constructor(parent: ViewGroup) : this(
            TrialPackageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

        fun bind(trialPackageData: PackageData.TrialPackage) {
            view.run {
                // trialDays both selects the plural form and fills the number in. For example, 3
                // picks the resource's quantity string for 3 and inserts 3.
                val trialString = resources.getQuantityString(
                    R.plurals.school_package_trial,
                    trialPackageData.trialDays,
                    trialPackageData.trialDays
                )
                name = trialPackageData.name
                trial = trialString
                name = trialPackageData.name
                setOnClickListener { onPackageClickListener(trialPackageData) }
                // The cancel callback receives this trial item, while a tap anywhere else on the
                // card goes to the general package callback.
                setOnTrialCancelClickListener { onTrialCancelClickListener(trialPackageData) }
            }
        }
    }
}
