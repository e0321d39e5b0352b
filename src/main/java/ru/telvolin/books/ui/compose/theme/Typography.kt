/*
 * Loads font families from bundled font resources and builds a LibraryTypography from them. Each
 * entry comes from one of two kinds of style helper. The sized helpers (H1 to C2) fix font size
 * and line height and take the family and weight as arguments, so one scale serves both the Wide
 * and the Compact family. The promo and specialty helpers set only a family, and sometimes a size.
 * All other attributes are left at TextStyle defaults for the caller to merge. Nothing is cached,
 * so each call to typography() creates new TextStyle objects.
 */
package ru.telvolin.books.ui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.telvolin.books.ui.R

/**
 * Compose picks the Font entry whose weight matches the requested FontWeight. MtsCompact has no
 * Light entry, while MtsWide does.
 */
private val MtsCompact = FontFamily(
    Font(R.font.mts_compact_black, weight = FontWeight.Black),
    Font(R.font.mts_compact_bold, weight = FontWeight.Bold),
    Font(R.font.mts_compact_medium, weight = FontWeight.Medium),
    Font(R.font.mts_compact_regular, weight = FontWeight.Normal)
)
private val MtsWide = FontFamily(
    Font(R.font.mts_wide_black, weight = FontWeight.Black),
    Font(R.font.mts_wide_bold, weight = FontWeight.Bold),
    Font(R.font.mts_wide_light, weight = FontWeight.Light),
    Font(R.font.mts_wide_medium, weight = FontWeight.Medium),
    Font(R.font.mts_wide_regular, weight = FontWeight.Normal)
)
/**
 * This is the only public family here, so code outside this file can use it directly rather than
 * through libraryPlayfairDisplayItalic.
 */
val PlayfairDisplayItalic = FontFamily(
    Font(R.font.playfair_display_italic, weight = FontWeight.Normal)
)
private val PlayfairDisplay = FontFamily(
    Font(R.font.playfair_display, weight = FontWeight.Normal)
)
/**
 * This family registers only the noto_sans_italic resource, at Normal weight, and
 * libraryNotoSansItalic is its sole user here.
 */
private val NotoSans = FontFamily(
    Font(R.font.noto_sans_italic, weight = FontWeight.Normal)
)

/**
 * The suffix of each entry selects the family: Wide uses MtsWide and Comp uses MtsCompact. Every
 * heading uses Medium weight. The P and C entries vary the weight among Bold, Medium and Normal on
 * the same size helper.
 */
