/*
 * Draws one of many preview elements chosen by an integer variant: placeholder boxes, icons, text
 * lines, loaders or whole screens filled with fixed sample data. The companion object holds shared
 * instances for selected variant numbers, plus a key formatter for Program lists. invoke
 * dispatches on variant in a single when, and any number without its own branch falls to the else
 * close icon. Colors are read from getAppColors() during composition. The only state kept across
 * calls is SearchIconCache.icon, which the search branch fills on first use and reads afterwards.
 */
package app.compose.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.lambdas.ModifierLambda
import app.player.SwitchLambda
import app.strings.resolveString
import app.subscription.SubscriptionActionLambda
import app.subscription.SubscriptionViewState
import app.ui.compose.BackButton
import app.ui.compose.DetailsHeader
import app.ui.compose.DetailsSection
import app.ui.compose.ItemsContent
import app.ui.compose.LoaderContent
import app.ui.compose.OptionItem
import app.ui.compose.Panel
import app.ui.compose.SearchIconCache
import app.ui.compose.SubscriptionOptionsList
import app.ui.compose.TitleRow
import app.ui.compose.VoucherRedeemedScreen
import app.ui.compose.contactUsScreen
import app.ui.compose.getAppColors
import app.ui.compose.previewOptions
import app.ui.compose.showLoader
import app.ui.compose.withClick
import app.ui.options.ContactUsEventLambda
import app.ui.options.ContactUsViewState
import app.ui.theme.AppColors
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.GlobalFeature
import app1001.common.domain.model.cms.Header
import app1001.common.domain.model.cms.InfoPopup
import app1001.common.domain.model.cms.Items
import app1001.common.domain.model.cms.OptionType
import app1001.common.domain.model.cms.Plans
import app1001.common.domain.model.cms.SubscriptionOptions
import com.google.accompanist.placeholder.material.placeholder
import androidx.compose.ui.graphics.Color
import tv.app1001.android.R

/**
 * variant is never range-checked, so any Int is accepted; values with no matching branch, such as
 * 3, 29 or negatives, render the else close icon.
 */
class PreviewSlotRenderer(val variant: Int) {
    companion object {
        /**
         * Each instance holds only its immutable variant, so one shared instance can serve every
         * caller.
         */
        val PlaceholderSquare = PreviewSlotRenderer(0)
        val PlaceholderChipWide = PreviewSlotRenderer(1)
        val PlaceholderChipNarrow = PreviewSlotRenderer(2)
        /**
         * Joins channelId, id and index with plus signs; index 3 of a program with channelId "c1"
         * and id "p9" yields "c1+p9+3". Because the index is part of the key, the same program
         * appearing twice in a list still gets two distinct keys.
         */
        val ProgramKeyFormatter: (Int, Program) -> String = { index, program ->
            "${program.channelId}+${program.id}+$index"
        }
        /**
         * Variants 6–8, 11, 12, 14, 22 and 26 have branches below but no named instance here; they
         * are reached by constructing PreviewSlotRenderer with the number directly.
         */
        val CloseIconLarge = PreviewSlotRenderer(4)
        val ContentUnavailableText = PreviewSlotRenderer(5)
        val VoucherPlaceholderText = PreviewSlotRenderer(9)
        val VoucherIcon = PreviewSlotRenderer(10)
        val CloseIconInfo = PreviewSlotRenderer(13)
        val EmptyPreviewOne = PreviewSlotRenderer(15)
        val ProgressLoader = PreviewSlotRenderer(16)
        val LoaderDialog = PreviewSlotRenderer(17)
        val EmptyPreviewTwo = PreviewSlotRenderer(18)
        val EmptyPreviewThree = PreviewSlotRenderer(19)
        val EmptyPreviewFour = PreviewSlotRenderer(20)
        val BackIconPreview = PreviewSlotRenderer(21)
        val ClearIconPreview = PreviewSlotRenderer(23)
        val SearchIconPreview = PreviewSlotRenderer(24)
        val CloseIconSmall = PreviewSlotRenderer(25)
        val DownloadTitlePreview = PreviewSlotRenderer(27)
        val DownloadDescriptionText = PreviewSlotRenderer(28)
        /**
         * 29 has no branch of its own, so this instance draws through the else case.
         */
        val DefaultCloseIcon = PreviewSlotRenderer(29)
    }

