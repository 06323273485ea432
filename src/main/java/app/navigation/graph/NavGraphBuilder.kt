/*
 * Builds the app's whole Compose navigation graph each time it is invoked with an androidx
 * NavGraphBuilder. It first fills a nested graph named "navigation_destination", which opens on
 * the entry page's route. That graph gets one destination per top-level page, chosen by template
 * ordinal, plus a fixed "more" route, and is then attached to the parent. Next it registers,
 * straight on the parent, destinations for navigation-menu pages, for routed pages matched by
 * exact route string, and a fixed set of channel, search, subscription, voucher, sign-in and
 * account routes. Nearly every callback handed to a screen wraps the shared navHelper; the
 * subscription graph alone also receives its navController.
 */
package app.navigation.graph

import androidx.navigation.NavGraphBuilder as AndroidNavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.account.AccountSettingsScreen
import app.ui.options.ContactUsScreen
import app.destinations.common.ArgumentBuilders
import app.destinations.common.CategoryDestination
import app.destinations.program.ProgramDestination
import app.destinations.show.ShowDestination
import app.details.MovieDestination
import app.details3.DetailsScreen
import app.downloads.DownloadsDestination
import app.epg.EpgDestination
import app.main.feature.AssetNavigationHandler
import app.mycontent.myContent
import app.navigation.category.ViewAllDestination
import app.navigation.actions.NavigationActionLambda
import app.navigation.SubNavigationItem
import app.navigation.setup.SetupNavigator
import app.more.NavGraphLambda
import app.navigation.setup.AuthNavGraph
import app.navigation.setup.PageArguments
import app.navigation.setup.SignInDestination
import app.navigation2.TopLevelNavigationItem
import app.onboarding.OnBoardingContent
import app.onboarding.actions.OnBoardingCompletionLambda
import app.pages.PageScreen
import app.player.ui2.CallbackAdapter
import app.search.SearchDestination
import app.subscription.SubscriptionDeepLinks
import app.onboarding.SubscriptionPlanScreen
import app.ui.screens.ManageSubscriptionScreen
import app.subscription.manage.ManageSubscriptionLambda
import app.ui.compose.ProfileUtils
import app.ui.destinations.PageDestinations
import app.ui.graph.DownloadsScreen
import app.ui.graph.Function2Lambda
import app.ui.lambdas.PageLambdas
import app.ui.navigation.Function1Lambda
import app.ui.navigation.ScreenLambda
import app.ui.screens.CategoryScreen
import app.ui.screens.EpgScreen
import app.ui.screens.SectionScreen
import app.ui.state.PackageCacheLambda
import app.voucher.VoucherGraphLambda
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.flow.StateFlow
import cast.CastController
import navigation.pages.HelpPageDestination
import navigation.pages.PrivacyPolicyPage
import navigation.pages.TermsAndConditionsPage
import routing.RouteCallback

/**
 * Implements (NavGraphBuilder) -> Unit, which Kotlin treats as interchangeable with
 * NavGraphBuilder.() -> Unit, so an instance can be passed wherever a graph-builder block is
 * expected. The constructor values are only read, never changed, so invoking the same instance
 * again registers the same routes with newly built callbacks.
 */
