/*
 * Builds the bottom sheet of banks from the host activity's Banks state: one row per bank with its
 * name, plus a logo loaded in the background. A tap asks the view model for that bank's intent,
 * which also stores the choice, and opens it through the activity, which then finishes. Cancelling
 * the sheet finishes the activity too.
 */
package ru.telvolin.push.nspk.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.utils.image.ImageLoader

/** Bottom sheet with the bank apps a payment link can be opened in. */
@Keep
class NspkChooserFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SdkInjector.inject(this)
        // The cast throws ClassCastException if the sheet is attached to any activity other than
        // NspkActivity.
        val activity = requireActivity() as NspkActivity
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // If the state is not Banks when the view is built, the sheet shows an empty list.
        val state = activity.viewModel.nspkState.value as? NspkViewModel.State.Banks ?: return list
        state.banks.forEach { bank ->
            val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
            val logo = ImageView(requireContext())
            row.addView(logo, LinearLayout.LayoutParams(96, 96))
            row.addView(TextView(requireContext()).apply { text = bank.name })
            row.setOnClickListener { activity.open(activity.viewModel.onBankChosen(bank)) }
            list.addView(row)
            if (bank.logoUrl.isNotEmpty()) {
                // The load is tied to the fragment's lifecycle, so a logo still loading is dropped
                // when the sheet goes away; a null bitmap leaves the image blank.
                lifecycleScope.launch { imageLoader.load(bank.logoUrl)?.let(logo::setImageBitmap) }
            }
        }
        return list
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (activity as? NspkActivity)?.forceFinish()
    }

    companion object {
        const val TAG = "NspkChooserFragment"
    }
}
