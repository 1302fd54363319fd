package android.support.v4.util;

/**
 * Stand-in for support-v4's LongSparseArray, which is not served: the data binding runtime names
 * it in method signatures, so the class must exist.
 */
public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
