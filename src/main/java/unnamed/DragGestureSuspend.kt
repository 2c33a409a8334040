/*
 * Sorts a pointer gesture into drag, up or cancel by waiting up to durationMs for a change and
 * then checking the state's packed offset. If no specified change arrives in time, the first
 * change of the current event decides the result.
 */
package unnamed

class DragGestureSuspend(
    private val durationMs: Long,
    private val gestureState: GestureState
) {
    suspend fun invoke(scope: PointerHandlerScope): DragResult {
        val awaited = scope.awaitWithTimeout(
            durationMs,
            GestureLambda(17, gestureState)
        ) as PointerChange?
        // The masked value equals the packed offset only when both components are NaN (unspecified)
        if (
            awaited != null &&
            (gestureState.offset and 0x7fffffff7fffffffL) != 9205357640488583168L
        ) {
            return DragResult.Drag
        }
        // first() throws if the current event has no changes.
        val firstPointer = scope.handler.currentEvent.changes.first()
        // An up is consumed so other handlers do not act on it again.
        return if (UiUtils.changedToUp(firstPointer)) {
            firstPointer.consume()
            DragResult.Up
        } else {
            DragResult.Cancel
        }
    }
}
