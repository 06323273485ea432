/*
 * Builds the "More" screen in Compose: a heading, an optional family-mode row, a built-in list of
 * subscription, account and contact entries followed by the caller's items, a login/logout row
 * and, for logged-in users, a delete-account link. MoreScreen reads auth and safe-mode state from
 * the flows it is given, and delete-account state from the SettingsViewModel. It drives six
 * dialogs through saveable boolean flags, each read through a one-line is...Shown helper.
 * Confirming logout or delete hands StateUpdateAction the account handler, the flag and a kind
 * number. A LaunchedEffect turns each new delete-account state into the matching result dialog.
 * MoreMenuSheet and MoreMenuRow lay out a lighter list in which every row ends in a circular
 * MoreSelectableItem marker.
 */
package app.more

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app.navigation2.NavigationOption
import app.navigation2.TopLevelNavigationItem
import app.navigation2.toTestTag
import app.settings2.SettingsViewModel
import app.ui.compose.DismissDialog
import app.ui.compose.FullScreenLoader
import app.ui.compose.SystemBarsColors
import app.ui.compose.getAppColors
import app.ui.compose.rememberIconPainter
import app.ui.theme.AppColors
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KFunction1
import tv.app1001.android.R

/**
 * Draws a 24dp circular card whose inner Box fills it completely, so the whole circle shows the
 * given color; with the transparent default only the card itself is visible.
 */
@Composable
fun MoreContainer(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
) {
    Card(
        modifier = modifier.size(24.dp),
        shape = CircleShape,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = color)
        )
    }
}

/**
 * Selection marker at the end of a MoreMenuRow: a rounded card around a MoreContainer that is
 * filled with the theme primary colour when selected and transparent otherwise. Padding comes
 * before clickable in the modifier chain, so the 8dp margin on each side is outside the touch
 * area.
 */
@Composable
fun MoreSelectableItem(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
) {
    Card(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .clickable { onSelect() },
        shape = RoundedCornerShape(16.dp),
    ) {
        // The colour value from getAppColors() is converted with toULong() and passed to Color's
        // packed-value constructor; the same conversion is used for every theme colour in this
        // file.
        MoreContainer(color = if (selected) Color(getAppColors().getPrimary().toULong()) else Color.Transparent)
    }
}

/**
 * Sheet form of the menu: a heading over a lazy list with one MoreMenuRow per item from
 * moreNavMenus, and no row is ever marked selected. Tapping a row, or its marker, passes that item
 * to onNavItemClick.
 */
@Composable
fun MoreMenuSheet(
    moreNavMenus: () -> List<TopLevelNavigationItem>,
    onNavItemClick: (TopLevelNavigationItem) -> Unit,
) {
    Column {
        // The heading colour is the theme background colour run through AppColors.withAlpha80, the
        // same value MoreScreen uses for its own heading.
        val primaryColor = Color(AppColors.withAlpha80(getAppColors().getBackground()).toULong())
        Text(
            text = stringResource(R.string.more),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 42.dp, vertical = 16.dp),
            color = primaryColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.displayMedium,
        )
        LazyColumn(modifier = Modifier) {
            // moreNavMenus is a function, so it is called again each time this list content
            // recomposes; items are keyed by position.
            items(moreNavMenus()) { item ->
                MoreMenuRow(
                    selected = false,
                    icon = item.icon,
                    title = item.title,
                    onSelect = { onNavItemClick(item) }
                )
            }
        }
    }
}

/**
 * One 52dp row holding a leading slot, the title and a trailing selection marker; both the row and
 * the marker call onSelect. With an icon the title starts after 32 + 35 + 8 = 75dp, and without
 * one after only 32dp, so titles in a mixed list do not line up.
 */