class NavGraphBuilder(
    val pageEntry: TopLevelNavigationItem,
    val pageItems: List<TopLevelNavigationItem>,
    val routedPages: List<SubNavigationItem>,
    val navHelper: SetupNavigator,
    val castStateHolder: CastController,
    val openPlayer: (Any) -> Unit,
    val isCastEnabled: Boolean,
    val userSubscriptionTypeFlow: StateFlow<*>,
    val superCellSubscriptionFlow: StateFlow<*>,
    val isAuthenticated: Boolean,
    val onNavigate: (Any?) -> Unit,
    val onRetryAppInit: () -> Unit,
    val authStateFlow: StateFlow<*>,
    val referrer: String,
    val specialPages: SpecialPagesEntries,
    val settingsStateFlow: StateFlow<*>,
    val onOpenDownloads: (Any?) -> Unit,
    val packageState: State<*>,
    val subscriptionState: State<*>,
) : (AndroidNavGraphBuilder) -> Unit {

    /**
     * Order matters here. Everything meant for the nested main graph must be added to
     * navGraphBuilder before it is handed to navGraph.destination. After that point the nested
     * graph has been built, and later additions to navGraphBuilder would never reach the parent.
     */
    override fun invoke(navGraph: AndroidNavGraphBuilder) {
        // When the parent navigates to "navigation_destination", this route is shown first. It is
        // only reachable if one of the page registrations below produced a destination with
        // exactly this route.
        val startRoute = pageEntry.route

        //
        // MAIN NAV GRAPH: pages will be declared inside
        //
        val navGraphBuilder = AndroidNavGraphBuilder(navGraph.provider, startRoute, "navigation_destination")
        // Created once per invoke and captured by every main-graph destination that takes them, so
        // two pages of the same template share these instances rather than getting their own.
        val actionLambda = NavigationActionLambda(navHelper, 2)
        val mainMenuLambda = UpPressReference(navHelper, 0)
        val assetReference = NavigateAssetReference(navHelper, 0)
        val detailsReference = NavigateAssetReference(navHelper, 1)
        val settingsLambda = NavigateSettingsLambda(navHelper, 0)
        val searchLambda = NavigateSearchLambda(0, onOpenDownloads, navHelper)
        val pageSearchLambda = NavigateSearchLambda(navHelper, onOpenDownloads)
        val profileSettingsLambda = NavigateSettingsLambda(navHelper, 1)
        // Used only by PageScreen in the main graph. The view-all route builds its own handler
        // from openPlayer and navHelper.
        val assetHandler = AssetNavigationHandler(1, openPlayer as (Any?) -> Unit, navHelper)
        val packageCacheLambda = PackageCacheLambda(packageState, 7)
        val packageLambda = NavigatePackageLambda(navHelper, subscriptionState, 0)
        // Reaches only the settings screen below; the other destinations build their own wrappers
        // of onOpenDownloads.
        val downloadsLambda = Function1Lambda(2, onOpenDownloads)

        // Dispatch uses the template's ordinal, not the enum constant. Any ordinal without a
        // branch, for example 1 or 4, falls to the empty else and gets no destination in the main
        // graph.
        pageItems.forEach { pageItem ->
            val page = pageItem.page

            // Page templates are matched by their ordinal
            when (page.template.ordinal) {

                // The placeholder is replaced before registration, so a page with id "home" yields
                // the fixed route "page/home". Each page of this template therefore gets its own
                // destination, and PageScreen receives the captured page directly instead of
                // reading the id back from the arguments.
                0 -> {
                    navGraphBuilder.composable(
                        route = "page/{pageId}".replace("{pageId}", page.id),
                        arguments = listOf(navArgument("pageId", PageArguments.pageId))
                    ) {
                        PageScreen(
                            authStateFlow,
                            assetReference,
                            assetHandler,
                            onRetryAppInit,
                            detailsReference,
                            isAuthenticated,
                            pageSearchLambda,
                            settingsLambda,
                            packageLambda,
                            page
                        )
                    }
                }

                2 -> {
                    // Registers into the main graph. Here the last slot is
                    // PageLambdas.myContentAction, whereas the menu and routed registrations of my
                    // content pass a NavigatePackageLambda there.
                    myContent(navGraphBuilder, page, assetReference, mainMenuLambda, PageLambdas.myContentAction)
                }

                3 -> {
                    // The route is the fixed string "epg". A second page with ordinal 3 registers
                    // the same route again, and in a NavGraph a destination with the same route
                    // replaces the earlier one. EpgDestination's deep links let an external URI
                    // open this screen.
                    navGraphBuilder.composable(
                        route = "epg",
                        deepLinks = EpgDestination.deepLinks
                    ) {
                        EpgScreen(page, assetReference, openPlayer)
                    }
                }

                8 -> {
                    // The profile destination receives both a settings lambda and the logout-success
                    // lambda (NavigateSearchLambda kind 0), alongside onNavigate.
                    PageDestinations.profile(
                        navGraphBuilder,
                        page,
                        mainMenuLambda,
                        profileSettingsLambda,
                        onNavigate,
                        searchLambda
                    )
                }

                16 -> {
                    // Only the graph and callbacks are passed; the page itself is not used for
                    // language selection.
                    ProfileUtils.languageSelection(navGraphBuilder, mainMenuLambda, onNavigate)
                }

                17 -> {
                    // The page id picks the content: with specialPages.privacyPage "p1", a page
                    // with id "p1" gets PrivacyPolicyPage, while a page with id "t9" falls through
                    // to TermsAndConditionsPage.
                    PageDestinations.specialPage(
                        navGraphBuilder,
                        page,
                        if (specialPages.privacyPage == page.id) PrivacyPolicyPage.instance else TermsAndConditionsPage.instance,
                        referrer,
                        mainMenuLambda
                    )
                }

                18 -> {
                    // Same registration as the terms branch, but the content is always the help
                    // destination, whatever the page id is.
                    PageDestinations.specialPage(navGraphBuilder, page, HelpPageDestination.instance, referrer, mainMenuLambda)
                }

                14 -> {
                    navGraphBuilder.composable(route = "settings") {
                        // This screen is handed the whole navigation item, pageItem, rather than
                        // page, alongside the settings state flow and the downloads wrapper.
                        SettingsScreen(
                            pageItem,
                            settingsStateFlow,
                            actionLambda,
                            authStateFlow,
                            settingsLambda,
                            searchLambda,
                            downloadsLambda
                        )
                    }
                }

                12 -> {
                    // Like "epg", a fixed route, so only one downloads destination survives per
                    // graph whatever number of pages carry ordinal 12.
                    navGraphBuilder.composable(
                        route = "downloads",
                        deepLinks = DownloadsDestination.deepLinks
                    ) {
                        DownloadsScreen(openPlayer)
                    }
                }

                else -> {}
            }
        }

        // Registered regardless of pageItems, so "more" exists in the main graph even when no page
        // template maps to it.
        // The first commit's more content (NavigationContentLambda variant 0): the sheet over the menus,
        // a tapped one opened through navHelper as a top-level destination.
        val moreContent = NavigationContentLambda(packageCacheLambda, RouteCallback(navHelper))
        navGraphBuilder.composable(route = "more") {
            // The stored content lambda is called with the back stack entry and currentComposer
            // passed in explicitly, so it renders inside this destination's composition.
            moreContent(it, currentComposer, 0)
        }

        // Builds the nested graph from navGraphBuilder and adds it to the parent as a single
        // destination. From here on, every registration goes directly onto navGraph.
        navGraph.destination(navGraphBuilder)

        //
        // OTHER NAV GRAPHS
        //
        val onBoardingSearchLambda = NavigateSearchLambda(2, onOpenDownloads, navHelper)
        val onBoardingCompletion = OnBoardingCompletionLambda(onOpenDownloads, 12, navHelper, subscriptionState)

        // Lives in the parent graph, outside "navigation_destination".
        navGraph.composable(route = "on_boarding") {
            // The OnBoardingContent object is built inside the composable block, so a new one is
            // made each time this content composes, not once per invoke.
            OnBoardingContent(onBoardingCompletion, onBoardingSearchLambda, 0).render(it)
        }

        // Collects menu entries from all pages into one list. For example, pages with menus [A, B]
        // and [] yield [A, B]. Unlike the loop above, this dispatch matches enum constants, and
        // each entry gets newly built callbacks registered on the parent graph.
        pageItems
            .filter { it.page.navigationMenus.isNotEmpty() }
            .flatMap { it.page.navigationMenus }
            .forEach { navPageEntry ->

                when (navPageEntry.page.template) {

                    Page.Template.MY_CONTENT -> {
                        myContent(
                            navGraph,
                            navPageEntry.page,
                            NavigateAssetReference(navHelper, 4),
                            UpPressReference(navHelper, 4),
                            NavigatePackageLambda(navHelper, subscriptionState, 4)
                        )
                    }

                    Page.Template.PROFILE -> {
                        PageDestinations.profile(
                            navGraph,
                            navPageEntry.page,
                            UpPressReference(navHelper, 5),
                            NavigateSettingsLambda(navHelper, 6),
                            onNavigate,
                            NavigateSettingsLambda(navHelper, 7)
                        )
                    }

                    Page.Template.LANGUAGE_SELECTOR -> {
                        ProfileUtils.languageSelection(navGraph, UpPressReference(navHelper, 6), onNavigate)
                    }

                    // Applies the same privacy-or-terms choice as the main graph, this time keyed
                    // by the menu entry's page id.
                    Page.Template.TERMS_AND_COND -> {
                        val pageDestination =
                            if (specialPages.privacyPage == navPageEntry.page.id) PrivacyPolicyPage.instance else TermsAndConditionsPage.instance
                        PageDestinations.specialPage(
                            navGraph,
                            navPageEntry.page,
                            pageDestination,
                            referrer,
                            UpPressReference(navHelper, 7)
                        )
                    }

                    Page.Template.HELP -> {
                        PageDestinations.specialPage(
                            navGraph,
                            navPageEntry.page,
                            HelpPageDestination.instance,
                            referrer,
                            UpPressReference(navHelper, 8)
                        )
                    }

                    else -> {}
                }
            }

        // Each routed page is registered only if its route string equals one of the branches
        // exactly, including query-parameter names and order. Inside this loop the local pageEntry
        // shadows the constructor property of the same name, so every use below means the routed
        // page, not the entry page.
        routedPages.forEach { routedPage ->

            val pageEntry = routedPage.page
            val pageRoute = routedPage.route

            when (pageRoute) {

                ViewAllDestination.route -> {

                    val navLambda = UpPressReference(navHelper, 11)
                    val menuLambda = NavigateAssetReference(navHelper, 8)
                    // Built separately from the main graph's assetHandler, so the view-all screen
                    // has its own handler instance.
                    val assetNavLambda = AssetNavigationHandler(2, openPlayer as (Any?) -> Unit, navHelper)

                    navGraph.composable(
                        route = ViewAllDestination.route,
                        arguments = ViewAllDestination.arguments
                    ) {
                        // Receives the subscription-type flow, so the section screen can follow
                        // subscription changes while it is shown.
                        SectionScreen(userSubscriptionTypeFlow, pageEntry, navLambda, assetNavLambda, menuLambda)
                    }
                }

                "category/{categoryId}?type={categoryType}&title={categoryTitle}" -> {

                    val navLambda = UpPressReference(navHelper, 16)
                    val navTo = NavigateAssetReference(navHelper, 9)

                    // The route registered is the same literal the branch matched, which keeps the
                    // matched key and the actual destination route identical.
                    navGraph.composable(
                        route = "category/{categoryId}?type={categoryType}&title={categoryTitle}",
                        arguments = CategoryDestination.arguments,
                        deepLinks = CategoryDestination.deepLinks
                    ) {
                        CategoryScreen(pageEntry, navLambda, navTo)
                    }
                }

                "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}" -> {

                    // Evaluated once, while the graph is built, rather than when the show screen
                    // opens. The !! makes the whole invoke throw if currentPackageType returns
                    // null.
                    val subscriptionType = currentPackageType(subscriptionState)!!
                    val navLambda = UpPressReference(navHelper, 17)
                    val navRefLambda = NavigateAssetReference(navHelper, 10)
                    val lambdaNavigate = NavigatePackageLambda(navHelper, subscriptionState, 8)
                    val nestedNavLambdaBound = CallbackAdapter(17, onOpenDownloads)
                    val onBackNavigatedLambdaBound = Function1Lambda(5, onOpenDownloads)
                    val playerNavigationLambdaBound = Function1Lambda(6, onOpenDownloads)
                    val castFlow = castStateHolder.state
                    // Built outside the composable block, so every visit to the show route reuses
                    // this one DetailsScreen instance with the values captured here.
                    val showScreen = DetailsScreen(
                        pageEntry,
                        isCastEnabled,
                        navLambda,
                        navRefLambda,
                        openPlayer,
                        lambdaNavigate,
                        nestedNavLambdaBound,
                        onBackNavigatedLambdaBound,
                        playerNavigationLambdaBound,
                        subscriptionType,
                        castFlow
                    )

                    navGraph.composable(
                        route = "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}",
                        arguments = ShowDestination.arguments,
                        deepLinks = ShowDestination.deepLinks
                    ) {
                        // The back stack entry carries the parsed assetId, seasonId, episodeId,
                        // autoPlay and comingSoon values declared by ShowDestination.arguments.
                        showScreen(it)
                    }
                }

                "program/{channelId}?program={programId}&startTime={start}&endTime={end}" -> {

                    val navLambda = UpPressReference(navHelper, 9)
                    val navProgramLambda = NavigateAssetReference(navHelper, 5)
                    var navigatePackageLambda = NavigatePackageLambda(navHelper, subscriptionState, 5)
                    var navScreenLambda = CallbackAdapter(15, onOpenDownloads)
                    val onBackNavigatedLambdaBound = Function1Lambda(7, onOpenDownloads)
                    val playerNavigationLambdaBound = Function1Lambda(8, onOpenDownloads)
                    val castFlow = castStateHolder.state
                    // Route 2: the program the destination names, between its times.
                    val programScreen = DetailsScreen(
                        userSubscriptionTypeFlow,
                        pageEntry,
                        navLambda,
                        navProgramLambda,
                        openPlayer,
                        navigatePackageLambda,
                        navScreenLambda,
                        isCastEnabled,
                        onBackNavigatedLambdaBound,
                        playerNavigationLambdaBound,
                        castFlow,
                        2
                    )

                    // Argument names must match the placeholders, not the query keys. For
                    // "program/42?program=7&startTime=100&endTime=200", channelId is 42, programId
                    // is 7, start is 100 and end is 200.
                    navGraph.composable(
                        route = "program/{channelId}?program={programId}&startTime={start}&endTime={end}",
                        arguments = listOf(
                            navArgument("channelId", ArgumentBuilders.programChannelId),
                            navArgument("programId", ArgumentBuilders.programId),
                            navArgument("start", ArgumentBuilders.start),
                            navArgument("end", ArgumentBuilders.end)
                        ),
                        deepLinks = ProgramDestination.deepLinks
                    ) {
                        programScreen(it)
                    }
                }

                "movie/{assetId}?autoPlay={autoPlay}" -> {

                    val navLambda = UpPressReference(navHelper, 10)
                    val navProgramLambda = NavigateAssetReference(navHelper, 6)
                    var navigatePackageLambda = NavigatePackageLambda(navHelper, subscriptionState, 6)
                    var navScreenLambda = CallbackAdapter(16, onOpenDownloads)
                    val onBackNavigatedLambdaBound = Function1Lambda(9, onOpenDownloads)
                    val playerNavigationLambdaBound = Function1Lambda(10, onOpenDownloads)
                    val castFlow = castStateHolder.state
                    // Like the show and program screens, built once per invoke and shared by every
                    // visit to the movie route.
                    val movieScreen = DetailsScreen(
                        userSubscriptionTypeFlow,
                        pageEntry,
                        navLambda,
                        navProgramLambda,
                        openPlayer,
                        navigatePackageLambda,
                        isCastEnabled,
                        navScreenLambda,
                        onBackNavigatedLambdaBound,
                        playerNavigationLambdaBound,
                        castFlow
                    )

                    // Two arguments are declared for the route's two placeholders;
                    // MovieDestination supplies the deep links.
                    navGraph.composable(
                        route = "movie/{assetId}?autoPlay={autoPlay}",
                        arguments = listOf(
                            navArgument("assetId", ArgumentBuilders.assetId),
                            navArgument("autoPlay", ArgumentBuilders.autoPlay)
                        ),
                        deepLinks = MovieDestination.deepLinks
                    ) {
                        movieScreen(it)
                    }
                }

                "my-content" -> {

                    // Routed my-content goes to the parent graph with its own set of asset, up and
                    // package callbacks.
                    myContent(
                        navGraph,
                        pageEntry,
                        NavigateAssetReference(navHelper, 7),
                        UpPressReference(navHelper, 12),
                        NavigatePackageLambda(navHelper, subscriptionState, 7)
                    )
                }

                "profile/languageSelection" -> {

                    val navLambda = UpPressReference(navHelper, 13)

                    ProfileUtils.languageSelection(navGraph, navLambda, onNavigate)
                }

                TermsAndConditionsPage.route -> {

                    val navLambda = UpPressReference(navHelper, 14)
                    // Keyed by the routed page's id, so this route shows privacy content only when
                    // that id equals specialPages.privacyPage.
                    val pageDestination =
                        if (specialPages.privacyPage == pageEntry.id) PrivacyPolicyPage.instance else TermsAndConditionsPage.instance

                    PageDestinations.specialPage(navGraph, pageEntry, pageDestination, referrer, navLambda)
                }

                HelpPageDestination.route -> {

                    val navLambda = UpPressReference(navHelper, 15)

                    PageDestinations.specialPage(navGraph, pageEntry, HelpPageDestination.instance, referrer, navLambda)
                }

                else -> {}
            }
        }

        // Only the first routed page with the PROGRAM_DETAIL template is used. If there is none,
        // the channel destination is still registered, with Page.EMPTY.
        val homeEntry =
            routedPages.firstOrNull { it.page.template == Page.Template.PROGRAM_DETAIL }

        val homePage = homeEntry?.page ?: Page.EMPTY

        val navLambda = UpPressReference(navHelper, 18)
        val navProgramLambda = NavigateAssetReference(navHelper, 2)
        val castFlow = castStateHolder.state
        val superCellPackagesLambda = NavigatePackageLambda(navHelper, subscriptionState, 1)
        val navEntryScreen = CallbackAdapter(14, onOpenDownloads)
        val onBackNavigated = Function1Lambda(3, onOpenDownloads)
        val playerNavigationLambda = Function1Lambda(4, onOpenDownloads)

        // Route 1: the channel's program of the current UTC day.
        val channelScreen = DetailsScreen(
            userSubscriptionTypeFlow,
            homePage,
            navLambda,
            navProgramLambda,
            openPlayer,
            superCellPackagesLambda,
            navEntryScreen,
            isCastEnabled,
            onBackNavigated,
            playerNavigationLambda,
            castFlow,
            1
        )

        // Always registered, whatever pages exist. The channelId argument comes from the route
        // path.
        navGraph.composable(
            route = "channel/{channelId}",
            arguments = listOf(navArgument("channelId", ArgumentBuilders.channelId))
        ) {
            channelScreen(it)
        }

        val navReference = NavigateAssetReference(navHelper, 3)
        val navigateLambda = UpPressReference(navHelper, 1)

        // A nested graph opening at "search_destination"; its contents come from NavGraphLambda.
        navGraph.navigation(
            startDestination = "search_destination",
            route = "search",
            deepLinks = SearchDestination.deepLinks,
            builder = NavGraphLambda(navReference as (Any?) -> Unit, navigateLambda, 4)
        )

        // Handed only to the subscription graph's builder. All other callbacks reach the
        // controller through navHelper.
        val navController = navHelper.navController

        // This one instance is shared by the subscription and voucher graphs.
        val packagesClickParam = UpPressReference(navHelper, 2)
        val navSettingsLambda = NavigateSettingsLambda(navHelper, 2)
        val navAuthLambda = NavigateSettingsLambda(navHelper, 3)
        val specialPagesCallbackPolicy = NavigateSpecialPageLambda(specialPages, navHelper, 0)
        val specialPagesCallbackTerms = NavigateSpecialPageLambda(specialPages, navHelper, 1)
        val navMyContentLambda = NavigateSettingsLambda(navHelper, 4)

        navGraph.navigation(
            startDestination = "subscription_destination",
            route = "subscription",
            builder = ScreenLambda(
                superCellSubscriptionFlow,
                packagesClickParam,
                navSettingsLambda,
                navAuthLambda,
                navController,
                7
            ) as AndroidNavGraphBuilder.() -> Unit
        )

        navGraph.navigation(
            startDestination = "voucher_destination",
            route = "voucher_screen",
            builder = VoucherGraphLambda(
                packagesClickParam,
                specialPagesCallbackPolicy,
                specialPagesCallbackTerms,
                navMyContentLambda,
                10
            )
        )

        val navSearchLambdaDeepLink = NavigatePackageLambda(navHelper, subscriptionState, 2)

        // A separate nested graph carrying SubscriptionDeepLinks, so external links land here
        // rather than in the plain "subscription" graph, which declares no deep links.
        navGraph.navigation(
            startDestination = "subscription_destination_deeplink",
            route = "subscription_deeplink",
            deepLinks = SubscriptionDeepLinks.deepLinks,
            builder = Function2Lambda(navSearchLambdaDeepLink, 9)
        )

        // Routed pages are searched before page items. If both lists hold a SIGN_IN page, the
        // routed one wins; if neither does, Page.EMPTY is used.
        val profileUser = (routedPages.map { it.page } + pageItems.map { it.page })
            .firstOrNull { it.template == Page.Template.SIGN_IN } ?: Page.EMPTY

        val navItemPageLambda = UpPressReference(navHelper, 3)
        val navigateSearchLambda = SignInNavigationLambda(navHelper, 0)
        val navigateContentLambda = SignInCallbackLambda(navHelper, 0)
        // Fully qualified because a different ScreenLambda, from app.ui.navigation, is imported
        // and used for the subscription graph.
        val packageStateCallback = app.ui.screen.ScreenLambda(navHelper, 9, subscriptionState, packageState) as (Boolean, Boolean) -> Unit
        val callbackSelectedProductNav = SignInNavigationLambda(navHelper, 1)
        val callbackNavigateMyContent = SignInNavigationLambda(navHelper, 2)
        val callbackNavigateSettingsLambda = SignInCallbackLambda(navHelper, 1)
        val signInCallback = SignInCallbackLambda(navHelper, 2)
        val nestedNavCallBackTermsAndPrivacyPage = NavigateSpecialPageLambda(specialPages, navHelper, 2)
        val nestedNavCallbackTermsAndPrivacyPage = NavigateSpecialPageLambda(specialPages, navHelper, 3)
        val signInResultCallback = SignInCallbackLambda(navHelper, 3)

        // The concatenated route is
        // "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        // so callers pass both flags as query parameters, with their types and defaults taken from
        // SignInDestination.arguments.
        navGraph.navigation(
            startDestination = "sign-in_destination",
            route = "sign-in" + "?proceed_to_subscription={proceed_to_subscription}" + "&back_to_content_details={back_to_content_details}",
            arguments = SignInDestination.arguments,
            deepLinks = SignInDestination.deepLinks,
            builder = AuthNavGraph(
                profileUser,
                navigateSearchLambda,
                callbackSelectedProductNav,
                navItemPageLambda,
                nestedNavCallBackTermsAndPrivacyPage,
                nestedNavCallbackTermsAndPrivacyPage,
                navigateContentLambda,
                packageStateCallback,
                callbackNavigateMyContent,
                callbackNavigateSettingsLambda,
                signInResultCallback,
                signInCallback
            )
        )

        val subscriptionNavigation = SubscriptionNavigationLambda(navHelper, 0)
        val manageSubscriptionLambda = ManageSubscriptionLambda(14, navHelper, subscriptionState)
        val manageSettingsLambda = NavigateSettingsLambda(navHelper, 5)

        // Each of the last routes is a single screen on the parent graph with callbacks fixed at
        // invoke time.
        navGraph.composable(route = "manage_subscription") {
            ManageSubscriptionScreen(subscriptionNavigation, manageSubscriptionLambda, manageSettingsLambda)
        }

        val planNavigation = SubscriptionNavigationLambda(navHelper, 1)
        val nestedOnNavigateLambda = NavigatePackageLambda(
            navHelper,
            subscriptionState,
            3
        )

        // Gets its own SubscriptionNavigationLambda and a package lambda built for this screen
        // alone.
        navGraph.composable(route = "subscriptionPlanRoute") {
            SubscriptionPlanScreen(planNavigation, nestedOnNavigateLambda)
        }

        val accountNavigation = SubscriptionNavigationLambda(navHelper, 2)

        navGraph.composable(route = "account_settings_route") {
            AccountSettingsScreen(accountNavigation)
        }

        // Unlike the other routes, the up callback here is built inside the composable block, so a
        // new one is made on each composition.
        navGraph.composable(route = "contact_us") {
            ContactUsScreen(UpPressReference(navHelper, 19))
        }
    }
}
