/*
 * Checks mapping rules for UI models. These cover skin colours built from a dark and light style
 * pair, and whether text and audio exist, judged from content relations. They also cover the
 * default end-of-fragment dialog chosen by the login and audio flags.
 */
package ru.telvolin.books.mappersui

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.purchased.ColorStyle
import ru.telvolin.books.entity.pojo.book.purchased.ColorStyled
import ru.telvolin.books.mappersui.mappers.generateDefaultDialogUi
import ru.telvolin.books.mappersui.mappers.isExistAudio
import ru.telvolin.books.mappersui.mappers.isExistBook
import ru.telvolin.books.mappersui.mappers.toSkinsUi
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity
import ru.telvolin.books.ui.compose.utils.UiText

@RunWith(RobolectricTestRunner::class)
class UiMapperRulesTest {

    /**
     * Minimal ColorStyle and ColorStyled implementations that carry only the colour strings.
     */
    private class Style(override val firstColor: String?, override val secondColor: String?) : ColorStyle
    private class Styled(override val dark: ColorStyle?, override val light: ColorStyle?) : ColorStyled

    @Test
    fun skinVariantIsDroppedWhenOneOfItsColorsDoesNotParse() {
        // A variant is kept only if both of its colours parse: dark fails on its second colour,
        // while light keeps both.
        val skins = Styled(dark = Style("#000000", "not a colour"), light = Style("#FF0000", "#8000FF00")).toSkinsUi()
        assertNull(skins.dark)
        assertEquals(Color.Red, skins.light!!.firstColor)
        // An eight-digit value is read as ARGB, here alpha 0x80 on full green.
        assertEquals(Color(0x8000FF00), skins.light!!.secondColor)
        // A missing first colour also drops the variant.
        assertNull(Styled(dark = null, light = Style(null, "#000000")).toSkinsUi().light)
    }

    @Test
    fun relationsDecideWhetherTextAndAudioExist() {
        val relations = listOf(BaseRelationModel(1, ContentType.AUDIO), BaseRelationModel(2, null))
        // The AUDIO relation makes audio exist for a book. With these relations, text exists for a
        // summary but not for a podcast.
        assertTrue(relations.isExistAudio(ContentType.BOOK))
        assertTrue(relations.isExistBook(ContentType.SUMMARY))
        assertFalse(relations.isExistBook(ContentType.PODCAST))
        // A comics relation counts as text for audio content.
        assertTrue(listOf(BaseRelationModel(3, ContentType.COMICS())).isExistBook(ContentType.AUDIO))
        // A podcast counts as audio with no relations at all, while a podcast relation does not
        // give audio to press content.
        assertTrue(emptyList<BaseRelationModel>().isExistAudio(ContentType.PODCAST))
        assertFalse(listOf(BaseRelationModel(4, ContentType.PODCAST)).isExistAudio(ContentType.PRESS))
    }

    @Test
    fun defaultEndOfFragmentDialogFollowsLoginAndAudioFlags() {
        var accepted = 0
        // In the logged-in audio case, the dialog has the audio title and login audio text and
        // fixed light colours. It has one main button that opens offers and calls onAcceptCLick,
        // and no extra button.
        val audio = generateDefaultDialogUi(isLogin = true, isAudio = true, onAcceptCLick = { accepted++ }, onDismissClick = {})
        assertEquals(UiText.ResourceText(R.string.fragment_end_audio_title), audio.title.text)
        assertEquals(UiText.ResourceText(R.string.fragment_end_login_audio_text), audio.subTitle!!.text)
        assertEquals("#1D2023", audio.title.style.light)
        assertEquals(ButtonActionUiEntity.OPENOFFERS, audio.mainButtons.action)
        assertEquals("#FAFAFA", audio.mainButtons.style.light.textColor)
        assertNull(audio.additionalButton)
        audio.mainButtons.onClick()
        assertEquals(1, accepted)

        // Without audio, the text title is used; the subtitle switches to the login text when
        // logged in.
        val text = generateDefaultDialogUi(isLogin = false, isAudio = false, onAcceptCLick = {}, onDismissClick = {})
        assertEquals(UiText.ResourceText(R.string.fragment_end_title), text.title.text)
        assertEquals(UiText.ResourceText(R.string.fragment_end_text), text.subTitle!!.text)
        assertEquals(
            UiText.ResourceText(R.string.fragment_end_login_text),
            generateDefaultDialogUi(isLogin = true, isAudio = false, onAcceptCLick = {}, onDismissClick = {}).subTitle!!.text,
        )
    }
}
