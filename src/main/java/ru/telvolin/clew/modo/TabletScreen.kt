package ru.telvolin.clew.modo

/**
 * A screen that is a split screen on a tablet and a plain run of fragment screens on a phone;
 * TabletReducer picks one form.
 */
data class TabletScreen(
    override val id: String,
    val splitScreen: SplitScreen,
    val fragmentScreenList: List<FragmentScreen>,
    override val key: String,
) : InnerScreen
