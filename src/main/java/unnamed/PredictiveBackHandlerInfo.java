/*
 * Value key pairing an owner object with a long compositeKey; two instances are equal when both
 * parts are equal, and hashCode combines the same two parts.
 */
package unnamed;

public final class PredictiveBackHandlerInfo extends SharedBase {

    public final Object owner;
    public final long compositeKey;

    public PredictiveBackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PredictiveBackHandlerInfo) {
            PredictiveBackHandlerInfo predictiveBackHandlerInfo = (PredictiveBackHandlerInfo) obj;
            // owner must be non-null: a null owner throws NullPointerException here instead of
            // comparing.
            if (this.owner.equals(predictiveBackHandlerInfo.owner) && this.compositeKey == predictiveBackHandlerInfo.compositeKey) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // e.g. compositeKey 5 and an owner hashing to 2 give 5 + 2 * 31 = 67.
        return Long.hashCode(this.compositeKey) + this.owner.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "PredictiveBackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ')';
    }
}