    @Composable
    operator fun invoke() {
        // variant is a val, so a given instance always takes the same branch on every
        // recomposition.
        when (variant) {
            0 -> {
                // visible = true keeps the placeholder shown permanently, and
                // RoundedCornerShape(0) gives square corners; this box fills its parent rather
                // than taking a fixed size.
                Box(
                    Modifier.fillMaxSize().placeholder(
                        visible = true,
                        color = getAppColors().alternativeBackground,
                        shape = RoundedCornerShape(0)
                    )
                )
            }

            1 -> {
                // Same placeholder as variant 0 but fixed at 65 by 16 dp; variant 2 narrows it to
                // 35 dp.
                Box(
                    Modifier.size(65.dp, 16.dp).placeholder(
                        visible = true,
                        color = getAppColors().alternativeBackground,
                        shape = RoundedCornerShape(0)
                    )
                )
            }

            2 -> {
                Box(
                    Modifier.size(35.dp, 16.dp).placeholder(
                        visible = true,
                        color = getAppColors().alternativeBackground,
                        shape = RoundedCornerShape(0)
                    )
                )
            }

            4 -> {
                // Color.Unspecified as tint leaves the drawable's own colors untouched, and the
                // empty content description gives the icon no spoken label.
                Icon(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }

            5 -> {
                Text(
                    text = resolveString(R.string.contentDetailUnavailable)
                )
            }

            6 -> {
                // Every sample object is rebuilt on each composition of this branch, since nothing
                // here is remembered.
                val header = Header("description", "subtitle", "title")
                // Three identical feature items, each with a null popup, unlike variant 8 which
                // attaches one.
                val features = listOf(
                    Items("Get Early Access, Be the First to watch", null),
                    Items("Get Early Access, Be the First to watch", null),
                    Items("Get Early Access, Be the First to watch", null)
                )
                val globalFeature = GlobalFeature(features)
                val plans = Plans(previewOptions(), "title")
                val subscriptionOptions = SubscriptionOptions(
                    header = header,
                    plans = plans,
                    globalFeature = globalFeature
                )
                // The lambda arguments are fixed enum constants from SubscriptionActionLambda and
                // SwitchLambda rather than real handlers.
                SubscriptionOptionsList(
                    SubscriptionActionLambda.ACTION_1,
                    SubscriptionViewState(subscriptionOptions),
                    SwitchLambda.OPTION_CHECK_FIRST,
                    SubscriptionActionLambda.ACTION_2
                )
            }

            7 -> {
                // first() throws NoSuchElementException if previewOptions() returns an empty list;
                // the same option is passed for both option parameters.
                val option = previewOptions().first()
                OptionItem(
                    option,
                    option,
                    "",
                    SwitchLambda.OPTION_CHECK_SECOND
                )
            }

            8 -> {
                val infoPopup = InfoPopup(
                    "osnStarzPlayRotanaContentTitle",
                    "osnStarzPlayRotanaContentBody",
                    "osnStarzPlayRotanaContentButton"
                )
                // A single feature item that carries an InfoPopup built from three fixed strings.
                ItemsContent(
                    Items("Get Early Access, Be the First to watch", infoPopup)
                )
            }

            9 -> {
                // With Color.Unspecified, Material3 Text takes its color from the text style or
                // the local content color rather than a fixed value.
                Material3Text(
                    text = resolveString(R.string.voucherPlaceHolder),
                    color = Color.Unspecified
                )
            }

            10 -> {
                // Tinted with the theme's overlay color instead of keeping the drawable colors as
                // variant 4 does.
                Icon(
                    painter = painterResource(id = R.drawable.ic_voucher),
                    contentDescription = "voucher icon",
                    tint = getAppColors().overlay
                )
            }

            11 -> {
                // Starts from a default ContactUsViewState, with fixed lambda constants for the
                // event handler and the three screen slots.
                contactUsScreen(
                    ContactUsViewState(),
                    ContactUsEventLambda.PREVIEW,
                    SubscriptionActionLambda.CONTACT_US_TOP_BAR,
                    SubscriptionActionLambda.CONTACT_US_CONTENT,
                    SubscriptionActionLambda.CONTACT_US_BOTTOM_BAR
                )
            }

            12 -> {
                VoucherRedeemedScreen(
                    Modifier,
                    OptionType.subscription,
                    SubscriptionActionLambda.ACTION_12
                )
            }

            13 -> {
                // Same drawable, 24 dp size and tertiary tint as variant 25 and the else case;
                // this one alone uses the Material3 Icon.
                Material3Icon(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = "close_icon",
                    modifier = Modifier.size(
                        24.dp
                    ),
                    tint = getAppColors().tertiary
                )
            }

            14 -> {
                Panel(
                    true,
                    SubscriptionActionLambda.ACTION_18
                )
            }

            // Composes nothing, so the slot stays empty; variants 18–20 below behave the same.
            15 -> {

            }

            16 -> {
                // No progress value is given, so the indicator spins indeterminately.
                CircularProgressIndicator()
            }

            17 -> {
                // The test tag lets UI tests find this node; Surface passes the accent
                // contentColor down as the local content color that LoaderContent draws with.
                Surface(
                    modifier = Modifier.size(128.dp).testTag("loaderDialog"),
                    color = Color.Transparent,
                    contentColor = getAppColors().accent,
                    content = LoaderContent
                )
            }

            // The order of these labels has no effect; any of the three leads to the same empty
            // branch.
            19, 20, 18 -> {

            }

            21 -> {
                val backPainter = painterResource(id = R.drawable.ic_back)
                // withClick combines the 24 dp size with ModifierLambda.BACK_ICON, and the result
                // becomes the icon's modifier.
                val backModifier = withClick(
                    Modifier.size(
                        24.dp
                    ),
                    ModifierLambda.BACK_ICON
                )
                // Positional arguments are painter, content description, modifier and tint; the
                // tint is fixed white rather than taken from the theme.
                Icon(
                    backPainter,
                    resolveString(R.string.back),
                    backModifier,
                    Color.White
                )
            }

            22 -> {
                // All three slots receive shared composable values, not inline lambdas.
                DetailsSection(
                    navigationIcon = BackButton,
                    title = TitleRow,
                    actions = DetailsHeader
                )
            }

            23 -> {
                // Unlike the close icons, this uses the delete drawable with a localized content
                // description and its own colors.
                Icon(
                    painter = painterResource(id = R.drawable.delete),
                    contentDescription = resolveString(R.string.clear),
                    tint = Color.Unspecified
                )
            }

            24 -> {
                // The search icon is built once and cached for later calls
                var searchIcon = SearchIconCache.icon
                // Null only until the first composition of this branch stores the built vector;
                // after that the path building below is skipped.
                if (searchIcon == null) {
                    // The 24 dp default size matches the 24-unit viewport, so one path unit maps
                    // to one dp; autoMirror = false keeps the shape unflipped in right-to-left
                    // layouts.
                    val builder = ImageVector.Builder(
                        name = "Filled.Search",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    // The black fill only shapes the glyph; the tint given to Icon below is
                    // applied as a color filter and decides the color on screen.
                    val fill = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder()
                    // The first closed subpath; the reflective curves reuse the mirror of the
                    // previous control point, so each needs only one explicit control point.
                    pathBuilder.moveTo(15.5f, 14.0f)
                    pathBuilder.horizontalLineToRelative(-0.79f)
                    pathBuilder.lineToRelative(-0.28f, -0.27f)
                    pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                    pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    pathBuilder.lineToRelative(0.27f, 0.28f)
                    pathBuilder.verticalLineToRelative(0.79f)
                    pathBuilder.lineToRelative(5.0f, 4.99f)
                    pathBuilder.lineTo(20.49f, 19.0f)
                    pathBuilder.lineToRelative(-4.99f, -5.0f)
                    pathBuilder.close()
                    // The second closed subpath is added to the same path, so both are filled
                    // together with the one fill above.
                    pathBuilder.moveTo(9.5f, 14.0f)
                    pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    pathBuilder.close()
                    // Only the recorded nodes are handed to the builder; the PathBuilder itself is
                    // not kept.
                    builder.addPath(pathData = pathBuilder.nodes, fill = fill)
                    searchIcon = builder.build()
                    // Storing the vector here is what lets later compositions take the cached
                    // branch.
                    SearchIconCache.icon = searchIcon
                }
                // The tint is not the theme error color itself but what AppColors.dim returns for
                // it.
                Icon(
                    imageVector = searchIcon,
                    contentDescription = resolveString(R.string.search),
                    tint = AppColors.dim(
                        getAppColors().error
                    )
                )
            }

            25 -> {
                Icon(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = "close_icon",
                    modifier = Modifier.size(
                        24.dp
                    ),
                    tint = getAppColors().tertiary
                )
            }

            26 -> {
                // The loader is shown with true and three fixed SubscriptionActionLambda constants
                // as its callbacks.
                showLoader(
                    true,
                    SubscriptionActionLambda.ACTION_15,
                    SubscriptionActionLambda.ACTION_16,
                    SubscriptionActionLambda.ACTION_17
                )
            }

            27 -> {
                // Variants 27 and 28 are both plain material Text lines from string resources,
                // with no explicit color or style.
                Text(
                    text = resolveString(R.string.downloadOverMobileDataTitle)
                )
            }

            28 -> {
                Text(
                    text = resolveString(R.string.downloadOverMobileDataDescription)
                )
            }

            else -> {
                // Reached by 29 (DefaultCloseIcon) and by any number with no branch; it matches
                // variant 25 exactly.
                Icon(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = "close_icon",
                    modifier = Modifier.size(
                        24.dp
                    ),
                    tint = getAppColors().tertiary
                )
            }
        }
    }
}
