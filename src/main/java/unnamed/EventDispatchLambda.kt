/*
 * Routes each invoke call to one handler chosen by caseIndex, casting both the argument and the
 * bound receiver to that handler's types. Case 0 activates a pressable node or cancels its tracked
 * press interactions through launched coroutines. Case 7 turns a set of changed table ids into
 * table-name sets for each observer and broadcasts them to remote services. Cases 8, 19 and 20
 * pass on an error, a packed position or a callback. Every other index treats the argument as a
 * key event for a text field: it either commits a typed character or maps the key and modifiers to
 * an edit command run through a SelectionEditor.
 */
package unnamed

import android.os.RemoteException
import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.sydafen.model.ForecastMode
import com.sydafen.model.ForecastModel
import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace
import java.util.concurrent.locks.ReentrantLock

/**
 * A function reference whose single invoke body serves several call sites, told apart only by
 * caseIndex. The constructor arguments other than caseIndex go unchanged to FunctionReferenceBase,
 * and receiver is the object each case acts on. Each case casts its input with a plain cast, so
 * passing the wrong argument type for an index throws ClassCastException instead of being ignored.
 */
class EventDispatchLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags1: Int,
    flags2: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags1, flags2), LevelValueSelector {

    /**
     * Returns UnitValue.INSTANCE for cases 0, 7, 8, 19 and 20, and a Boolean from the key path.
     * Any index not listed, not only one value, falls into the else branch. That branch casts o to
     * KeyInput.
     */
    override fun invoke(o: Any?): Any? {
        // Starts as true and is set to false only in the key path, on the outcomes it rejects.
        var handled = true
        val unit = UnitValue.INSTANCE
        val noPrimitive: PrimitiveValue? = null
        // Assigned only in the last-resort shortcut lookup and then copied into resolved, so it
        // stays null when no shortcut matches.
        var command: EditCommand? = null
        val target = receiver
        when (caseIndex) {
            0 -> {
                // The flag selects between activating the node and tearing down every press it is
                // tracking.
                val active = o as Boolean
                val node = target as PressableNode
                val pressInteractions = node.pressInteractions
                if (active) {
                    node.activate()
                } else {
                    // Cancel events are emitted only when the node has an interaction source. The
                    // clear at the end of this branch runs either way, so tracked presses are
                    // dropped even when nothing was emitted.
                    if (node.interactionSource != null) {
                        val elements = pressInteractions.elements
                        val metadata = pressInteractions.metadata
                        // The scan covers groups 0 through size - 2 of the metadata words. A
                        // metadata array shorter than two words yields a negative value, and no
                        // group is scanned.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // Groups whose eight slots are all empty or deleted are skipped
                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 slots for every group before the last and 7 for the
                                    // last one. For example, with lastGroup = 1, group 0 gives (0
                                    // - 1).inv() = 0, then 0 ushr 31 = 0, so 8 slots. Group 1
                                    // gives (0).inv() = -1, then -1 ushr 31 = 1, so 7 slots.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A slot byte below 0x80 holds an element
                                        if ((word and 0xffL) < 128L) {
                                            // Each group covers eight consecutive element slots,
                                            // so group 1, slot 2 reads elements[10].
                                            val interaction = elements[(group shl 3) + slot] as TrackedInteraction
                                            // Launches one coroutine per tracked interaction in
                                            // the node's scope. The calls do not wait for each
                                            // other, so the emissions are not ordered relative to
                                            // one another.
                                            CoroutineLauncher.launch(node.coroutineScope(), null, null, InteractionEmitTask(node, interaction, null, 0), 3)
                                        }
                                        word = word shr 8
                                    }
                                    // Only the last group scans fewer than 8 slots, so this ends
                                    // the loop right after it is processed.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // The current interaction is emitted separately from the tracked set,
                        // through a task built with 1 instead of 0 as its last argument.
                        val activeInteraction = node.activeInteraction
                        if (activeInteraction != null) {
                            CoroutineLauncher.launch(node.coroutineScope(), null, null, InteractionEmitTask(node, activeInteraction, null, 1), 3)
                        }
                    }
                    // Clearing after the launches is safe because each task was already handed its
                    // own interaction reference.
                    pressInteractions.clear()
                    node.activeInteraction = null
                }
                return unit
            }
            7 -> {
                val changedTableIds = o as Set<Any?>
                val registry = target as ObserverRegistry
                // The observer map is copied to a list while the lock is held. The lock is then
                // released before any remote call, so broadcasting never runs under the registry
                // lock.
                val lock: ReentrantLock = registry.lock
                lock.lock()
                val entries = try {
                    CollectionUtils.toList(registry.observers.values)
                } finally {
                    lock.unlock()
                }
                // Each entry works out its own set of invalidated table names from the shared
                // changed-id set.
                for (entry in entries as Iterable<ObserverEntry>) {
                    val tableIds = entry.tableIds
                    val count = tableIds.size
                    var invalidatedTables: Any = EmptySets.EMPTY
                    // An entry with no table ids keeps the empty set and is skipped by the
                    // emptiness check below.
                    if (count != 0) {
                        if (count != 1) {
                            val collected = SetAccumulator()
                            var index = 0
                            // tableIds and tableNames are read as parallel arrays: the name at the
                            // same index as a changed id is collected. For example, ids [5, 9],
                            // names ["a", "b"] and changed {9} produce {"b"}.
                            for (tableId in tableIds) {
                                val next = index + 1
                                if (changedTableIds.contains(tableId)) {
                                    collected.add(entry.tableNames[index])
                                }
                                index = next
                            }
                            invalidatedTables = SetAccumulators.build(collected)
                        } else if (changedTableIds.contains(tableIds[0])) {
                            invalidatedTables = entry.singleTableSet
                        }
                    }
                    if (!(invalidatedTables as Collection<*>).isEmpty()) {
                        val client = entry.observer.owner as InvalidationClient
                        // A client whose stopped flag is set is skipped without a broadcast, and
                        // the loop moves on to the next entry.
                        if (client.stopped.get()) {
                            continue
                        }
                        // A RemoteException from one service is swallowed, so a failing remote
                        // call does not stop notification of the remaining entries.
                        try {
                            val service = client.service
                            // With no connected service, the invalidation for this entry is
                            // silently dropped.
                            if (service != null) {
                                val clientId = client.clientId
                                service.broadcastInvalidation((invalidatedTables as Collection<String>).toTypedArray(), clientId)
                            }
                        } catch (ignored: RemoteException) {
                        }
                    }
                }
                return unit
            }
            8 -> {
                // Hands the thrown error to the receiver's failure handler and returns unit
                // without rethrowing.
                val error = o as Throwable
                (target as FailureHandler).onFailure(error)
                return unit
            }
            19 -> {
                // The position arrives as a packed value and goes unchanged into both the callback
                // and the task.
                val position = (o as PackedPosition).packedValue
                val node = target as PositionedNode
                // Reads the local service visible from this node. When none is present, nothing is
                // launched and the position is ignored.
                val service = CommonUtils.currentValueOf(node, ServiceLocals.LOCAL) as LocalService?
                if (service != null) {
                    val callback = PositionCallback(node, position)
                    CoroutineLauncher.launch(node.coroutineScope(), null, null, PositionTask(node, position, service, callback, null), 3)
                }
                return unit
            }
            20 -> {
                // Adds the argument to the receiver's callback collection; nothing else happens
                // here.
                val callback = o as LevelValueSelector
                (target as CallbackOwner).callbacks.register(callback)
                return unit
            }
            else -> {
                // Key path: first try to commit a printable character, then try to map the key to
                // an edit command. The return value tells the caller whether the event was
                // consumed.
                val keyEvent: KeyEvent = (o as KeyInput).nativeEvent
                val handler = target as TextKeyHandler
                val cursorMemory = handler.cursorMemory
                val editable = handler.editable
                val commitText: CommitText?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyCombiner = handler.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    // Stays null when the key only arms a dead key, so no text is committed for
                    // that press.
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // A dead key: remember its accent for the next character
                        deadKeyCombiner.pendingDeadChar = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeyCombiner.pendingDeadChar
                        if (pendingDeadChar != null) {
                            deadKeyCombiner.pendingDeadChar = null
                            // Combines the remembered accent with this character. The pending
                            // accent is cleared first, so it applies to at most one following key.
                            val deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            // A result of 0 means the pair does not combine. The plain character
                            // is then used and the accent is dropped.
                            val combined: Int? = if (deadChar == 0) null else deadChar
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // Built with appendCodePoint, so characters outside the basic plane become
                        // a surrogate pair in the committed text.
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        commitText = CommitText(text, 1)
                    } else {
                        commitText = null
                    }
                } else {
                    commitText = null
                }
                if (commitText != null) {
                    // A read-only field rejects typed text: the event is reported unhandled and no
                    // command lookup is tried.
                    if (editable) {
                        handler.applyEdits(CommonUtils.listOf(commitText))
                        // Clears the cached x held in cursorMemory, the same object handed to
                        // SelectionEditor below, so later commands do not reuse a value from
                        // before the typed text.
                        cursorMemory.cachedX = null
                    } else {
                        handled = false
                    }
                } else if (SharedUtils.eventType(keyEvent) == 2) {
                    // The first lookup stage covers Shift+Alt and Alt with the arrow keys.
                    // Shift+Alt is tested first, so a key held with both modifiers never reaches
                    // the plain Alt table.
                    var resolved: EditCommand? = if (keyEvent.isShiftPressed && keyEvent.isAltPressed) {
                        val key = NativeKeys.toKey(keyEvent.keyCode)
                        when {
                            KeyCodes.equal(key, KeyCodes.LEFT) -> EditCommand.SELECT_LINE_LEFT
                            KeyCodes.equal(key, KeyCodes.RIGHT) -> EditCommand.SELECT_LINE_RIGHT
                            KeyCodes.equal(key, KeyCodes.UP) -> EditCommand.SELECT_HOME
                            KeyCodes.equal(key, KeyCodes.DOWN) -> EditCommand.SELECT_END
                            else -> null
                        }
                    } else if (keyEvent.isAltPressed) {
                        val key = NativeKeys.toKey(keyEvent.keyCode)
                        when {
                            KeyCodes.equal(key, KeyCodes.LEFT) -> EditCommand.LINE_LEFT
                            KeyCodes.equal(key, KeyCodes.RIGHT) -> EditCommand.LINE_RIGHT
                            KeyCodes.equal(key, KeyCodes.UP) -> EditCommand.HOME
                            KeyCodes.equal(key, KeyCodes.DOWN) -> EditCommand.END
                            else -> null
                        }
                    } else {
                        null
                    }
                    // The second stage runs only when the first found nothing, so Alt with
                    // Backspace or Delete reaches the Alt table further down.
                    if (resolved == null) {
                        val defaultMapping = DefaultKeyMappings.MAPPING
                        // The order Shift+Ctrl, Ctrl, Shift, then Alt decides which table applies
                        // when several modifiers are held.
                        resolved = if (keyEvent.isShiftPressed && keyEvent.isCtrlPressed) {
                            val key = NativeKeys.toKey(keyEvent.keyCode)
                            when {
                                KeyCodes.equal(key, KeyCodes.LEFT) -> EditCommand.SELECT_LEFT_WORD
                                KeyCodes.equal(key, KeyCodes.RIGHT) -> EditCommand.SELECT_RIGHT_WORD
                                KeyCodes.equal(key, KeyCodes.UP) -> EditCommand.SELECT_PREV_PARAGRAPH
                                KeyCodes.equal(key, KeyCodes.DOWN) -> EditCommand.SELECT_NEXT_PARAGRAPH
                                else -> null
                            }
                        } else if (keyEvent.isCtrlPressed) {
                            val key = NativeKeys.toKey(keyEvent.keyCode)
                            when {
                                KeyCodes.equal(key, KeyCodes.LEFT) -> EditCommand.LEFT_WORD
                                KeyCodes.equal(key, KeyCodes.RIGHT) -> EditCommand.RIGHT_WORD
                                KeyCodes.equal(key, KeyCodes.UP) -> EditCommand.PREV_PARAGRAPH
                                KeyCodes.equal(key, KeyCodes.DOWN) -> EditCommand.NEXT_PARAGRAPH
                                // Under Ctrl, DELETE_BACK_LETTER maps to deleting a single
                                // previous character, while Backspace deletes the previous word.
                                KeyCodes.equal(key, KeyCodes.DELETE_BACK_LETTER) -> EditCommand.DELETE_PREV_CHAR
                                KeyCodes.equal(key, KeyCodes.DELETE) -> EditCommand.DELETE_NEXT_WORD
                                KeyCodes.equal(key, KeyCodes.BACKSPACE) -> EditCommand.DELETE_PREV_WORD
                                KeyCodes.equal(key, KeyCodes.DESELECT_KEY) -> EditCommand.DESELECT
                                else -> null
                            }
                        } else if (keyEvent.isShiftPressed) {
                            val key = NativeKeys.toKey(keyEvent.keyCode)
                            when {
                                KeyCodes.equal(key, KeyCodes.HOME) -> EditCommand.SELECT_LINE_START
                                KeyCodes.equal(key, KeyCodes.END) -> EditCommand.SELECT_LINE_END
                                else -> null
                            }
                        } else if (keyEvent.isAltPressed) {
                            val key = NativeKeys.toKey(keyEvent.keyCode)
                            when {
                                KeyCodes.equal(key, KeyCodes.BACKSPACE) -> EditCommand.DELETE_FROM_LINE_START
                                KeyCodes.equal(key, KeyCodes.DELETE) -> EditCommand.DELETE_TO_LINE_END
                                else -> null
                            }
                        } else {
                            null
                        }
                        // The last stage covers clipboard and undo shortcuts and unmodified
                        // navigation. Its result is written to command and then copied into
                        // resolved.
                        if (resolved == null) {
                            val fallbackMapping = defaultMapping.fallback
                            val shortcutFlags = ShortcutTable.flags
                            // With Ctrl+Shift, only the undo letter maps to a command here, and it
                            // means redo.
                            if (keyEvent.isCtrlPressed && keyEvent.isShiftPressed) {
                                if (KeyCodes.equal(NativeKeys.toKey(keyEvent.keyCode), KeyCodes.UNDO_LETTER)) {
                                    command = EditCommand.REDO
                                }
                            } else if (keyEvent.isCtrlPressed) {
                                // This branch uses mappedKey instead of toKey, so the letter
                                // shortcuts are matched through a different key mapping than the
                                // arrow keys.
                                val key = SharedUtils.mappedKey(keyEvent)
                                // Both the copy letter and Insert under Ctrl resolve to COPY, and
                                // the other letters are checked only when the key is neither of
                                // them.
                                if (!KeyCodes.equal(key, KeyCodes.COPY_LETTER) && !KeyCodes.equal(key, KeyCodes.INSERT)) {
                                    if (KeyCodes.equal(key, KeyCodes.PASTE_LETTER)) {
                                        command = EditCommand.PASTE
                                    } else if (KeyCodes.equal(key, KeyCodes.CUT_LETTER)) {
                                        command = EditCommand.CUT
                                    } else if (KeyCodes.equal(key, KeyCodes.SELECT_ALL_LETTER)) {
                                        command = EditCommand.SELECT_ALL
                                    } else if (KeyCodes.equal(key, KeyCodes.REDO_LETTER)) {
                                        command = EditCommand.REDO
                                    } else if (KeyCodes.equal(key, KeyCodes.UNDO_LETTER)) {
                                        command = EditCommand.UNDO
                                    }
                                } else {
                                    command = EditCommand.COPY
                                }
                            } else if (!keyEvent.isCtrlPressed) {
                                // With Shift alone, movement keys extend the selection, and
                                // Shift+Insert pastes.
                                if (keyEvent.isShiftPressed) {
                                    val key = NativeKeys.toKey(keyEvent.keyCode)
                                    if (KeyCodes.equal(key, KeyCodes.LEFT)) {
                                        command = EditCommand.SELECT_LEFT_CHAR
                                    } else if (KeyCodes.equal(key, KeyCodes.RIGHT)) {
                                        command = EditCommand.SELECT_RIGHT_CHAR
                                    } else if (KeyCodes.equal(key, KeyCodes.UP)) {
                                        command = EditCommand.SELECT_UP
                                    } else if (KeyCodes.equal(key, KeyCodes.DOWN)) {
                                        command = EditCommand.SELECT_DOWN
                                    } else if (KeyCodes.equal(key, KeyCodes.PAGE_UP)) {
                                        command = EditCommand.SELECT_PAGE_UP
                                    } else if (KeyCodes.equal(key, KeyCodes.PAGE_DOWN)) {
                                        command = EditCommand.SELECT_PAGE_DOWN
                                    } else if (KeyCodes.equal(key, KeyCodes.HOME)) {
                                        command = EditCommand.SELECT_LINE_START
                                    } else if (KeyCodes.equal(key, KeyCodes.END)) {
                                        command = EditCommand.SELECT_LINE_END
                                    } else if (KeyCodes.equal(key, KeyCodes.INSERT)) {
                                        command = EditCommand.PASTE
                                    }
                                } else {
                                    val key = NativeKeys.toKey(keyEvent.keyCode)
                                    if (KeyCodes.equal(key, KeyCodes.LEFT)) {
                                        command = EditCommand.LEFT_CHAR
                                    } else if (KeyCodes.equal(key, KeyCodes.RIGHT)) {
                                        command = EditCommand.RIGHT_CHAR
                                    } else if (KeyCodes.equal(key, KeyCodes.UP)) {
                                        command = EditCommand.UP
                                    } else if (KeyCodes.equal(key, KeyCodes.DOWN)) {
                                        command = EditCommand.DOWN
                                    } else if (KeyCodes.equal(key, KeyCodes.CENTER)) {
                                        command = EditCommand.CENTER
                                    } else if (KeyCodes.equal(key, KeyCodes.PAGE_UP)) {
                                        command = EditCommand.PAGE_UP
                                    } else if (KeyCodes.equal(key, KeyCodes.PAGE_DOWN)) {
                                        command = EditCommand.PAGE_DOWN
                                    } else if (KeyCodes.equal(key, KeyCodes.HOME)) {
                                        command = EditCommand.LINE_START
                                    } else if (KeyCodes.equal(key, KeyCodes.END)) {
                                        command = EditCommand.LINE_END
                                    } else if (!KeyCodes.equal(key, KeyCodes.ENTER) && !KeyCodes.equal(key, KeyCodes.ENTER_ALTERNATE)) {
                                        if (KeyCodes.equal(key, KeyCodes.BACKSPACE)) {
                                            command = EditCommand.DELETE_PREV_CHAR
                                        } else if (KeyCodes.equal(key, KeyCodes.DELETE)) {
                                            command = EditCommand.DELETE_NEXT_CHAR
                                        } else if (KeyCodes.equal(key, KeyCodes.PASTE)) {
                                            command = EditCommand.PASTE
                                        } else if (KeyCodes.equal(key, KeyCodes.CUT)) {
                                            command = EditCommand.CUT
                                        } else if (KeyCodes.equal(key, KeyCodes.COPY)) {
                                            command = EditCommand.COPY
                                        } else if (KeyCodes.equal(key, KeyCodes.TAB)) {
                                            command = EditCommand.TAB
                                        }
                                    } else {
                                        command = EditCommand.NEW_LINE
                                    }
                                }
                            }
                            resolved = command
                        }
                    }
                    // A resolved command runs when it does not modify text or when the field is
                    // editable. Other resolved commands on a read-only field are reported
                    // unhandled.
                    if (resolved != null && (!resolved.modifiesText() || editable)) {
                        // Starts true and is passed into the action, which can change it. The
                        // final value becomes the return value of this event.
                        val keepHandled = BooleanHolder()
                        keepHandled.value = true
                        val action = CommandAction(resolved, handler, keepHandled, 19)
                        val value = handler.value
                        // The editor starts from the current value, offset mapping and layout
                        // result, and it shares cursorMemory with the typed-text path above.
                        val editor = SelectionEditor(value, handler.offsetMapping, handler.state.layoutResult(), cursorMemory)
                        action.invoke(editor)
                        val sameSelection = TextRanges.equal(editor.selection, value.selection)
                        val text = editor.text
                        // onValueChange is called only when the selection or the text actually
                        // changed, so a command with no effect does not produce an update.
                        if (!sameSelection || !ValueUtils.areEqual(text, value.text)) {
                            handler.onValueChange.invoke(EditorValue.copy(value, text, editor.selection, 4))
                        }
                        val undoTracker = handler.undoTracker
                        if (undoTracker != null) {
                            // Set after every executed command, even one that changed nothing.
                            undoTracker.forceNextSnapshot = true
                        }
                        handled = keepHandled.value
                    } else {
                        handled = false
                    }
                } else {
                    // Reached when eventType is not 2 and no text was committed, so the event
                    // passes on unhandled.
                    handled = false
                }
                return handled
            }
        }
    }
}
