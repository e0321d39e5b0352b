package ru.telvolin.support_chat

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelrino.chat_domain.R

/** The calls screen lists the support numbers it was opened with; a tap on one dials it. */
@RunWith(RobolectricTestRunner::class)
class CallsScreenTest {

    @Test
    fun numbersAreListedAndATapDialsTheNumber() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cells = arrayListOf(
            SupportPhone(R.drawable.chat_sdk_ic_home_appeals, "88002500890", "Support line"),
            SupportPhone(R.drawable.chat_sdk_ic_home_appeals, "+74957660166", "From abroad"),
        )
        activity.supportFragmentManager.commitNow {
            add(android.R.id.content, CallsFragment().apply { arguments = bundleOf("cells" to cells) })
        }
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("88002500890", "+74957660166"), rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertEquals("From abroad", rows[1].findViewById<TextView>(R.id.description).text.toString())

        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "tel:+74957660166", dial.action to dial.data.toString())
    }
}
