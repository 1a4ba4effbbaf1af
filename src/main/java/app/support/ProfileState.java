/*
 * Shared holder for one EmojiCompat's loaded metadata and processor; volatile fields make the
 * callback's writes visible to other threads.
 */
package app.support;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiProcessor;
import androidx.emoji2.text.MetadataRepo;

final public class ProfileState {
    public volatile MetadataRepo profile;
    public volatile EmojiProcessor manager;

    public final EmojiCompat config;

    public ProfileState(EmojiCompat config) {
        this.config = config;
    }
}
