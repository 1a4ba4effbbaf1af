package tasks;

/**
 * A provider document id "driveId:path" taken apart; path always starts with "/".
 */
public final class ParsedDocumentId {
    public final String driveId;
    public final String path;

    public ParsedDocumentId(String driveId, String path) {
        this.driveId = driveId;
        this.path = path;
    }
}
