package app.createpassword

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.AuthTokenStore
import app.cms.repository.CmsRepository
import app.content.AccountInfoUseCase
import app.content.AccountLookup
import app.content.AccountLookupUseCase
import app.content.AccountSessionLookup
import app.content.AccountUpdateUseCase
import app.content.AccountFetchUseCase2
import app.content.CmsContentUseCase
import app.control.ControlConfigSerializer
import app.domainmapping.AssetMappers
import app.domainmapping.PageDomainMapper
import app.domainmapping.PageMappers
import app.domainmapping.UrlMapper
import app.library.SearchRepository
import app.remote.UserAccountApiClient
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.ResetPasswordState
import app.resetpassword.ResetPasswordViewModel
import app.passwordreset.ui.processEvent
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.tracking.EventBus
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.service.login.model.PasswordInputError
import client.RemoteApiClient
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import otp.verification.OtpCodeChanged
import otp.verification.OtpResetPasswordViewModel
import otp.verification.SubmitOtpEvent
import server.BackendServer

/** Creating a password against the middleware's rules, then resetting it through the reset OTP. */
@RunWith(RobolectricTestRunner::class)
class PasswordFlowRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    private val console = CopyOnWriteArrayList<String>()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val prefs = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") }
    private val tokens = AuthTokenStore(prefs)
    private val accounts = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, tokens, Dispatchers.IO)
    private val phone = "+9647700000401"

    init {
        EventBus.configure { }
    }

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    private fun cmsContent(): CmsContentUseCase {
        @Suppress("UNCHECKED_CAST")
        val configStore = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(context.filesDir, "control_config") },
        )
        val control = RemoteApiClient(server.baseUrl() + "/control", "app-key", "device-1")
        val cmsClient = RemoteApiClient(server.baseUrl() + "/cms", "app-key", "device-1")
        val pageMapper = PageDomainMapper(AssetMappers(UrlMapper()))
        return CmsContentUseCase(
            CmsRepository(context, Dispatchers.IO, control, cmsClient, cmsClient, AppConfigRepository(Dispatchers.IO, configStore), PreferencesRepository(prefs), pageMapper, PageMappers(pageMapper))
        )
    }

    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun lastCode() = console.last { it.contains(phone) }.substringAfter(": ").take(6)

    @Test
    fun aPasswordMeetsTheRulesAndIsResetWithTheSmsCode() {
        // Signed up with the SMS code, no password yet.
        runBlocking {
            AccountLookup(accounts).fetchAccount(phone).getOrThrow()
            AccountUpdateUseCase(accounts).updateAccount(phone, lastCode(), true).getOrThrow()
        }

        val create = CreatePasswordViewModel(AccountSessionLookup(accounts), AccountInfoUseCase(accounts))
        val createState = { create.stateFlow.value as CreatePasswordState }
        await { createState().passwordRules.size == 4 }
        create.processEvent(PasswordChanged(TextFieldValue("short")))
        await { !createState().isContinueButtonEnable && createState().password == "short" }
        assertFalse(createState().isPasswordValid)
        // Each rule comes back with its result: "short" fails all four.
        @Suppress("UNCHECKED_CAST")
        val failed = { (createState().passwordRules as List<Pair<app1001.common.domain.model.login.PasswordRegexRule, Boolean>>).filter { !it.second }.map { it.first.key } }
        assertEquals(listOf("password_min_length", "password_uppercase", "password_digit", "password_symbol"), failed())
        create.processEvent(PasswordChanged(TextFieldValue("Secret123")))
        await { createState().password == "Secret123" }
        assertEquals(listOf("password_symbol"), failed())
        create.processEvent(PasswordChanged(TextFieldValue("Secret#123")))
        await { createState().isContinueButtonEnable }
        assertTrue(createState().isPasswordValid)
        create.processEvent(CreateEvent)
        await { createState().isPasswordCreateSuccess }

        // Signed out, the password is forgotten: a reset code goes out and is checked as one.
        runBlocking { AccountFetchUseCase2(accounts).fetchAccount().getOrThrow() }
        val cms = cmsContent()
        runBlocking { AccountLookup(accounts).fetchAccount(phone).getOrThrow() }
        val otp = OtpResetPasswordViewModel(AccountUpdateUseCase(accounts), AccountLookup(accounts), cms)
        otp.processEvent(OtpCodeChanged(lastCode()))
        otp.processEvent(SubmitOtpEvent(phone))
        await { otp.state.value.isVerified }
        assertFalse(otp.state.value.isInvalidCode)

        val reset = ResetPasswordViewModel(AccountSessionLookup(accounts), AccountInfoUseCase(accounts), AccountFetchUseCase2(accounts))
        await { reset.state.value.passwordRules.size == 4 }
        reset.processEvent(app.resetpassword.PasswordChanged(TextFieldValue("Newer#456")))
        reset.processEvent(ConfirmPasswordChanged(TextFieldValue("Newer#457")))
        await { reset.state.value.enableContinueButton }
        reset.processEvent(OnConfirmResetPassword.INSTANCE)
        await { reset.state.value.authError != null }
        assertEquals(PasswordInputError.PasswordsDoNotMatch, reset.state.value.authError)
        reset.processEvent(ConfirmPasswordChanged(TextFieldValue("Newer#456")))
        await { reset.state.value.isPasswordAndConfirmPasswordSame }
        reset.processEvent(OnConfirmResetPassword.INSTANCE)
        await { reset.state.value.isPasswordResetSuccess }

        // The new password signs in; the old one no longer does.
        runBlocking {
            assertTrue(AccountLookupUseCase(accounts).fetchLookup(phone, "Secret#123").isFailure)
            assertTrue(AccountLookupUseCase(accounts).fetchLookup(phone, "Newer#456").isSuccess)
        }
    }
}