@Composable
fun MoreMenuRow(
    selected: Boolean,
    icon: String,
    title: String,
    onSelect: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = 8.dp)
            .clickable { onSelect() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An empty string counts as no icon; any other string is given to Coil unchanged as
            // the image model.
            if (icon.isNotEmpty()) {
                Spacer(
                    modifier = Modifier
                        .height(35.dp)
                        .width(32.dp)
                )
                // Placeholder, error and fallback all paint the alternative-background colour, so
                // the 35dp slot keeps the same look while loading and when the load fails.
                AsyncImage(
                    model = icon,
                    contentDescription = null,
                    modifier = Modifier.size(35.dp),
                    placeholder = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong())),
                    error = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong())),
                    fallback = ColorPainter(Color(getAppColors().getAlternativeBackground().toULong())),
                )
                Spacer(modifier = Modifier.width(8.dp))
            } else {
                Spacer(
                    modifier = Modifier
                        .height(35.dp)
                        .width(32.dp)
                )
            }
            Text(
                text = title,
                color = Color(getAppColors().getColorOnBackground().toULong()),
                fontSize = 18.sp,
            )
        }
        // wrapContentSize lets the marker keep its own size, and SpaceBetween on the outer row
        // pushes it to the far end.
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            MoreSelectableItem(
                selected = selected,
                onSelect = onSelect
            )
        }
    }
}

/**
 * Full "More" screen. settingsViewModel defaults to the Hilt instance for the current
 * ViewModelStoreOwner. Taps on menu entries go to onNavItemClick, a tap on the login row when
 * logged out goes to onLoginClick, and the family-mode row calls onEnableSafeModeSwitch with no
 * argument, so the caller decides the new state.
 */
