package app.mount

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.midefen.otgmaster.R
import app.midefen.otgmaster.ToastDismissDelay
import app.midefen.otgmaster.ToastMessage
import kotlin.math.roundToInt

/*
 * Two small overlays of the drive screen (DriveUtils.mainScreen): the message banner and the hint
 * that points at the drawer.
 */

/**
 * A short message in a dark bubble. It goes away by itself after a moment, handing its text to
 * onDismiss so that only this message is cleared. success is drawn no differently.
 */
@Composable
fun MessageBanner(message: String?, success: Boolean, onDismiss: (String) -> Unit, modifier: Modifier) {
    if (message == null) return
    Surface(
        modifier = modifier.testTag(if (success) "message_banner" else "message_banner_error"),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xE0303030),
    ) {
        ToastMessage(message)
    }
    LaunchedEffect(message) {
        ToastDismissDelay { onDismiss(message) }
    }
}

/**
 * The hint about the drawer, drawn at position (a packed Offset in pixels). OK closes it for now,
 * "don't show again" for good.
 */
@Composable
fun SliderHint(position: Long, onClose: () -> Unit, onNever: () -> Unit) {
    val x = Float.fromBits((position ushr 32).toInt())
    val y = Float.fromBits(position.toInt())
    Box(modifier = Modifier.offset { IntOffset(x.roundToInt(), y.roundToInt()) }.testTag("slider_hint")) {
        Surface(shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.inverseSurface) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(
                    stringResource(R.string.slider_hint_text),
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row {
                    TextButton(onClick = onClose) { Text(stringResource(R.string.slider_hint_ok)) }
                    TextButton(onClick = onNever, modifier = Modifier.testTag("slider_hint_never")) {
                        Text(stringResource(R.string.slider_hint_never))
                    }
                }
            }
        }
    }
}
