/*
 * Checks RedirectUriValidator against one request whose redirect is CALLBACK and whose state is
 * "s1". A URL on the callback gives Success or Error, and any other URL gives null.
 */
package ru.telvolin.sso

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.sso.data.EmptyCodeException
import ru.telvolin.sso.data.EmptyTokenException
import ru.telvolin.sso.data.NotValidStateException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.network.RedirectUriValidator

/**
 * The checks of the redirect that ends the auth form.
 */
@RunWith(RobolectricTestRunner::class)
class RedirectUriValidatorTest {

    /**
     * Incoming state parameters are compared with "s1". The success case passes "S1", so letter
     * case does not decide the match there.
     */
    private val validator = RedirectUriValidator(
        AuthRequest("books-android", null, CALLBACK, emptyList(), null, "s1", null, null, language = null, service = null, tid = null)
    )

    /**
     * A Success or null result fails the cast and therefore the test.
     */
    private fun error(url: String) = (validator.validate(url) as ValidatorResult.Error).e

    @Test
    fun successKeepsCodeAndDropsTokenFromUrl() {
        val result = validator.validate("$CALLBACK?code=c1&state=S1&idt_token=t1") as ValidatorResult.Success
        assertEquals("c1", result.code)
        assertEquals("t1", result.token)
        // The redirect URL keeps code and state, but `idt_token` is removed from it.
        assertEquals("$CALLBACK?code=c1&state=S1", result.redirectUrl)
    }

    @Test
    fun otherPagesAreNotTheAnswer() {
        // A URL that is not on the callback gives null even when it carries a code.
        assertEquals(null, validator.validate("https://login.example/amserver/UI/Login?code=c1"))
    }

    @Test
    fun emptyCodeTokenAndWrongStateAreErrors() {
        // The exceptions are compared by identity because each one is a single object.
        assertSame(EmptyCodeException, error("$CALLBACK?state=s1&idt_token=t1"))
        assertSame(EmptyTokenException, error("$CALLBACK?state=s1&code=c1"))
        val wrongState = error("$CALLBACK?state=other&code=c1&idt_token=t1") as NotValidStateException
        assertEquals("other", wrongState.state)
        // The text of `error_description` becomes the error's message.
        assertTrue(error("$CALLBACK?error_description=denied&state=s1").message == "denied")
    }

    private companion object {
        const val CALLBACK = "https://books.example/sso/callback"
    }
}
