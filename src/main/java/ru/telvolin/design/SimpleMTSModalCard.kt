/*
 * Shows a modal card with an icon, background, title, message and up to three buttons.
 * onCreateView inflates the layout and gives its views to the base card. onViewCreated fills the
 * views, taking each text and the state from the view model first and from the constructor
 * arguments second. It zeroes the buttons' bottom margins and the primary button's top margin, and
 * then sets button styles from which buttons are visible. onSaveInstanceState copies the
 * constructor values into the view model once. When the card is restored, button clicks and
 * cancellation go through LiveData objects instead of the constructor listeners and action.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.enums.SimpleMTSModalCardState
import ru.telvolin.design.model.ButtonStatesModel
import ru.telvolin.design.modalcard.databinding.FragmentMtsModalCardSimpleBinding
import ru.telvolin.design.viewmodels.SimpleMTSModalCardViewModel

/**
 * Класс простой модалки
 * @param state - состояние [SimpleMTSModalCardState], задающее иконку
 * @param drawable - иконка в модалке [Drawable]
 * @param titleText - текст в заголовке
 * @param messageText - сообщение в основной части
 * @param primaryButtonText - текст осноной кнопки
 * @param secondaryButtonText - текст второстепенной кнопки
 * @param cancelButtonText - текст отмены
 * @param buttonStatesModel - модель состояний кнопок (не используется)
 * @param background - фоновое изображение [Drawable]
 * @param primaryButtonClickListener - основной слушатель на событие нажатия на основную кнопку, представляет собо [View.OnClickListener] типа
 * @param secondaryButtonClickListener - второстепенной слушатель на событие нажатия на второстепенную кнопку, представляет собо [View.OnClickListener] типа
 * @param cancelButtonClickListener - метод, вызываемый при нажатии на отмену(не указывать, если не требуется)
 * @param cancelAction - позволяет указать свое действие при скрытии модалки, если оно не предусмотрено, выполнит действие по умолчанию
 * **/
