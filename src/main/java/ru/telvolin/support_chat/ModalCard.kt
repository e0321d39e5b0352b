/*
 * Shows a modal card dialog in the child fragment manager and reports the pressed button to the
 * parent fragment manager as a fragment result. On first creation the card is built from required
 * string arguments, with listeners sharing a reference to it. After recreation the restored card
 * is found by tag and its button LiveData are observed instead. postModalResult queues the outcome
 * on a shared main-looper Handler, which dismisses the card, removes this fragment and then
 * publishes the button name, but only while the fragment is at least STARTED.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

/**
 * Фрагмент с модальной карточкой
 *
 * Конфигурация модальной карточки передается в обязательных аргументах фрагмента
 *
 * Обарботка действия над кнопками выполняется во владеющем этим фрагментом окружении. Для этого в
 * аргументе [ARGUMENT_RESULT_KEY] передается ключ результата, сообщений в котором ожидает внешнее
 * окружение. В коллбэке приходит название выбранной кнопки, полученное из [CardButtonStyle.name]
 */
internal class ModalCard : Fragment() {

    /**
     * Set only on first creation in onCreate; after recreation from saved state it keeps its
     * default false.
     */
    var primaryButtonState = false

    /**
     * Created once, on first read in onCreate; a null customizer leaves the state to the argument
     * alone.
     */
    private val customizerLazy: Lazy<ChatCustomizer?> = lazy { ChatCustomizerProvider2() as ChatCustomizer? }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach, before onCreate shows the card, and for direct children only
        // because recursive is false.
        childFragmentManager.registerFragmentLifecycleCallbacks(ModalChildLifecycleCallbacks(this), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation; otherwise the child fragment manager has already
        // restored the card.
        if (savedInstanceState == null) {
            // Every string argument is required: a missing one throws at the !!, while an empty
            // string only drops that button's listener.
            val argument = requireArguments()
            val title = argument.getString(ARGUMENT_MODAL_CARD_TITLE)!!
            val message = argument.getString(ARGUMENT_MODAL_CARD_MESSAGE)!!
            val primaryButton = argument.getString(ARGUMENT_MODAL_CARD_PRIMARY_BUTTON)!!
            val secondButton = argument.getString(ARGUMENT_MODAL_CARD_SECOND_BUTTON)!!
            val cancelButton = argument.getString(ARGUMENT_MODAL_CARD_CANCEL_BUTTON)!!
            val isPrimaryButtonStateArgument = argument.getBoolean(ARGUMENT_IS_PRIMARY_BUTTON_STATE)

            // Empty holder handed to the listeners before the card exists; it is filled right
            // after build.
            val modalCardRef: Ref.ObjectRef<SimpleMTSModalCard?> = Ref.ObjectRef()

            // Example: primary text "" gives a null primary listener; any non-empty text gives
            // DialogPrimaryClickListener.
            val mainClickListener = if (primaryButton.isNotEmpty()) {
                DialogPrimaryClickListener(this, modalCardRef)
            } else {
                null
            }
            val additionalClickListener = if (secondButton.isNotEmpty()) {
                DialogButtonClickListener(this, modalCardRef)
            } else {
                null
            }

            val dismissClickListener = if (cancelButton.isNotEmpty()) {
                CancelDialogClickListener(this, modalCardRef)
            } else {
                null
            }

            val customizer = customizerLazy.value
            // True if either source asks for it: a null customizer with the argument true gives
            // true, and a customizer flag true with the argument false also gives true.
            primaryButtonState = customizer?.isStatePrimaryForModalCardPrimaryButton == true || isPrimaryButtonStateArgument

            val modalCard = MTSModalCard.Builder(
                title = title,
                message = message,
                primaryButtonText = primaryButton,
                secondaryButtonText = secondButton,
                cancelButtonText = cancelButton,
                primaryButtonClickListener = mainClickListener,
                secondaryButtonClickListener = additionalClickListener,
                cancelButtonClickListener = dismissClickListener,
                cancelAction = DismissDialogAction(this, modalCardRef),
            ).build()
            modalCardRef.element = modalCard

            // showNow adds the card synchronously under TAG, the tag the recreation branch looks
            // it up by.
            modalCard.showNow(childFragmentManager, TAG)
        } else {
            val modalCard = childFragmentManager.findFragmentByTag(TAG) as SimpleMTSModalCard?
            if (modalCard != null) {
                // Each observer is bound to this fragment's lifecycle and wraps a handler that
                // holds this fragment and the restored card.
                modalCard.primaryButtonLiveData.observe(this, ObserverFunctionAdapter(PrimaryButtonHandler(this, modalCard)))
                modalCard.secondaryButtonLiveData.observe(this, ObserverFunctionAdapter(SecondaryCardClickHandler(this, modalCard)))
                modalCard.cancelButtonLiveData.observe(this, ObserverFunctionAdapter(CancelButtonHandler(this, modalCard)))
                modalCard.cancelActionLiveData.observe(this, ObserverFunctionAdapter(ModalCardDismisser(this, modalCard)))
            } else {
                // No restored card: posting a null card and a null button removes this fragment
                // but sets no fragment result.
                postModalResult(null, null)
            }
        }
    }

