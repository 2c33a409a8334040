package unnamed;

/** compose-ui's FocusStateImpl: where a focus target stands. */
public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
