/*
 * Provides three shared, zero-length int array constants.
 */
package unnamed;

public class IntArrayConstants {
    /**
     * Each initializer creates a separate array, so these three are never identical by reference.
     */
    public static final int[] firstEmptyInts = {};
    public static final int[] secondEmptyInts = {};
    public static final int[] thirdEmptyInts = {};
}
