package backup;

/**
 * What a look for a backup in a folder the user picked found: a job's repository in a subfolder
 * ({@code app.backup2.FoundJob}) or nothing ({@code app.backup2.EmptyLookup}).
 */
public interface LookupResult {
}
