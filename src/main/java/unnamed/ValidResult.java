/*
 * Wraps one ValidationInput and bases equals, hashCode and toString entirely on it, so two results
 * are equal exactly when their inputs are equal.
 */
package unnamed;

public final class ValidResult {

    public final ValidationInput input;

    public ValidResult(ValidationInput input) {
        this.input = input;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ValidResult) {
                ValidResult valid = (ValidResult) o;
                // Requires this result's input to be non-null, or equals throws
                // NullPointerException; hashCode has the same requirement.
                if (this.input.equals(valid.input)) {
                    return true;
                }

            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int h = this.input.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Valid(input=" + this.input + ")";
    }
}
