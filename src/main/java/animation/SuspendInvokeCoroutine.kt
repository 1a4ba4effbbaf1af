/*
 * Suspends while the indexAnimator of owner animates to the index given by uid.
 */
package animation

public suspend fun SuspendInvokeCoroutine(owner: AnimationHost, uid: Int) {
    owner.indexAnimator.animateToIndex(
        uid
    )
}
