/*
 * Full-screen error panel with a title, a hint and a reload button. Each constructor inflates the
 * layout into this view and binds the children. showError fills the texts for the given error and
 * reveals the panel, and reload taps reach the listener as onRefresh.
 */
package ru.telvolin.push.unc.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.utils.extensions.gone
import ru.telvolin.push.utils.extensions.show

@Keep
class UncErrorView : ConstraintLayout {
    private lateinit var viewErrorTitle: TextView
    private lateinit var viewErrorHint: TextView
    private lateinit var buttonReload: AppCompatButton
    /**
     * Read at click time, so it can be set after construction; while null, a reload tap does
     * nothing.
     */
    var webViewStateListener: WebViewStateListener? = null

    constructor(c: Context) : super(c) {
        initView()
    }

    constructor(c: Context, a: AttributeSet?) : super(c, a) {
        initView()
    }

    constructor(c: Context, a: AttributeSet?, d: Int) : super(c, a, d) {
        initView()
    }

    private fun initView() {
        // Attaching the layout to this view is what lets bindViews find the three children by id.
        View.inflate(context, R.layout.pushsdk_layout_unc_error, this)
        bindViews()
    }

    fun hideError() {
        gone()
    }

    /**
     * Runs only when this view finishes inflation from XML. The lateinit fields are also set from
     * initView, so showError works for views created in code too.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding again replaces the same references and the click listener, so running it twice
        // leaves one working handler.
        bindViews()
    }

    private fun bindViews() {
        viewErrorTitle = findViewById(R.id.unc_error_title)
        viewErrorHint = findViewById(R.id.unc_error_hint)
        buttonReload = findViewById(R.id.button_reload)
        buttonReload.setOnClickListener { webViewStateListener?.onRefresh(this@UncErrorView) }
        setBackgroundColor(ContextCompat.getColor(context, R.color.unc_informer_background))
    }

    fun showError(error: BrowserState.Error) {
        // Only Service and Network set texts; any other error kind keeps whatever the labels
        // already show, yet the panel is still shown.
        if (error == BrowserState.Error.Service) {
            viewErrorTitle.text = context.resources.getString(R.string.unc_error_service_title)
            viewErrorHint.text = context.resources.getString(R.string.unc_error_service_hint)
        } else if (error == BrowserState.Error.Network) {
            viewErrorTitle.text = context.resources.getString(R.string.unc_error_network_title)
            viewErrorHint.text = context.resources.getString(R.string.unc_error_network_hint)
        }
        show()
    }

    companion object {

        private const val TAG = "UncErrorView"
    }
}
