package ru.telvolin.books.core.navigation.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * The [BottomSheetNavigator] of the nearest host; reading it outside a host throws.
 */
val LocalBottomSheetNavigator: ProvidableCompositionLocal<BottomSheetNavigator> =
    staticCompositionLocalOf(NotInitializedBottomSheetNavigator)

/**
 * Hosts the modal bottom sheet that screens inside [content] open through
 * [LocalBottomSheetNavigator] ([BottomSheetNavigator.Content]): [modalColor] is the sheet's
 * background, [backgroundColor] the content colour the sheet's text and icons take by default,
 * [scrimColors] the scrim over [content] while the sheet is half or fully expanded.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetNavigator(
    scrimColors: ScrimColors,
    shape: Shape,
    modalColor: Color,
    backgroundColor: Color,
    sheetElevation: Dp = 0.dp,
    hideOnBackPress: Boolean = true,
    content: @Composable BottomSheetNavigator.() -> Unit,
) {
    val defaultData = BottomSheetData(
        hideOnBackPress = hideOnBackPress,
        scrimColors = scrimColors,
        sheetShape = shape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = modalColor,
        sheetContentColor = contentColorFor(backgroundColor),
        skipHalfExpanded = true,
        isNeedSystemPadding = true,
        isDefault = true,
    )
    val navigator = remember { BottomSheetNavigator(defaultData) }
    SideEffect {
        // A theme change replaces the defaults; a sheet shown with its own data keeps it.
        if (navigator.initBottomSheetData != defaultData) {
            if (navigator.bottomSheetData == navigator.initBottomSheetData) {
                navigator.bottomSheetData = defaultData
            }
            navigator.initBottomSheetData = defaultData
        }
    }
    val data = navigator.bottomSheetData
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = data.skipHalfExpanded,
    )
    val sheetStateHolder = rememberUpdatedState(sheetState)
    val scope = rememberCoroutineScope()
    val hideBottomSheet = remember {
        Ref.ObjectRef<() -> Unit>().apply { element = { navigator.dismiss() } }
    }

    LaunchedEffect(navigator) {
        navigator.state.collect(SheetStateCollector(scope, navigator, sheetStateHolder))
    }
    LaunchedEffect(sheetState) {
        // A sheet swiped away (or closed by the layout's own scrim) after it was shown for the
        // current navigator state is dismissed like a tap on the scrim.
        var shownState: BottomSheetNavigatorState? = null
        snapshotFlow(SheetValueProvider(sheetStateHolder)).collect { value ->
            val state = navigator.state.value
            if (value != ModalBottomSheetValue.Hidden) {
                shownState = state
            } else if (state is BottomSheetNavigatorState.Expanded && state == shownState &&
                sheetState.targetValue == ModalBottomSheetValue.Hidden
            ) {
                shownState = null
                navigator.dismiss()
            }
        }
    }

    CompositionLocalProvider(LocalBottomSheetNavigator provides navigator) {
        ModalBottomSheetLayout(
            // Lambdas around the layers: a class implementing a composable function type gets no composable bridge.
            sheetContent = SheetLayoutContent(navigator, sheetStateHolder, BottomSheetNavigatorContentLambda).let { layout -> { layout(this) } },
            sheetState = sheetState,
            sheetShape = data.sheetShape,
            sheetElevation = data.sheetElevation,
            sheetBackgroundColor = data.sheetBackgroundColor,
            sheetContentColor = data.sheetContentColor,
            scrimColor = Color.Transparent,
            content = SheetScrimLayer(content, navigator, sheetStateHolder, hideBottomSheet).let { layer -> { layer() } },
        )
    }
}

/**
 * Closes the sheet on a system back press when its data says so.
 */
@Composable
internal fun BottomSheetNavigatorBackHandler(bottomSheetNavigator: BottomSheetNavigator) {
    BackHandler(enabled = bottomSheetNavigator.bottomSheetData.hideOnBackPress) {
        bottomSheetNavigator.dismiss()
    }
}

/**
 * The scrim drawn over the host's content: fades in with the sheet and, while [visible], takes
 * taps (and accessibility clicks) to [onDismiss].
 */
@Composable
internal fun Scrim(color: Color, onDismiss: () -> Unit, visible: Boolean) {
    if (!color.isSpecified) return
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = ScrimFadeDuration(visible).toInt()),
        label = "scrim",
    )
    val dismissModifier = if (visible) {
        Modifier
            .pointerInput(onDismiss) { detectTapGestures(onTap = ScrimDismissOffsetLambda(onDismiss)) }
            .semantics(mergeDescendants = true) { onClick(action = ScrimDismissLambda(onDismiss)) }
    } else {
        Modifier
    }
    Canvas(Modifier.fillMaxSize().then(dismissModifier)) {
        drawRect(color = color, alpha = alpha)
    }
}
