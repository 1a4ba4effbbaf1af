/*
 * Takes the result of loading emoji metadata and stores it in a shared ProfileState. On success it
 * keeps the loaded repo and builds an EmojiProcessor from that repo plus the EmojiCompat config's
 * span factory and glyph checker. Only then does it report success to the config. On failure it
 * passes the error straight to the config.
 */
package app.support;

import android.os.Build;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiExclusions;
import androidx.emoji2.text.EmojiProcessor;
import androidx.emoji2.text.MetadataRepo;

public final class ProfileInstallCallback extends EmojiCompat.MetadataRepoLoaderCallback {

    public final ProfileState holder;

    public ProfileInstallCallback(ProfileState holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoaded(MetadataRepo profileRepo) {
        holder.profile = profileRepo;
        // Built from the profile stored just above; Android 14 and later pass EmojiExclusions_Api34.getExclusions() instead.
        holder.manager = new EmojiProcessor(holder.profile, holder.config.mSpanFactory, holder.config.mGlyphChecker, false, null,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ? EmojiExclusions.EmojiExclusions_Api34.getExclusions() : EmojiExclusions.EmojiExclusions_Reflections.getExclusions());
        // Called only after both profile and manager are assigned on the holder.
        holder.config.onMetadataLoadSuccess();
    }

    @Override
    public final void onFailed(Throwable error) {
        holder.config.onMetadataLoadFailed(error);
    }
}