    /**
     * Передает результат модальной карточки через главный [Handler]
     *
     * @param modalCard инстанс модальной карточки
     * @param button инстанс кнопки, по которой был нажат
     */
    fun postModalResult(modalCard: SimpleMTSModalCard?, button: CardButtonStyle?) {
        // The new message is obtained before removeMessages, so only earlier queued what-1
        // messages on the shared handler are dropped and the latest result wins.
        val message = handler.obtainMessage(1, MessageData(this, modalCard, button))
        handler.removeMessages(1)
        message.sendToTarget()
    }

    companion object {

        /**
         * Хандлер, обрабатывающий результат модальной карточки на главном потоке
         */
        private val handler: Handler = Handler(Looper.getMainLooper(), {
            when (it.what) {
                1 -> {
                    val (
                        fragment,
                        modalCard,
                        button,
                    ) = it.obj as MessageData

                    // Below STARTED the message is still consumed, so the result is dropped and
                    // the fragment stays.
                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val arguments = fragment.requireArguments()
                        val resultKey = arguments.getString(ARGUMENT_RESULT_KEY)
                        // Read before removal, because parentFragmentManager throws once the
                        // fragment is no longer attached.
                        val fragmentManager = fragment.parentFragmentManager

                        modalCard?.dismissNow()
                        fragmentManager.beginTransaction()
                            .remove(fragment)
                            .commitNow()

                        // A result is set only when both the key and the button exist, and only
                        // after the removal has committed.
                        if (resultKey != null) {
                            button?.let {
                                fragmentManager.setFragmentResult(
                                    resultKey,
                                    bundleOf(ARGUMENT_MODAL_CARD_RESULT_BUTTON to it.name)
                                )
                            }
                        }
                    }

                    true
                }
                else -> false
            }
        })


        private const val TAG = "ModalCard"

        private const val ARGUMENT_RESULT_KEY = "ModalCard:result_key"

        /**
         * Key inside the result bundle, holding CardButtonStyle.name; it is not read from the
         * fragment's arguments.
         */
        private const val ARGUMENT_MODAL_CARD_RESULT_BUTTON = "ModalCard:button"

        private const val ARGUMENT_MODAL_CARD_TITLE = "ModalCard:title"

        private const val ARGUMENT_MODAL_CARD_MESSAGE = "ModalCard:message"

        private const val ARGUMENT_MODAL_CARD_PRIMARY_BUTTON = "ModalCard:primary_button"

        private const val ARGUMENT_MODAL_CARD_SECOND_BUTTON = "ModalCard:secondary_button"

        private const val ARGUMENT_MODAL_CARD_CANCEL_BUTTON = "ModalCard:cancel_button"

        private const val ARGUMENT_IS_PRIMARY_BUTTON_STATE = "ModalCard:is_primary_button_state"
    }
}
