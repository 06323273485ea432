package app.login

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.viewModelScope
import app.auth.AuthTokenStore
import app.cms.repository.CmsRepository
import app.content.AccountLookup
import app.content.AccountLookupUseCase
import app.content.AccountLookupUseCase2
import app.content.AccountSessionLookup
import app.content.AccountUpdateUseCase
import app.content.CmsContentUseCase
import app.control.ControlConfigSerializer
import app.domainmapping.AssetMappers
import app.domainmapping.PageDomainMapper
import app.domainmapping.PageMappers
import app.domainmapping.UrlMapper
import app.library.SearchRepository
import app.remote.UserAccountApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app.tracking.EventBus
import app1001.common.domain.model.cms.ApplicationConfiguration
import client.RemoteApiClient
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import otp.verification.OnRequestNewCode
import otp.verification.OnStartCountDown
import otp.verification.OnUpdateOtpCode
import otp.verification.OnValidateOtpCode
import otp.verification.OtpViewModel
import server.BackendServer

/** Sign-in by phone number: the sign-in, OTP and password view models against the stand-in middleware. */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    private val console = CopyOnWriteArrayList<String>()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val prefs = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") }
    private val tokens = AuthTokenStore(prefs)
    private val accounts = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, tokens, Dispatchers.IO)
    private val cms = cmsContent()

    init {
        // The analytics group the application sets up at start, with no destinations.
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
            CmsRepository(
                context, Dispatchers.IO, control, cmsClient, cmsClient, AppConfigRepository(Dispatchers.IO, configStore),
                PreferencesRepository(prefs), pageMapper, PageMappers(pageMapper),
            )
        )
    }

    /** Runs the main looper until [done] holds (the requests run on IO, their results come back to main). */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun effectsOf(viewModel: app.base.ViewModelBase<*>) = CopyOnWriteArrayList<Any>().also { list ->
        viewModel.viewModelScope.launch { viewModel.events.collect { list.add(it) } }
    }

    private fun signIn(number: String): Any {
        val viewModel = PhoneLoginViewModel(AccountLookup(accounts), AccountLookupUseCase2(accounts), cms, MediaSessionHelper())
        val effects = effectsOf(viewModel)
        await { viewModel.state.value.countryData.isNotEmpty() }
        assertTrue(viewModel.state.value.countryData.contains(CountryItem("IQ", "+964", "Iraq")))
        viewModel.handleEvent(CountryCodeChange("+964"))
        viewModel.handleEvent(UsernameTextChange(TextFieldValue(number)))
        await { viewModel.state.value.userPhoneNumberTextField.text == number }
        viewModel.handleEvent(OnLoginClick)
        await { effects.isNotEmpty() }
        return effects.single()
    }

    @Test
    fun aNewNumberGetsTheSmsCodeThenHasAPasswordAndSignsInWithIt() {
        val loaded = runBlocking { cms.getApplicationConfiguration() }
        await { cms.config == loaded }
        val phone = "+9647700000301"

        // A new number: the code goes out and the OTP screen opens.
        assertEquals(OtpRequested(phone), signIn("07700000301"))
        val code = console.last { it.contains(phone) }.substringAfter(": ").take(6)

        val otp = OtpViewModel(AccountUpdateUseCase(accounts), AccountLookup(accounts), cms)
        assertEquals(60, otp.uiState.value.timerValue)
        otp.handleEvent(OnStartCountDown.INSTANCE)
        // The countdown ticks once a second from the configured resend timer.
        await { otp.uiState.value.timerValue == 59 }
        assertTrue(otp.uiState.value.startCountDown)
        otp.handleEvent(OnUpdateOtpCode(if (code == "000000") "111111" else "000000"))
        otp.handleEvent(OnValidateOtpCode(phone))
        await { otp.uiState.value.isError }
        assertFalse(tokens.isLoggedInBlocking())
        // Resend: a new code goes out and replaces the first one.
        otp.handleEvent(OnRequestNewCode(phone))
        await { otp.uiState.value.isOtpRequestSuccess }
        val resent = console.last { it.contains(phone) }.substringAfter(": ").take(6)
        assertEquals(2, console.count { it.contains("OTP for $phone") })
        otp.handleEvent(OnUpdateOtpCode(resent))
        otp.handleEvent(OnValidateOtpCode(phone))
        await { otp.uiState.value.isPhoneValidated }
        assertTrue(tokens.isLoggedInBlocking())

        // With a password set, the same number opens the password screen instead.
        assertTrue(runBlocking { AccountSessionLookup(accounts).fetchSession("Secret#123") }.isSuccess)
        runBlocking { accounts.loadAccount() }
        assertEquals(UserHasPassword(phone), signIn("7700000301"))

        val password = PasswordLoginViewModel(AccountLookupUseCase(accounts), AccountLookup(accounts))
        password.start(phone)
        password.handleEvent(PasswordChanged(TextFieldValue("Wrong#123")))
        password.handleEvent(OnLoginClick)
        await { password.state.value.authError != null }
        assertFalse(password.state.value.isLoggedIn)
        password.handleEvent(PasswordChanged(TextFieldValue("Secret#123")))
        password.handleEvent(OnLoginClick)
        await { password.state.value.isLoggedIn }
        assertNotNull(password.state.value.passwordTextFieldValue)
        assertTrue(tokens.isLoggedInBlocking())
    }

    private fun AuthTokenStore.isLoggedInBlocking() = isLoggedIn()
}
