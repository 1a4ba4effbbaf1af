package app.backup2;

import backup.LookupResult;

/**
 * No backup found: PRIMARY when the picked folder lies inside the tree but holds no repository,
 * FALLBACK when it is the tree itself or lies outside it.
 */
public enum EmptyLookup implements LookupResult {
    PRIMARY,
    FALLBACK
}
