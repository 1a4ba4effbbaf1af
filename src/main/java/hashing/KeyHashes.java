package hashing;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The step of an inline Layout that stores a node's composite key hash: remember the hash, then
 * apply it to the node with the given setter (ComposeUiNode's SetCompositeKeyHash).
 */
public abstract class KeyHashes {

    public static void apply(int rememberedHash, Composer composer, int appliedHash, Function2 setter) {
        composer.updateRememberedValue(rememberedHash);
        composer.apply(appliedHash, setter);
    }

    /** The same step as apply, under the name some layouts call it by. */
    public static void update(int rememberedHash, Composer composer, int appliedHash, Function2 setter) {
        apply(rememberedHash, composer, appliedHash, setter);
    }
}
