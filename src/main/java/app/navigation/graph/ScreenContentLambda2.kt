/*
 * Stores every argument of one drawMainScreen call so that it can be run again later as a
 * (Composer, Int) function. Each run draws from the same captured state objects, flows and
 * callbacks, with only the composer supplied anew. The three changed masks go through
 * updateChangedFlags before the call. invoke does not read id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.graph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import app.flow.ContainerState
import app.home.HomeViewModel
import app.time2.NetworkType
import app.ui.screen.ScreenState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import cast.CastController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// Recomposes the main screen with the captured arguments and changed flags
class ScreenContentLambda2(
    val onEvent: Function1<Any?, Unit>,
    val isLoggedIn: Boolean,
    val applicationStatus: ApplicationStatus,
    val isSubscribed: Boolean,
    val timestamp: Long,
    val screenState: ScreenState,
    val items: List<*>,
    val tabs: List<*>,
    val mainViewModel: HomeViewModel,
    val castController: CastController,
    val profileState: StateFlow<*>,
    val userState: StateFlow<*>,
    val packageState: State<*>,
    val contentState: StateFlow<*>,
    val networkType: NetworkType,
    val containerState: ContainerState,
    val onAssetClick: Function1<Any?, Unit>,
    val onContainerClick: Function1<Any?, Unit>,
    val onTabSelected: Function1<Any?, Unit>,
    val onBack: Function0<Unit>,
    val content: Function2<Composer, Int, Unit>,
    val onMenuItemClick: Function1<Any?, Unit>,
    val showBottomBar: Boolean,
    val showTopBar: Boolean,
    val title: String,
    val specialPagesEntries: SpecialPagesEntries,
    val settingsState: StateFlow<*>,
    val events: Flow<Any?>,
    val isTv: Boolean,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val id: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The Int parameter i is ignored; changed gets its lowest bit set before updateChangedFlags,
     * while changed1 and changed2 go in unmodified.
     */
    override fun invoke(composer: Composer, i: Int) {
        // The arguments are positional, so their order must match drawMainScreen's parameter list,
        // with the composer after isTv and the three masks last.
        drawMainScreen(
            onEvent,
            isLoggedIn,
            applicationStatus,
            isSubscribed,
            timestamp,
            screenState,
            items,
            tabs,
            mainViewModel,
            castController,
            profileState,
            userState,
            packageState,
            contentState,
            networkType,
            containerState,
            onAssetClick,
            onContainerClick,
            onTabSelected,
            onBack,
            content,
            onMenuItemClick,
            showBottomBar,
            showTopBar,
            title,
            specialPagesEntries,
            settingsState,
            events,
            isTv,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2)
        )
    }
}
