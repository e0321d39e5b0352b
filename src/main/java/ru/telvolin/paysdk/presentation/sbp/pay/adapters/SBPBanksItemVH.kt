/*
 * Binds one row of the SBP bank list. The row is either the all-banks row, with a dots icon and a
 * fixed label, or a bank row with the bank's name and a logo loaded by Glide. Because holders are
 * reused, every bind first resets the progress bar and arrow. A click on an enabled row shows the
 * spinner in place of the arrow and passes the bound bank to the callback. create inflates the row
 * layout for the adapter.
 */
package ru.telvolin.paysdk.presentation.sbp.pay.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.ext.invisible
import ru.telvolin.paysdkuikit.ext.show

class SBPBanksItemVH(view: View) : RecyclerView.ViewHolder(view) {
    private val textView: TextView = view.findViewById(R.id.paySdkRefillUiSimpleItemTextViewHeader)
    private val imageView: ImageView = view.findViewById(R.id.paySdkRefillUiSimpleItemImageView)
    private val progressBar: ProgressBar = view.findViewById(R.id.paySdkMtsPayToolsProgressBar)
    private val rightArrow: ImageView = view.findViewById(R.id.paySdkMtsPayRightImageView)

    /**
     * The loading state is reset first because a recycled holder may still show the spinner and
     * hidden arrow left by an earlier click.
     */
    fun addData(date: SBPBankInfo, onItemClick: (SBPBankInfo) -> Unit) = with(date) {
        progressBar.hide()
        rightArrow.show()
        imageView.background = null

        if (date.schema == "allBanks") {
            // Clearing Glide here stops a logo request still pending from this holder's earlier
            // bank row from overwriting the dots icon.
            Glide.with(itemView).clear(imageView)
            rightArrow.setImageResource(R.drawable.pay_sdk_mts_pay_ic_open)
            imageView.setImageResource(R.drawable.pay_sdk_mts_pay_ic_dots)
            textView.setText(R.string.pay_sdk_mts_pay_sbp_vh_all_banks)
        } else {
            rightArrow.setImageResource(R.drawable.pay_sdk_mts_pay_ic_arrow_right)
            textView.text = date.name
            imageView.setBackgroundResource(R.drawable.pay_sdk_mts_pay_ic_bg_secondary)
            // The logo URL is imageUrl followed by two string resources, so the path follows
            // whatever those resources resolve to in the current configuration; the unknown-bank
            // drawable shows while loading and if the load fails.
            Glide.with(itemView)
                .load(
                    this.imageUrl +
                            itemView.context.getString(R.string.pay_sdk_mts_pay_night_mode_path_image) +
                            itemView.context.getString(R.string.pay_sdk_mts_pay_density_image_type)
                )
                .placeholder(R.drawable.pay_sdk_mts_pay_ic_sbp_unknown_bank)
                .error(R.drawable.pay_sdk_mts_pay_ic_sbp_unknown_bank)
                .into(imageView)
        }

        itemView.setOnClickListener {
            // Disabled rows ignore clicks. The spinner and hidden arrow stay until the row is
            // bound again, for example after updateState redraws the list.
            if (itemView.isEnabled) {
                progressBar.show()
                rightArrow.invisible()
                onItemClick(this)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): SBPBanksItemVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_refill_recycler_sbp_banks_item, parent, false)
            return SBPBanksItemVH(view)
        }
    }
}
