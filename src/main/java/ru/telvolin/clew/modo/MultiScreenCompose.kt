/*
 * Compose form of MultiScreen whose construction fails unless every screen in every stack is a
 * ComposeScreen; both copy overloads go through the data class copy, so each changed copy runs
 * that check again.
 */
package ru.telvolin.clew.modo

import androidx.compose.runtime.Composable
import ru.telvolin.clew.modo.android.compose.ComposeScreen

@Suppress("DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPES")
internal data class MultiScreenCompose(
	override val id: String,
	override val stacks: Map<String, NavigationState>,
	override val selectedStack: String,
	override val key: String
) : MultiScreen, ComposeScreen {
	init {
		// Collects non-Compose screens from all stacks, not only the selected one.
		val errorScreenList = stacks.flatMap { (_, state) ->
			state.chain.filterNot { it is ComposeScreen }
		}

		if (errorScreenList.isNotEmpty()) {
			error("Wrong type of Screen!!\nError with screen - $id, in stack - $selectedStack\nScreens - ${errorScreenList.joinToString()} must be ComposeScreen!")
		}
	}

    override fun copy(selectedStack: String): MultiScreen = copy(
        id = id,
        stacks = stacks,
        selectedStack = selectedStack,
        key = key
    )
    
    override fun copy(stacks: Map<String, NavigationState>): MultiScreenCompose = copy(
        id = id,
        stacks = stacks,
        selectedStack = selectedStack,
        key = key
    )

    /**
     * Draws nothing itself.
     */
    @Composable
    override fun Content() { }
}
