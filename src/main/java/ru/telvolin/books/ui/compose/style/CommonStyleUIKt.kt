/*
 * Maps each CommonStyleUI constant to a TextStyle from LibraryTheme.typography, so callers can
 * pick a style as a plain enum value. The JvmName annotation fixes the generated class name as
 * CommonStyleUIKt for Java callers.
 */
@file:JvmName("CommonStyleUIKt")

package ru.telvolin.books.ui.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * As a composable, this can only be called from composable code; the result is whatever
 * LibraryTheme.typography holds at that point.
 */
@Composable
fun CommonStyleUI.toTextStyle(): TextStyle {
    // The when has no else branch, so adding a constant without a branch here fails to compile.
    return when (this) {
        CommonStyleUI.H2_WIDE -> LibraryTheme.typography.h2Wide
        CommonStyleUI.H3_WIDE -> LibraryTheme.typography.h3Wide
        CommonStyleUI.H4_WIDE -> LibraryTheme.typography.h4Wide
        CommonStyleUI.H2_COMP -> LibraryTheme.typography.h2Comp
        CommonStyleUI.H3_COMP -> LibraryTheme.typography.h3Comp
        CommonStyleUI.H4_COMP -> LibraryTheme.typography.h4Comp
        CommonStyleUI.P3_BOLD_COMP -> LibraryTheme.typography.p3BoldComp
        CommonStyleUI.P3_MEDIUM_COMP -> LibraryTheme.typography.p3MediumComp
        CommonStyleUI.P3_REGULAR_COMP -> LibraryTheme.typography.p3RegularComp
        CommonStyleUI.P4_BOLD_COMP -> LibraryTheme.typography.p4BoldComp
        CommonStyleUI.P4_MEDIUM_COMP -> LibraryTheme.typography.p4MediumComp
        CommonStyleUI.P4_REGULAR_COMP -> LibraryTheme.typography.p4RegularComp
        // Returns the same p4MediumComp style as P4_MEDIUM_COMP; nothing in this mapping tells the
        // two apart.
        CommonStyleUI.P4_MEDIUM_COMP_UPP -> LibraryTheme.typography.p4MediumComp
        CommonStyleUI.C1_BOLD_COMP -> LibraryTheme.typography.c1BoldComp
        CommonStyleUI.C1_MEDIUM_COMP -> LibraryTheme.typography.c1MediumComp
        CommonStyleUI.C1_REGULAR_COMP -> LibraryTheme.typography.c1RegularComp
        // Likewise shares c1MediumComp with C1_MEDIUM_COMP.
        CommonStyleUI.C1_MEDIUM_COMP_UPP -> LibraryTheme.typography.c1MediumComp
        CommonStyleUI.PROMO_2_LONG_WIDE -> LibraryTheme.typography.promo2LongWide
        CommonStyleUI.PROMO_UPP_WIDE -> LibraryTheme.typography.promoUppWide
        CommonStyleUI.PLAYFAIR_DISPLAY_ITALIC -> LibraryTheme.typography.playfairDisplayItalic
        CommonStyleUI.PLAYFAIR_DISPLAY -> LibraryTheme.typography.playfairDisplay
        CommonStyleUI.NOTO_SANS_ITALIC_NORMAL -> LibraryTheme.typography.notoSansItalicNormal
    }
}
