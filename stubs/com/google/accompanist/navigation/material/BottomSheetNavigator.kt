package com.google.accompanist.navigation.material

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Stand-in for accompanist navigation-material's BottomSheetNavigator (an AAR): the sheet state that
 * bottom-sheet destinations would be shown in. The app registers no bottom-sheet destination, so it
 * only holds the (hidden) sheet.
 */
class BottomSheetNavigator(val sheetState: ModalBottomSheetState)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberBottomSheetNavigator(): BottomSheetNavigator {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}
