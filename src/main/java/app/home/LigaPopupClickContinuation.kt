/*
 * Tracks whether the Liga popup was closed or acknowledged, then marks the popup as shown through
 * ligaUseCase.
 */
package app.home

import app.analytics.tracker

private fun HomeViewModel.ligaPopupClick(ligaAction: PopupState) {
    tnHelper.launchSuspend {
        if (ligaAction.isClose) {
            tracker().track("la liga_popup_closed_phase 2")
        } else {
            tracker().track("got_it_liga_clicked")
        }
        ligaUseCase.setLigaPopupAsShown()
    }
}
