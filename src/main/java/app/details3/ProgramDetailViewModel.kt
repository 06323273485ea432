package app.details3

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.ClassMapProvider
import app.ui.compose.ProfileUtils
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import details.ContentViewModel
import details.PageViewModelFactory

/** The program details' view model for the channel's program [programId] (or the one on air) between [start] and [end]. */
@Composable
fun ProfileUtils.programDetailViewModel(page: Page, channelId: String, programId: String?, start: Long, end: Long): ContentViewModel {
    val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java).component
    return viewModel(key = "$channelId/$programId/$start", factory = PageViewModelFactory(component, page, channelId, programId, start, end))
}
