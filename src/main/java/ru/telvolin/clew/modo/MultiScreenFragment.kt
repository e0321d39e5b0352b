/*
 * Fragment form of MultiScreen as a data class, with no check on stack contents; both copy
 * overloads forward to the generated copy, keeping id and key and changing only the given field.
 */
package ru.telvolin.clew.modo

@Suppress("DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPES")
@Deprecated("DONT USE. IF YOU WANT TO USE IT CREATE OWN FOR COMPOSE")
data class MultiScreenFragment(
	override val id: String,
	override val stacks: Map<String, NavigationState>,
	override val selectedStack: String,
	override val key: String
) : MultiScreen, FragmentScreen {
	override fun copy(selectedStack: String): MultiScreenFragment = copy(
        id = id,
        stacks = stacks,
        selectedStack = selectedStack,
        key = key
    )

    override fun copy(stacks: Map<String, NavigationState>): MultiScreenFragment = copy(
        id = id,
        stacks = stacks,
        selectedStack = selectedStack,
        key = key
    )
}
