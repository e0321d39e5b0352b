/*
 * Deprecated fragment screen that pairs a menu fragment screen with a multi-screen fragment,
 * compared by value.
 */
package ru.telvolin.clew.modo

@Deprecated("DONT USE. IF YOU WANT TO USE IT CREATE OWN FOR COMPOSE")
data class SplitScreen(
    override val id: String,
    val menuScreen: AppFragmentScreen,
    val multiScreen: MultiScreenFragment,
    override val key: String
) : FragmentScreen
