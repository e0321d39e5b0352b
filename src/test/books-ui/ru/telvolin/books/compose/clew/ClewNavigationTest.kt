/*
 * Drives ComposeClew over a root with one stack to check forward, replace, open, back and
 * backToRoot. It also checks that the screen tree and key counter are restored after the root is
 * written and read back through Java serialization. A second test runs Back through the library's
 * ActivityReducer on a plain screen chain.
 */
package ru.telvolin.books.compose.clew

import androidx.compose.runtime.Composable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.backToRoot
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.open
import ru.telvolin.books.compose.clew.action.replace
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.compose.clew.base.generateScreenKey
import ru.telvolin.books.compose.clew.base.restoreScreenCounter
import ru.telvolin.books.compose.clew.base.screenCounterKey
import ru.telvolin.books.compose.clew.root.RootScreen
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.clew.modo.Back
import ru.telvolin.clew.modo.ClewReducer
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.android.activity.ActivityReducer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class ClewNavigationTest {

    private class TestScreen(override val screenId: String) : Screen {
        /**
         * The key comes from generateScreenKey at construction, so screens made after
         * restoreScreenCounter get keys that are not already in the saved stack.
         */
        override val screenKey: ScreenKey = generateScreenKey(screenId)

        @Composable
        override fun Content() = Unit
    }

    /**
     * The lambda given to init reads this on each access, so assigning a new root switches the
     * navigator to it.
     */
    private var root: RootScreen? = null
    private var emptyStackEvents = 0

    private val clew = ComposeClew(emptyList()).apply {
        init({ root!! }, object : ClewEventListener {
            override fun onEmptyStack() {
                emptyStackEvents++
            }

            override fun goToExternalScreen(screen: ExternalScreen) = Unit
        })
    }

    private fun ids() = clew.state.stack.map { it.screenId }

    @Test
    fun forwardReplaceOpenBackAndRestoreFromSavedState() {
        root = RootScreen(StackScreen(screen = TestScreen("A")))

        // Trace: forward pushes both, giving A B C. Replace swaps the top for D. After forward E,
        // open B leaves A B.
        clew.forward(TestScreen("B"), TestScreen("C"))
        assertEquals(listOf("A", "B", "C"), ids())
        clew.replace(TestScreen("D"))
        assertEquals(listOf("A", "B", "D"), ids())
        clew.forward(TestScreen("E"))
        clew.open(TestScreen("B"))
        assertEquals(listOf("A", "B"), ids())
        // Back drops B, and forward F gives A F.
        clew.back()
        clew.forward(TestScreen("F"))
        assertEquals(listOf("A", "F"), ids())

        // Process death: the tree and the key counter are saved, the counter is lost, then both come back.
        val savedKeys = clew.state.stack.map { it.screenKey }
        val savedCounter = screenCounterKey.get()
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(root) } }
        // Zeroing the counter mimics a fresh process, where keys would start over.
        screenCounterKey.set(0)
        root = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as RootScreen }
        restoreScreenCounter(savedCounter)

        assertEquals(listOf("A", "F"), ids())
        assertEquals(savedKeys, clew.state.stack.map { it.screenKey })
        val fresh = TestScreen("A")
        // With the counter restored, the fresh screen's key differs from every saved one.
        assertFalse(fresh.screenKey in savedKeys)
        clew.forward(fresh)
        assertEquals(listOf("A", "F", "A"), ids())

        clew.backToRoot()
        assertEquals(listOf("A"), ids())
        // backToRoot leaves the root screen in place, so there is no empty-stack event yet. Back
        // from a single screen then empties the stack and reports it once.
        assertEquals(0, emptyStackEvents)
        clew.back()
        assertEquals(emptyList<String>(), ids())
        assertEquals(1, emptyStackEvents)
    }

    @Test
    fun backThroughTheActivityReducerDropsTheLastScreenOfAPlainChain() {
        class PlainScreen(override val id: String) : ru.telvolin.clew.modo.Screen {
            override val key: String = id
        }
        val reducer = ActivityReducer(ClewReducer())

        // Back on the chain A B leaves only A.
        val state = reducer(Back, NavigationState(listOf(PlainScreen("A"), PlainScreen("B"))))

        assertEquals(listOf("A"), state.chain.map { it.id })
    }
}
