/*
 * Checks the modal card built by ModalCardFactory inside an AppCompatActivity. The returned owner
 * fragment hosts the card as its only child. A click on the primary button must deliver "PRIMARY"
 * under the ModalCard:button key to the listener registered for the given resultKey. Afterwards no
 * ModalCard may remain in the activity's fragment manager.
 */
package ru.telvolin.support_chat

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.modalcard.databinding.FragmentMtsModalCardSimpleBinding

/** The chat's modal card (a permission rationale) reports the pressed button to its owner and goes away. */
@RunWith(RobolectricTestRunner::class)
class ModalCardTest {

    @Test
    fun pressedButtonIsTheCardsResult() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, because Material components need a MaterialComponents
        // theme when their layout inflates.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val manager = activity.supportFragmentManager
        val results = mutableListOf<String?>()
        // The listener is registered before the card exists and is tied to the activity's
        // lifecycle. It therefore receives the result once the activity is started.
        manager.setFragmentResultListener("rationale", activity) { _, bundle -> results += bundle.getString("ModalCard:button") }

        val owner = ModalCardFactory.createModalCard("Нужен доступ к камере", "Разрешите доступ в настройках", primaryButton = "В настройки", cancelButton = "Не сейчас", resultKey = "rationale")
        manager.beginTransaction().add(owner, null).commitNow()
        // single() fails if the owner hosts no child fragment or more than one.
        val card = owner.childFragmentManager.fragments.single() as SimpleMTSModalCard
        FragmentMtsModalCardSimpleBinding.bind(card.requireView()).mtsModalCardPrimaryButton.performClick()
        // Idling the main looper lets the posted result delivery and the removal run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("PRIMARY"), results)
        assertTrue(manager.fragments.none { it is ModalCard })
    }
}
