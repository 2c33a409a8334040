/*
 * One Comparator whose kind picks the ordering. Kind 0 treats all elements as equal, so a stable
 * sort keeps their input order. Kinds 16, 17 and 18 sort by pressure from high to low by swapping
 * the arguments, and 29 sorts from low to high.
 */
package unnamed;

import com.sydafen.data.remote.PressureLevelPoint;
import java.util.Comparator;

/**
 * Comparators, one per kind, each from high to low pressure: 16 orders
 * PressureLevelPoints, 17 and 18 ProfileLevels, 29 orders Points from low to high pressure (the
 * Stüve parcel path from the read-out down); INSTANCE (kind 0) is compose-ui's
 * FocusableChildrenComparator for the focus search's nodes, keeping the order they were gathered in.
 */
public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator(0);
    public final int kind;

    public DescendingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return 0;
            case 16:
                // Swapping a and b gives descending order: compare(850, 500) is negative, so 850
                // hPa comes first.
                return Integer.compare(((PressureLevelPoint) b).pressureHpa, ((PressureLevelPoint) a).pressureHpa);
            case 17:
            case 18:
                // Float.compare ranks NaN above every number, so a NaN pressure comes first in
                // this descending order.
                return Float.compare(((ProfileLevel) b).pressure, ((ProfileLevel) a).pressure);
            case 29:
                return Float.compare(((Point) a).pressure, ((Point) b).pressure);
            default:
                // An unknown kind fails on its first comparison, not at construction.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
