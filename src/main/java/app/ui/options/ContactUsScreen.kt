/*
 * Builds the contact-us screen. It takes the API client from the activity's Hilt component,
 * creates the view model, and collects its state so that each update recomposes the screen. Local
 * form state (the loading flag, message text, expanded and checked flags, and focus requester) is
 * remembered here. That state is passed with the view model's state, its event handler and the
 * back callback into LazyOptionList inside one LazyColumn.
 */
package app.ui.options

import android.app.Activity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.ClassMapProvider
import dagger.hilt.EntryPoints
import tv.app1001.android.R

/** The contact-us screen (route "contact_us"): the form of LazyOptionList over its view model. */
@Composable
fun ContactUsScreen(onBack: () -> Unit) {
    // The cast throws ClassCastException when the composition's context is not an Activity.
    val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java).component
    // The factory runs only when this owner has no view model yet, so the client is fetched once
    // and the state outlives recomposition.
    val viewModel = viewModel { ContactUsViewModel(component.userAccountApiClientProvider.get()) }
    val state by viewModel.state.collectAsState()
    // These values reset to false or empty whenever the screen leaves and re-enters composition,
    // since they live outside the view model.
    val loading = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val expanded = remember { mutableStateOf(false) }
    val checked = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    val subject = stringResource(R.string.contactUs)
    LazyColumn {
        // No support address is configured: the e-mail app opens with the subject and message only.
        LazyOptionList(
            state, loading, focusManager, keyboard, viewModel::processEvent, message, context, "", subject, message.value,
            expanded, onBack, layoutDirection, KeyboardActions(onDone = { focusManager.clearFocus() }), focusRequester, {}, {}, checked,
        )
    }
}
