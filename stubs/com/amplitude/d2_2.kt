// Stand-in for the Amplitude session-replay SDK's Compose mask modifier (the SDK is not served; R8
// left it without a name): the element a layout node carries for "amp-mask", "amp-unmask" or
// "amp-block", its value in c. Nothing in the tree creates one.
package com.amplitude

import androidx.compose.ui.Modifier

class d2_2(@JvmField val c: String?) : Modifier.Element