fun typography() = LibraryTypography(
    h1Wide = libraryTextStyleH1(fontFamily = MtsWide, fontWeight = FontWeight.Medium),
    h1Comp = libraryTextStyleH1(fontFamily = MtsCompact, fontWeight = FontWeight.Medium),
    h2Wide = libraryTextStyleH2(fontFamily = MtsWide, fontWeight = FontWeight.Medium),
    h2Comp = libraryTextStyleH2(fontFamily = MtsCompact, fontWeight = FontWeight.Medium),
    h3Wide = libraryTextStyleH3(fontFamily = MtsWide, fontWeight = FontWeight.Medium),
    h3Comp = libraryTextStyleH3(fontFamily = MtsCompact, fontWeight = FontWeight.Medium),
    h4Wide = libraryTextStyleH4(fontFamily = MtsWide, fontWeight = FontWeight.Medium),
    h4Comp = libraryTextStyleH4(fontFamily = MtsCompact, fontWeight = FontWeight.Medium),
    p1RegularComp = libraryTextStyleP1(fontFamily = MtsCompact, fontWeight = FontWeight.Normal),
    p2RegularComp = libraryTextStyleP2(fontFamily = MtsCompact, fontWeight = FontWeight.Normal),
    p3BoldComp = libraryTextStyleP3(fontFamily = MtsCompact, fontWeight = FontWeight.Bold),
    p3MediumComp = libraryTextStyleP3(fontFamily = MtsCompact, fontWeight = FontWeight.Medium),
    p3RegularComp = libraryTextStyleP3(fontFamily = MtsCompact, fontWeight = FontWeight.Normal),
    p4BoldComp = libraryTextStyleP4(fontFamily = MtsCompact, fontWeight = FontWeight.Bold),
    p4MediumComp = libraryTextStyleP4(fontFamily = MtsCompact, fontWeight = FontWeight.Medium),
    p4RegularComp = libraryTextStyleP4(fontFamily = MtsCompact, fontWeight = FontWeight.Normal),
    p4BoldWide = libraryTextStyleP4(fontFamily = MtsWide, fontWeight = FontWeight.Bold),
    c1BoldComp = libraryTextStyleC1(fontFamily = MtsCompact, fontWeight = FontWeight.Bold),
    c1MediumComp = libraryTextStyleC1(fontFamily = MtsCompact, fontWeight = FontWeight.Medium),
    c1RegularComp = libraryTextStyleC1(fontFamily = MtsCompact, fontWeight = FontWeight.Normal),
    c1BoldWide = libraryTextStyleC1(fontFamily = MtsWide, fontWeight = FontWeight.Bold),
    c2BoldWide = libraryTextStyleC2(fontFamily = MtsWide, fontWeight = FontWeight.Bold),
    promo2LongWide = libraryTextStylePromo2UltraWide(),
    promoUppWide = libraryTextStylePromoUppWide(),
    playfairDisplayItalic = libraryPlayfairDisplayItalic(),
    playfairDisplay = libraryPlayfairDisplay(),
    notoSansItalicNormal = libraryNotoSansItalic(),
    promoWide = libraryMtsWide()
)

/**
 * Each sized helper pairs a fixed font size with a fixed line height. For example, H1 gives 36sp
 * text on 40sp lines, which leaves 4sp of leading.
 */
fun libraryTextStyleH1(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 36.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 40.sp
)

fun libraryTextStyleH2(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 32.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 36.sp
)

fun libraryTextStyleH3(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 24.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 28.sp
)

fun libraryTextStyleH4(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 20.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 24.sp
)

/**
 * P1 has the same 24sp size as H3 but a 32sp line height instead of 28sp, so body text gets wider
 * spacing than a heading of equal size.
 */
fun libraryTextStyleP1(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 24.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 32.sp
)

fun libraryTextStyleP2(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 20.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 28.sp
)

fun libraryTextStyleP3(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 17.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 24.sp
)

fun libraryTextStyleP4(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 14.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 20.sp
)

fun libraryTextStyleC1(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 12.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 16.sp
)

/**
 * C2 is the smallest step in the scale, with 10sp text on 12sp lines.
 */
fun libraryTextStyleC2(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(
    fontSize = 10.sp,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = 12.sp
)

/**
 * Only the family and the 44sp size are set. Weight and line height stay unspecified, so they come
 * from whatever style this one is merged with.
 */
fun libraryTextStylePromo2UltraWide() = TextStyle(
    fontFamily = MtsWide,
    fontSize = 44.sp
)

/**
 * This helper and libraryMtsWide build equal styles that set only the MtsWide family. The two
 * LibraryTypography fields they fill therefore start out identical.
 */
fun libraryTextStylePromoUppWide() = TextStyle(
    fontFamily = MtsWide
)

fun libraryMtsWide() = TextStyle(
    fontFamily = MtsWide
)

/**
 * The specialty styles fix a family and a size but no line height or weight. Weight resolves to
 * Normal, the only face each of these families registers.
 */
fun libraryPlayfairDisplayItalic() = TextStyle(
    fontFamily = PlayfairDisplayItalic,
    fontSize = 14.sp
)

fun libraryPlayfairDisplay() = TextStyle(
    fontFamily = PlayfairDisplay,
    fontSize = 17.sp
)

fun libraryNotoSansItalic() = TextStyle(
    fontFamily = NotoSans,
    fontSize = 16.sp
)
