package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * R8 holder; here is its stdlib member (listOf). Its Compose member is not here yet.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    // listOf(element)
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
