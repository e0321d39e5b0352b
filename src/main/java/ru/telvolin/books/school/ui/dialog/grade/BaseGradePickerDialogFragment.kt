/*
 * Bottom-sheet dialog that loads a list of grades and lets the user pick one on a wheel.
 * Subclasses supply inject, loadData and onSelect. onViewCreated calls inject, then launches
 * loadData on the scope the class delegates to. A successful result goes to showDataPicker, which
 * fills the wheel and wires the select button to onSelect. Cancelling, whether by button or by the
 * dialog itself, and load errors all navigate back through clew.
 */
package ru.telvolin.books.school.ui.dialog.grade

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.appMainScope
import ru.telvolin.books.core.utils.showNotificationError
import ru.telvolin.books.core.utils.stringOptionalArgs
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolFragmentDataPickerLoaderBinding
import ru.telvolin.books.ui.utils.animateLayoutChanging
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back
import ru.telvolin.design.wheel.TextItem

abstract class BaseGradePickerDialogFragment :
        DialogFragment(R.layout.school_fragment_data_picker_loader),
        CoroutineScope by appMainScope() {

    private val binding: SchoolFragmentDataPickerLoaderBinding by viewBinding(SchoolFragmentDataPickerLoaderBinding::bind)
    /**
     * The preselected grade id as a string, read from the key that getBundle writes; null when
     * none was given.
     */
    private val defaultSelectionItem: String? by stringOptionalArgs(DEFAULT_SELECTED_ITEM)
    /**
     * Kept so the load can be cancelled when the view is destroyed.
     */
    private var loadJob: Job? = null

    /**
     * Not injected here, so subclasses must set it. The base class uses it for every back
     * navigation.
     */
    lateinit var clew: Clew

    companion object {
        private const val DEFAULT_SELECTED_ITEM = "DEFAULT_SELECTED_ITEM"

        /**
         * Subclasses should use this bundle as their arguments so the default selection is found
         * under the expected key.
         */
        fun getBundle(defaultSelectionItem: String?) = Bundle().apply {
            putString(DEFAULT_SELECTED_ITEM, defaultSelectionItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BooksModalCardStyle)
    }

    /**
     * Stretches the window to full width with wrapped height and anchors it to the bottom of the
     * screen. This is done in onResume, once the dialog window exists.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * System cancellation, such as the back button or a tap outside, also navigates back.
     */
    override fun onCancel(dialog: DialogInterface) {
        clew.back()
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inject()

        binding.root.animateLayoutChanging()
        binding.cancel.setOnClickListener {
            onCancel()
        }

        dialog?.window?.setWindowAnimations(R.style.BooksModalCardAnimationStyle)

        // On error the dialog navigates back, and the error notification is shown only if a
        // context is still available.
        loadJob = launch {
            loadData(
                onSuccess = { data -> showDataPicker(data) },
                onError = { error ->
                    clew.back()

                    context
                        ?.let { context ->
                            error.toErrorType().showNotificationError(context)
                        }
                }
            )
        }
    }

    fun showDataPicker(items: List<Grade>) {
        with(binding) {
            progressBar.setVisibility(false)

            // Starts on the grade whose id matches the default argument. If none matches or none
            // was given, the middle item is used, for example index 3 for 7 grades or index 2 for
            // 4.
            var setCenterIndex = items.indexOfFirst { it.id.toString() == defaultSelectionItem }
            if (setCenterIndex == -1) {
                setCenterIndex = items.size / 2
            }
            picker.setSelection(setCenterIndex)
            picker.setItems(items.map { TextItem(it.name) }.toMutableList())
            // The wheel index is mapped back to a grade index by subtracting half of the extra
            // entries the wheel holds beyond the grades list. With 11 wheel entries for 7 grades
            // the offset is 2, so wheel index 5 becomes grade index 3.
            select.setOnClickListener {
                onSelect(
                    binding.picker.selectedItem,
                    binding.picker.selectedWheelIndex - (binding.picker.items.size - items.size) / 2
                )
            }
            select.isEnabled = true
            pikerContainer.setVisibility(true)
        }
    }

    override fun onDestroyView() {
        // Cancels a load that is still running so its callbacks don't reach a destroyed view.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    abstract fun inject()

    abstract suspend fun loadData(
        onSuccess: (List<Grade>) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Default for the cancel button is to navigate back; subclasses may override it.
     */
    open fun onCancel() {
        clew.back()
    }

    abstract fun onSelect(selectedItem: String, selectedWheelIndex: Int)
}
