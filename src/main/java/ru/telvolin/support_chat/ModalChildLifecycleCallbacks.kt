package ru.telvolin.support_chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.modalcard.databinding.FragmentMtsModalCardSimpleBinding

/**
 * Gives the card's primary button the PRIMARY look when [owner] asks for it, once the card has
 * laid out its buttons.
 */
internal class ModalChildLifecycleCallbacks(
    private val owner: ModalCard,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f is SimpleMTSModalCard && owner.primaryButtonState) {
            FragmentMtsModalCardSimpleBinding.bind(v).mtsModalCardPrimaryButton.typeState = ButtonTypeState.PRIMARY
        }
    }
}
