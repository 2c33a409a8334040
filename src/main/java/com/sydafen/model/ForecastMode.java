/*
 * Lists four modes and exposes them through getEntries, backed by a static built once from
 * values().
 */
package com.sydafen.model;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum ForecastMode {
    THERMIC,
    STUVE,
    WIND,
    CLOUD;

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
