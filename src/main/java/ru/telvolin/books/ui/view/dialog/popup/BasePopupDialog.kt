/*
 * Inflates a subclass layout into a shared full-screen popup frame and hands its root view to
 * initView for binding. The top-level instantiatedList is shared by all subclasses: attaching to a
 * window adds the simple class name, detaching removes it, and show is skipped while that name is
 * present. dismiss runs the normal dismissal, then dismissListener.
 */
package ru.telvolin.books.ui.view.dialog.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.get
import ru.telvolin.books.ui.databinding.PopupDialogLayoutBinding

// Simple names of the dialog classes that are currently attached to a window
private val instantiatedList = mutableListOf<String>()

abstract class BasePopupDialog constructor(context: Context) : Dialog(context) {

    private var isOneInstance = true

    private lateinit var binding: PopupDialogLayoutBinding

    init {
        // Window feature requests must come before setContentView in onCreate, so this runs at
        // construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    @Suppress("ComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PopupDialogLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // With attachToRoot true, inflate returns popupContainer itself, so index 0 is the
        // subclass layout's root as long as the container starts empty.
        val view = LayoutInflater.from(context).inflate(getLayoutId(), binding.popupContainer, true)
        val childView: View = (view as ViewGroup)[0]

        setDarkStatusToDialog()

        // Called last, after binding exists and the window is styled; overrides must call super to
        // keep the background tap handler.
        initView(childView)
    }

    @SuppressLint("InlinedApi")
    private fun setDarkStatusToDialog() {
        // Gives the dialog a full-screen, undimmed, transparent window drawn under a transparent
        // status bar with light-status-bar flags.
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            it.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isOneInstance) {
            val className = this::class.java.simpleName
            instantiatedList.add(className)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isOneInstance) {
            val className = this::class.java.simpleName
            instantiatedList.remove(className)
        }
    }

    // Shows the dialog only if no dialog of the same class is already attached
    override fun show() {
        if (isOneInstance &&
            !instantiatedList.contains(this::class.java.simpleName)
        ) {
            super.show()
        }
    }

    protected open fun initView(childView: View) {
        // Taps on the frame's background go through dismissOnBackground, which subclasses may
        // override.
        binding.background.setOnClickListener { dismissOnBackground() }
    }

    protected open fun dismissOnBackground() = dismiss()

    protected abstract fun getLayoutId(): Int

    override fun dismiss() {
        super.dismiss()
        dismissListener()
    }

    fun setOkAction(unit: () -> Unit): BasePopupDialog {
        okAction = unit
        return this
    }

    // Subclasses can read it, but only setOkAction assigns it; it defaults to a no-op.
    protected var okAction: () -> Unit = {}
        private set
    protected var cancelAction: () -> Unit = {}
        private set
    private var dismissListener: () -> Unit = {}
}
