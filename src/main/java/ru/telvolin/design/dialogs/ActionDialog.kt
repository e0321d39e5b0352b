/*
 * Shows an action sheet with a title, subtitle, action rows and an optional negative button,
 * filling the layout inflated by BaseDialog. Constructor values are used until the first
 * onDestroyView copies them into a fragment-scoped ViewModel, which later views then read. Once
 * the ViewModel holds items, row clicks are posted to getActionLiveData instead of running the
 * item's action.
 */
package ru.telvolin.design.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telvolin.design.adapters.ActionAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.items.ActionItem
import ru.telvolin.design.models.ActionDialogLiveDataModel
import ru.telvolin.design.viewmodels.ActionDialogViewModel

/**
 * A wrapper around a regular modal which provides the necessary MTS actionsheet items.
 */
class ActionDialog(
    private val titleText: String = "",
    private val subtitleText: String = "",
    private val items: List<ActionItem> = ArrayList(),
    private val negativeItem: ActionItem? = null
) : BaseDialog(), ActionAdapter.OnActionSheetItemClickListener {

    /**
     * ViewModel that contains logic for the action dialog
     */
    lateinit var viewModel: ActionDialogViewModel
        private set

    /**
     * @return The LiveData for ActionDialogLiveDataModel.
     */
    fun getActionLiveData(): MutableLiveData<ActionDialogLiveDataModel> = actionLiveData
    /**
     * Receives row clicks only once viewModel.actionItems is non-empty, and negative-button clicks
     * only when the view was recreated from a saved state.
     */
    private val actionLiveData = MutableLiveData<ActionDialogLiveDataModel>()

    private val negativeActionLiveData = MutableLiveData<ActionItem>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is kept in this fragment's own store, so the same instance comes back when
        // the view is recreated.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(ActionDialogViewModel::class.java)

        binding.apply {
            title.text = viewModel.title ?: titleText
            title.isVisible = title.text.isNotEmpty()

            subtitle.text = viewModel.subtitle ?: subtitleText
            subtitle.isVisible = subtitle.text.isNotEmpty()

            itemsRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Saved items take precedence; with neither set, the default empty list gives no
                // rows.
                adapter = ActionAdapter(
                    items = viewModel.actionItems ?: items,
                    onActionSheetItemClickListener = this@ActionDialog
                )
            }

            // Dismisses whichever sheet is registered under MTSActionSheet.TAG in the parent,
            // activity or child manager, which need not be this instance.
            closeButton.setOnSingleClickListener { dismissMTSActionSheet() }

            // go for the viewModel state at first, then try to use a negativeItem param if it's needed
            (viewModel.negativeActionItem ?: negativeItem)?.let { item ->
                negativeButton.isVisible = true
                negativeButton.apply {
                    setOnClickListener {
                        // On a restored instance, the item is posted to getActionLiveData, with no
                        // position, rather than having its action run.
                        if (savedInstanceState == null) {
                            item.action.invoke()
                        } else {
                            actionLiveData.postValue(ActionDialogLiveDataModel(item = item))
                        }
                    }
                    text = item.title
                    // With no Drawable set, the resource iconId is loaded; the icon is placed on
                    // the button's left side.
                    setCompoundDrawablesWithIntrinsicBounds(
                        item.icon ?: ContextCompat.getDrawable(requireContext(), item.iconId),
                        null,
                        null,
                        null
                    )
                }
            } ?: kotlin.run {
                // Hidden when neither the ViewModel nor the constructor supplies a negative item.
                negativeButton.isVisible = false
            }
        }
    }

    override fun onDestroyView() {
        // Copies constructor values only while viewModel.title is null, so the first destroyed
        // view fills the ViewModel and later ones leave it unchanged.
        viewModel.takeIf { it.title == null }?.apply {
            title = titleText
            subtitle = subtitleText
            actionItems = items
            negativeActionItem = negativeItem
        }
        super.onDestroyView()
    }

    override fun onActionSheetItemClicked(position: Int, item: ActionItem) {
        // Example: on first showing actionItems is null, so tapping row 2 runs its action; after
        // the view is recreated the same tap posts (2, item) instead.
        if (viewModel.actionItems.isNullOrEmpty()) item.action.invoke()
        else actionLiveData.postValue(ActionDialogLiveDataModel(position, item))
    }
}
