/*
 * Hosts a stack of inner screens in its own activity. getIntent packs a container screen for the
 * given screens, then any external screens, into a list under the SCHOOL_STACK_KEY extra. When the
 * activity starts, initScreen reads that list back and otherwise uses the base class default.
 */
package ru.telvolin.books.school

import android.content.Context
import android.content.Intent
import ru.telvolin.books.core.navigation.HostActivity
import ru.telvolin.clew.modo.InnerScreen
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.android.activity.ActivityScreen
import ru.telvolin.clew.modo.android.activity.ContainerActivityScreen
import ru.telvolin.clew.modo.android.activity.IntentActivityScreen
import ru.telvolin.clew.modo.android.activity.getUniqueScreenKey

class SchoolActivity : HostActivity() {

    override fun initScreen(): List<ActivityScreen>? {
        // A missing extra, a value of another type, or a list with no ActivityScreen items all
        // fall through to super.initScreen().
        return when (val res = intent.getSerializableExtra("SCHOOL_STACK_KEY")) {
            is ArrayList<*> -> res.filterIsInstance<ActivityScreen>().takeIf { it.isNotEmpty() }
            else -> null
        } ?: super.initScreen()
    }

    companion object {

        fun getIntent(
            context: Context,
            screens: List<InnerScreen>,
            externalScreens: List<ActivityScreen> = emptyList()
        ): Intent {
            // joinToString uses its default separator, so screens with ids a and b give HOST_a, b.
            val id = "HOST_" + screens.joinToString { it.id }
            val key = "${id}_${getUniqueScreenKey()}"
            val intent = Intent(context, SchoolActivity::class.java).apply {
                putExtra("CLEW_ACTIVITY_ID", id)
                putExtra("CLEW_ACTIVITY_SCREEN_KEY", key)
                putExtra("CLEW_ACTIVITY_HAS_UI", false)
            }

            val stack = buildList<ActivityScreen> {
                add(
                    ContainerActivityScreen(
                        id = id,
                        screen = NavigationState(screens.toList()),
                        continueResult = false,
                        nextStep = object : IntentActivityScreen(id) {

                            override fun createActivity(context: Context): Intent {
                                return Intent(context, SchoolActivity::class.java)
                            }

                        },
                        screenKey = key,
                    )
                )
                if (externalScreens.isNotEmpty()) {
                    addAll(externalScreens)
                }
            }

            // This key must match the one initScreen reads, and ArrayList is Serializable, so the
            // stack can travel as an extra.
            intent.putExtra("SCHOOL_STACK_KEY", ArrayList(stack))
            return intent
        }

    }

}
