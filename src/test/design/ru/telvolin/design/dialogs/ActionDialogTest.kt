/*
 * Checks that an ActionDialog shown under MTSActionSheet.TAG still delivers a negative-button tap
 * to an observer of its action LiveData after its activity is recreated, with the item's title
 * "Cancel".
 */
package ru.telvolin.design.dialogs

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.telvolin.design.MTSActionSheet
import ru.telvolin.design.actionsheet.R
import ru.telvolin.design.items.ActionItem

@RunWith(RobolectricTestRunner::class)
class ActionDialogTest {

    @Test
    fun negativeButtonOfARecreatedSheetReachesItsObserver() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ActionDialog(negativeItem = ActionItem("Cancel", ColorDrawable(), action = {}))
            .show(controller.get().supportFragmentManager, MTSActionSheet.TAG)
        ShadowLooper.idleMainLooper()

        // Recreation replaces the activity and its fragments; the sheet found by tag afterwards is
        // the restored instance, so the observer and the click below both work on it.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag(MTSActionSheet.TAG) as ActionDialog
        val clicked = mutableListOf<String>()
        sheet.getActionLiveData().observe(controller.get()) { clicked += it.item.title }
        sheet.requireView().findViewById<View>(R.id.negativeButton).performClick()
        // Idling lets any delivery the click posted reach the observer before the list is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Cancel"), clicked)
    }
}
