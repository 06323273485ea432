/*
 * Stand-in for the Google Cast SDK's com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
 * (AAR only): the full-screen controller of the media on the cast receiver. It shows the media's
 * title and subtitle, with a play/pause button (its word follows the receiver's player state) and
 * one that stops casting and closes it; without a cast session it closes at once.
 */
package com.google.android.gms.cast.framework.media.widget

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * A ComponentActivity that draws one Compose screen. The SDK class is an AppCompatActivity with
 * its own layout, including a seek bar and artwork, and this stub shows neither.
 */
open class ExpandedControllerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionManager = CastContext.getSharedInstance()?.sessionManager
        val client = sessionManager?.currentCastSession?.remoteMediaClient ?: return finish()
        setContent {
            Controller(client) {
                sessionManager.endCurrentSession(true)
                finish()
            }
        }
    }
}

@Composable
private fun Controller(client: RemoteMediaClient, onStop: () -> Unit) {
    val playerState = remember { mutableStateOf(client.mediaStatus?.playerState) }
    DisposableEffect(client) {
        val callback = object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                playerState.value = client.mediaStatus?.playerState
            }
        }
        client.registerCallback(callback)
        onDispose { client.unregisterCallback(callback) }
    }
    val metadata = client.mediaInfo?.metadata
    Column(Modifier.fillMaxSize().background(Color.Black), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(metadata?.getString(MediaMetadata.KEY_TITLE).orEmpty(), color = Color.White, fontSize = 22.sp)
        Text(metadata?.getString(MediaMetadata.KEY_SUBTITLE).orEmpty(), color = Color.LightGray)
        Button(onClick = { client.togglePlayback() }) {
            Text(if (playerState.value == MediaStatus.PLAYER_STATE_PLAYING) "Pause" else "Play")
        }
        TextButton(onClick = onStop) { Text("Stop casting", color = Color.White) }
    }
}