open class SimpleMTSModalCard(
    private val state: SimpleMTSModalCardState? = null,
    private val drawable: Drawable? = null,
    private val titleText: String = "",
    private val messageText: String = "",
    private val primaryButtonText: String = "",
    private val secondaryButtonText: String = "",
    private val cancelButtonText: String = "",
    buttonStatesModel: ButtonStatesModel? = null,
    private val background: Drawable? = null,
    private val primaryButtonClickListener: View.OnClickListener? = null,
    private val secondaryButtonClickListener: View.OnClickListener? = null,
    private val cancelButtonClickListener: View.OnClickListener? = null,
    private val cancelAction: () -> Unit = { }
    ) : BaseMTSModalCard() {
    // Assigned in onCreateView and read by onViewCreated, checkButtonsCondition and setDrawable,
    // so calling setDrawable before the view is inflated throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: FragmentMtsModalCardSimpleBinding
    // Obtained in onViewCreated; onSaveInstanceState reads it, so a save before onViewCreated
    // would fail on the uninitialized lateinit.
    private lateinit var viewModel: SimpleMTSModalCardViewModel
    private var imageView: ImageView? = null
    private var secondaryButton: Button? = null
    // Set in onViewCreated from whether a saved bundle arrived; onCancel uses it to choose between
    // cancelAction and cancelActionLiveData.
    private var isRestored = false

    // Receives an empty string on each secondary-button click of a restored card, so the value
    // only signals the event and carries no data.
    val secondaryButtonLiveData = MutableLiveData<String>()

    // Inflates without attaching to the container and hands the bound views to the base-class
    // properties before any of them are filled.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMtsModalCardSimpleBinding.inflate(inflater, container, false)
        primaryButton = binding.mtsModalCardPrimaryButton
        setSecondaryButton(binding.mtsModalCardSecondaryButton)
        cancelButton = binding.mtsModalCardCancelButton
        title = binding.mtsModalCardTitle
        message = binding.mtsModalCardText
        rootLayout = binding.mtsRootLayout
        setImageView(binding.mtsModalCardDrawable)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this card and made through its no-argument constructor, so a
        // recreated card gets back the instance that onSaveInstanceState filled.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SimpleMTSModalCardViewModel::class.java)

        // A state stored in the view model wins over the constructor state, and a null from both
        // leaves the icon untouched at this step.
        val cardState = viewModel.modalCardState ?: state
        cardState?.let { setDrawable(ContextCompat.getDrawable(requireContext(), it.iconId)) }
        // Runs after the state icon, so an explicit drawable replaces the icon derived from the
        // state.
        drawable?.let { setDrawable(drawable) }
        setBackground(background)
        setTitle(viewModel, titleText)
        setMessage(viewModel, messageText)
        setPrimaryButton(viewModel, primaryButtonText)
        setCancelButton(viewModel, cancelButtonText)
        // Text comes from the view model first, then the constructor; if both give null or "", the
        // button is GONE, which checkButtonsCondition then reads.
        binding.mtsModalCardSecondaryButton.text = viewModel.secondaryText ?: secondaryButtonText
        binding.mtsModalCardSecondaryButton.visibility = if (!binding.mtsModalCardSecondaryButton.text.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Restored cards publish clicks as empty-string LiveData events, while fresh cards use the
        // constructor listeners directly; a null listener leaves that button with no click
        // handler.
        isRestored = savedInstanceState != null
        if (savedInstanceState != null) {
            binding.mtsModalCardPrimaryButton.setOnClickListener { primaryButtonLiveData.postValue("") }
            binding.mtsModalCardSecondaryButton.setOnClickListener { secondaryButtonLiveData.postValue("") }
            binding.mtsModalCardCancelButton.setOnClickListener { cancelButtonLiveData.postValue("") }
        } else {
            binding.mtsModalCardPrimaryButton.setOnClickListener(primaryButtonClickListener)
            binding.mtsModalCardSecondaryButton.setOnClickListener(secondaryButtonClickListener)
            binding.mtsModalCardCancelButton.setOnClickListener(cancelButtonClickListener)
        }

        (binding.mtsModalCardPrimaryButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            (binding.mtsModalCardPrimaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            0,
            (binding.mtsModalCardPrimaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            0
        )

        (binding.mtsModalCardSecondaryButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            (binding.mtsModalCardSecondaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (binding.mtsModalCardSecondaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (binding.mtsModalCardSecondaryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            0
        )
        
        (binding.mtsModalCardCancelButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            (binding.mtsModalCardCancelButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (binding.mtsModalCardCancelButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (binding.mtsModalCardCancelButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            0
        )
        
        // Must run after the texts are set, because it reads the visibility of all three buttons.
        checkButtonsCondition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null title means nothing has been copied yet, so only the first save writes the view
        // model; later saves keep whatever it already holds.
        if (viewModel.title == null) {
            viewModel.title = titleText
            viewModel.message = messageText
            viewModel.primaryText = primaryButtonText
            viewModel.secondaryText = secondaryButtonText
            viewModel.cancelText = cancelButtonText
            viewModel.modalCardState = state
            viewModel.buttonStates = null
        }

        super.onSaveInstanceState(outState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A card that was not restored still holds the constructor's action, so it runs; otherwise
        // the action stored in cancelActionLiveData is invoked, if present.
        if (!isRestored) cancelAction()
        else cancelActionLiveData.value?.invoke()

        // The cancel action runs before the base class handles the cancellation.
        super.onCancel(dialog)
    }
    
    // Chooses button styles from visibility. Primary and secondary visible: primary is PRIMARY and
    // cancel is GHOST. Only primary visible: primary is SECONDARY. Primary and cancel visible
    // without secondary: primary is PRIMARY and cancel is SECONDARY. A hidden primary also hides
    // the other two buttons.
    private fun checkButtonsCondition() {
        if (binding.mtsModalCardPrimaryButton.visibility == View.VISIBLE) {
            binding.mtsModalCardPrimaryButton.typeState = when {
                binding.mtsModalCardSecondaryButton.visibility == View.VISIBLE -> ButtonTypeState.PRIMARY
                binding.mtsModalCardCancelButton.visibility != View.VISIBLE -> ButtonTypeState.SECONDARY
                else -> ButtonTypeState.PRIMARY
            }
            binding.mtsModalCardCancelButton.typeState = when {
                binding.mtsModalCardSecondaryButton.visibility == View.VISIBLE -> ButtonTypeState.GHOST
                else -> ButtonTypeState.SECONDARY
            }
            viewModel.buttonStates
        } else {
            binding.mtsModalCardSecondaryButton.visibility = View.GONE
            binding.mtsModalCardCancelButton.visibility = View.GONE
        }
    }

    // A null drawable clears the image and hides the view with GONE, so no empty space is left; a
    // non-null one makes it VISIBLE.
    fun setDrawable(drawable: Drawable?) {
        binding.mtsModalCardDrawable.apply {
            setImageDrawable(drawable)
            visibility = if (drawable != null) { View.VISIBLE } else { View.GONE }
        }
    }

    // Stores the reference in the field; onCreateView passes the bound icon view here.
    fun setImageView(imageView: ImageView?) {
        this.imageView = imageView
    }

    // Stores the reference in the field; onCreateView passes the bound secondary button here.
    fun setSecondaryButton(secondaryButton: Button?) {
        this.secondaryButton = secondaryButton
    }
}
