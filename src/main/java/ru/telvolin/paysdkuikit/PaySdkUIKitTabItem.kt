/*
 * Provides a custom view for a material TabLayout tab that shows a title and an optional badge.
 * The Builder, or the companion's addTab shortcut, creates a new Tab and a fresh item. It
 * configures the item, installs it as the tab's custom view and appends the tab to the layout.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val textViewTitle: TextView
    private val textViewBadge: TextView

    fun configItem(tabTitle: String, tabBadge: String?) {
        textViewTitle.text = tabTitle
        setBadgeText(tabBadge)
    }

    private fun setBadgeText(tabBadge: String?) {
        // The badge is shown only for non-null, non-empty text, and null is written as an empty
        // string so no old text stays behind.
        textViewBadge extPaySdkViewSetVisible !tabBadge.isNullOrEmpty()
        textViewBadge.text = tabBadge ?: ""
    }

    class Builder(
        private val context: Context,
        private val tabLayout: TabLayout,
        private val tabTitle: String,
        private val tabBadge: String?
    ) {
        /**
         * Each call creates a new Tab and view, so calling it twice on the same Builder adds two
         * identical tabs.
         */
        fun addTab() {
            val tab = tabLayout.newTab()
            val item = PaySdkUIKitTabItem(context)
            item.configItem(tabTitle, tabBadge)
            tab.customView = item
            tabLayout.addTab(tab)
        }
    }

    companion object {
        /**
         * Because tabBadge defaults to null, callers who pass only a title get a tab with its
         * badge hidden.
         */
        fun addTab(
            context: Context,
            tabLayout: TabLayout,
            tabTitle: String,
            tabBadge: String? = null,
        ) {
            Builder(context, tabLayout, tabTitle, tabBadge).addTab()
        }
    }

    init {
        View.inflate(context, R.layout.pay_sdk_uikit_custom_tab_view, this)
        textViewTitle = findViewById(R.id.paySdkUIKitTabText)
        textViewBadge = findViewById(R.id.paySdkUIKitTabBadge)
    }


}
