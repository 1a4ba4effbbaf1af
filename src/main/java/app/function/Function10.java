/*
 * Ten-argument callback: apply10 receives a volume candidate, password, Integer pim, keyfile path
 * list, cipher option, KDF option and mount options, placed between three untyped objects, and
 * returns an untyped result.
 */
package app.function;

import kotlin.Function;

import app.privolia.KdfOption;
import app.privolia.VolumeCandidate;
import app.privolia.CipherOption;
import app.privolia.MountOptions;

import java.util.List;

public interface Function10 extends Function {

    Object apply10(
            Object p1,
            VolumeCandidate volumeCandidateView,
            String password,
            Integer pim,
            List keyfilePaths,
            CipherOption encryptionAlgorithmSelected,
            KdfOption selectedKdfAlgorithm,
            MountOptions mountOptions,
            Object p2,
            Object p3);
}
