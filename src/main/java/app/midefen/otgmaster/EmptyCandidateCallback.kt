package app.midefen.otgmaster

import app.privolia.VolumeCandidate

/**
 * Candidate callback that ignores the name and candidate and only
 * runs the completion callback.
 */
private object EmptyCandidateCallback : (String, VolumeCandidate, () -> Unit) -> Unit {
    /**
     * cb runs synchronously, so completion happens before invoke returns.
     */
    override fun invoke(name: String, candidate: VolumeCandidate, cb: () -> Unit) { cb() }
}