@Composable
fun MoreScreen(
    settingsViewModel: SettingsViewModel = hiltViewModel(),
    safeModeActivationStateFlow: StateFlow<SafeModeActivationState>,
    moreNavMenus: List<TopLevelNavigationItem>,
    onNavItemClick: (TopLevelNavigationItem) -> Unit,
    authStateFlow: StateFlow<AuthState>,
    onLoginClick: () -> Unit,
    onLogoutSuccess: () -> Unit,
    onEnableSafeModeSwitch: () -> Unit,
) {
    // Sets the status bar to black and the navigation bar to the alternative background colour
    // each time this screen composes.
    SystemBarsColors(
        statusBarColor = Color.Black,
        navigationBarColor = Color(getAppColors().getAlternativeBackground().toULong()),
    )
    // collectAsState keeps collecting regardless of lifecycle, while the two flows below are
    // collected only while the lifecycle is at least STARTED.
    val deleteAccountState = settingsViewModel.deleteAccountState.collectAsState()
    val authState = authStateFlow.collectAsStateWithLifecycle()
    val safeModeActivationState = safeModeActivationStateFlow.collectAsStateWithLifecycle()

    // rememberSaveable keeps every dialog flag across configuration changes and process
    // recreation, so a dialog that was open reappears after rotation.
    val showLogoutDialog = rememberSaveable { mutableStateOf(false) }
    val showDeleteProfileDialog = rememberSaveable { mutableStateOf(false) }
    val showAccountNotExists = rememberSaveable { mutableStateOf(false) }
    val showAccountNoLongerValid = rememberSaveable { mutableStateOf(false) }
    val showAccountDeleted = rememberSaveable { mutableStateOf(false) }
    val showDeleteAccountError = rememberSaveable { mutableStateOf(false) }

    settingsViewModel.logoutStateFlow.collectAsState()
    // Built again on every recomposition from the view model; the same callback backs both the
    // logout and the delete confirmation.
    @Suppress("UNCHECKED_CAST")
    val onAccountAction = SettingsEventHandler(settingsViewModel) as KFunction1<Any?, Unit>

    // Keyed on the flow instance, so collection restarts only if logoutEvents is a different
    // object, and it stops when MoreScreen leaves composition; every emission calls
    // onLogoutSuccess.
    LaunchedEffect(settingsViewModel.logoutEvents) {
        settingsViewModel.logoutEvents.collect { onLogoutSuccess() }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.more),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 42.dp, vertical = 16.dp),
                color = Color(AppColors.withAlpha80(getAppColors().getBackground()).toULong()),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.displayMedium,
            )
            // getHeaderSpacing returns 0, so this column has no horizontal padding; verticalScroll
            // lets the list and the account rows scroll as one block.
            Column(
                modifier = Modifier
                    .padding(horizontal = getHeaderSpacing().dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Needs both showSafeModeSwitch and a logged-in user; the row's marker shows
                // activateSafeMode, and the empty icon gives it only the 32dp leading spacer.
                if (safeModeActivationState.value.showSafeModeSwitch && authState.value.isLoggedIn) {
                    MoreMenuRow(
                        selected = safeModeActivationState.value.activateSafeMode,
                        icon = "",
                        title = stringResource(R.string.familyModeFeatureName),
                        onSelect = onEnableSafeModeSwitch
                    )
                }

                // Rebuilt on every recomposition. The order is fixed: subscriptions always first,
                // account settings only when logged in, contact us, then the caller's items.
                val menus = mutableListOf<TopLevelNavigationItem>()

                // Always the first built-in entry; it is tagged with the route string
                // "manage_subscription" and NavigationOption.MY_SUBSCRIPTION, and these tap events
                // go through onNavItemClick like the caller's items.
                menus.add(
                    TopLevelNavigationItem(
                        stringResource(R.string.mySubscriptions),
                        "",
                        Page(
                            title = stringResource(R.string.mySubscriptions)
                        ),
                        false,
                        false,
                        "manage_subscription",
                        NavigationOption.MY_SUBSCRIPTION,
                        false
                    )
                )

                // Example: logged out with two caller items gives four rows (subscriptions,
                // contact us, item 1, item 2); logging in inserts account settings second, giving
                // five.
                if (authState.value.isLoggedIn) {
                    menus.add(
                        TopLevelNavigationItem(
                            stringResource(R.string.accountSettings),
                            "",
                            Page(
                                title = stringResource(R.string.accountSettings)
                            ),
                            false,
                            false,
                            "account_settings_route",
                            NavigationOption.ACCOUNT_SETTINGS,
                            false
                        )
                    )
                }

                // Contact us (app/ui/options), for everyone.
                menus.add(
                    TopLevelNavigationItem(
                        stringResource(R.string.contactUs), "", Page(title = stringResource(R.string.contactUs)),
                        false, false, "contact_us", NavigationOption.CONTACT_US, false
                    )
                )

                // The caller's items are appended without any check, so one that duplicates a
                // built-in entry appears twice.
                menus.addAll(moreNavMenus)
                // A plain loop rather than a lazy list: every row is composed at once inside the
                // scrolling column.
                for (item in menus) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onNavItemClick(item) }
                            .height(52.dp)
                            .testTag(item.option?.toTestTag() ?: ""),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When rememberIconPainter gives no painter, a 35dp spacer takes its place
                        // so the title keeps the same offset; SrcIn tinting keeps only the icon's
                        // shape and paints it in the background colour.
                        val painter = rememberIconPainter(item.icon)
                        painter?.let {
                            Image(
                                painter = it,
                                contentDescription = item.title,
                                modifier = Modifier
                                    .height(35.dp)
                                    .width(35.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(Color(getAppColors().getBackground().toULong()), BlendMode.SrcIn),
                            )
                        } ?: Spacer(
                            modifier = Modifier
                                .height(35.dp)
                                .width(35.dp)
                        )
                        Spacer(modifier = Modifier.width(7.dp))
                        Text(
                            text = item.title,
                            color = Color(getAppColors().getColorOnBackground().toULong()),
                            fontSize = 18.sp,
                        )
                    }
                }

                // Logged in, a tap opens the logout confirmation; logged out, it calls
                // onLoginClick directly, with no dialog. The test tag follows the same state.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // authState is read when the click happens, not when the row was
                            // composed, so the branch always follows the latest auth state.
                            if (authState.value.isLoggedIn) {
                                showLogoutDialog.value = true
                            } else {
                                onLoginClick()
                            }
                        }
                        .padding(start = 42.dp, top = 42.dp)
                        .testTag(
                            if (authState.value.isLoggedIn) "more_screen_logout_button" else "more_screen_login_button"
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The same drawable serves both the login and logout states; only the label
                    // text changes.
                    Icon(
                        painter = painterResource(R.drawable.login_icon),
                        contentDescription = "logout_icon",
                        modifier = Modifier
                            .height(18.dp)
                            .width(18.dp),
                        tint = Color(getAppColors().getPrimary().toULong()),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(if (authState.value.isLoggedIn) R.string.logout else R.string.login),
                        color = Color(getAppColors().getPrimary().toULong()),
                        fontSize = 18.sp,
                    )
                }

                // Delete is offered only to logged-in users, and tapping it only opens the
                // confirmation dialog below.
                if (authState.value.isLoggedIn) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally)
                            .clickable { showDeleteProfileDialog.value = true }
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.deleteAccount),
                            modifier = Modifier.padding(12.dp),
                            color = Color(getAppColors().getError().toULong()),
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }

    //LOGOUT
    if (isLogoutDialogShown(showLogoutDialog)) {
        // StateUpdateAction clears the flag before onAccountAction runs: kind 1 sends
        // SettingsEvent.Load (logout); the delete dialog below, kind 0, sends Clear.
        DismissDialog(
            message = R.string.detailedLogoutQuestion,
            dismissText = R.string.cancel,
            confirmText = R.string.logout,
            onDismiss = { showLogoutDialog.value = false },
            onConfirm = StateUpdateAction(onAccountAction, showLogoutDialog, 1)
        )
    }
    // No confirmText is passed here, so the confirm button uses DismissDialog's default label;
    // cancel just clears the flag.
    if (isDeleteProfileDialogShown(showDeleteProfileDialog)) {
        DismissDialog(
            message = R.string.deleteProfileDescription,
            dismissText = R.string.cancel,
            onDismiss = { showDeleteProfileDialog.value = false },
            onConfirm = StateUpdateAction(onAccountAction, showDeleteProfileDialog, 0)
        )
    }
    // Single-button dialog with a no-op onDismiss, so it closes only through its button. In this
    // file nothing sets this flag to true.
    if (isAccountNotExistsShown(showAccountNotExists)) {
        DismissDialog(
            message = R.string.accountNotExistsErrorDescription,
            singleButton = true,
            onDismiss = {},
            onConfirm = { showAccountNotExists.value = false }
        )
    }
    // Confirming clears the flag first and then calls onLogoutSuccess, so the dialog does not
    // reappear if the screen stays composed.
    if (isAccountNoLongerValidShown(showAccountNoLongerValid)) {
        DismissDialog(
            message = R.string.accountNoLongerValid,
            singleButton = true,
            onDismiss = {},
            onConfirm = {
                showAccountNoLongerValid.value = false
                onLogoutSuccess()
            }
        )
    }
    // Shown after a successful delete; confirming leaves through the same onLogoutSuccess path as
    // a logout.
    if (isAccountDeletedShown(showAccountDeleted)) {
        DismissDialog(
            message = R.string.accountSuccessfullyDeleted,
            singleButton = true,
            onDismiss = {},
            onConfirm = {
                showAccountDeleted.value = false
                onLogoutSuccess()
            }
        )
    }
    // A failed delete also ends in onLogoutSuccess once the user confirms the error.
    if (isDeleteAccountErrorShown(showDeleteAccountError)) {
        DismissDialog(
            message = R.string.errorDeletingAccount,
            singleButton = true,
            onDismiss = {},
            onConfirm = {
                showDeleteAccountError.value = false
                onLogoutSuccess()
            }
        )
    }
    // The full-screen loader stays on for as long as the delete-account state reports loading.
    if (deleteAccountState.value.isLoading) {
        FullScreenLoader()
    }

    // Restarts whenever the collected state changes by equality. Branches are checked in order, so
    // a state with both userIsDeletedOnLogout and accountDeleted shows only the no-longer-valid
    // dialog, and a state with none of the three flags shows nothing.
    LaunchedEffect(deleteAccountState.value) {
        when {
            deleteAccountState.value.userIsDeletedOnLogout -> showAccountNoLongerValid.value = true
            deleteAccountState.value.accountDeleted -> showAccountDeleted.value = true
            deleteAccountState.value.isErrorDeleteAccount -> showDeleteAccountError.value = true
        }
    }
}

// Horizontal padding of the menu list; zero for every screen width.
@Composable
fun getHeaderSpacing(): Float {
    // Reading LocalConfiguration makes callers recompose when the configuration changes, even
    // though the result never varies.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    return if (screenWidthDp >= 0) 0f else 0f
}

/**
 * Each helper returns its flag's current value; because the read happens during composition,
 * MoreScreen recomposes and shows or hides the matching dialog when the flag changes.
 */
fun isAccountNoLongerValidShown(state: MutableState<Boolean>) = state.value
fun isAccountDeletedShown(state: MutableState<Boolean>) = state.value
fun isDeleteAccountErrorShown(state: MutableState<Boolean>) = state.value
fun isLogoutDialogShown(state: MutableState<Boolean>) = state.value
fun isDeleteProfileDialogShown(state: MutableState<Boolean>) = state.value
fun isAccountNotExistsShown(state: MutableState<Boolean>) = state.value
