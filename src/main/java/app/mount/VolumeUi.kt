package app.mount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Small pieces of the drive card: its title, its coloured badges and sizes for the user. */
object VolumeUi {
    /** The card's title: the drive's name, else its id. */
    @JvmStatic
    fun displayName(drive: MountedDrive): String = drive.displayName.ifBlank { drive.driveId }

    /** The status badge of a plain volume, which has no container state: none shown for null. */
    @JvmStatic
    fun statusBadge(state: Any?): Pair<String, Color> = if (state == null) Pair("", Color.Transparent) else Pair(state.toString(), Color(0xFF455A64))

    @JvmStatic
    fun formatSize(bytes: Long): String = DriveUtils.formatSize(bytes)

    @JvmStatic
    fun describeError(error: Exception): String = DriveUtils.describeError(error)

    /** A small label on a coloured background; color is a packed Compose Color. An empty text draws nothing. */
    @JvmStatic
    @Composable
    fun Badge(text: String, color: Long) {
        if (text.isEmpty()) return
        Text(
            text,
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
                .background(Color(color.toULong()), RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}
