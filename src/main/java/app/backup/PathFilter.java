package app.backup;

import app.midefen.otgmaster.R;

/**
 * File-type filter of the recovery list: each entry keeps the deleted files whose name extension
 * is in its set of FileThumbnails' extensions; ALL keeps every file.
 */
public enum PathFilter {
    ALL(R.string.recover_filter_all),
    IMAGES(R.string.recover_filter_images),
    VIDEOS(R.string.recover_filter_videos),
    AUDIO(R.string.recover_filter_audio),
    DOCUMENTS(R.string.recover_filter_documents);

    public final int labelRes;

    PathFilter(int labelRes) {
        this.labelRes = labelRes;
    }

    public final boolean matches(String path) {
        String extension = FileThumbnails.extensionOf(path);
        switch (this) {
            case IMAGES:
                return FileThumbnails.imageExtensions.contains(extension);
            case VIDEOS:
                return FileThumbnails.videoExtensions.contains(extension);
            case AUDIO:
                return FileThumbnails.audioExtensions.contains(extension);
            case DOCUMENTS:
                return FileThumbnails.documentExtensions.contains(extension);
            default:
                return true;
        }
    }
}
