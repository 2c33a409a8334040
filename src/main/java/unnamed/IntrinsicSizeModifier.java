/*
 * Contract for reporting intrinsic minimum and maximum sizes; only the maximum variants receive
 * the child being measured.
 */
package unnamed;

public interface IntrinsicSizeModifier {
    int maxIntrinsicHeight(IntrinsicScope scope, SizedChild child);

    int maxIntrinsicWidth(IntrinsicScope scope, SizedChild child);

    int minIntrinsicHeight(IntrinsicScope scope);

    int minIntrinsicWidth(IntrinsicScope scope);
}
