package RVLS;

/**
 * Sorted values come out non-decreasing, so index 0 holds the smallest.
 */
public class Sort {
    /**
     * Sorts X ascending, in place.
     */
    public static void sort(double[] X) {
        // Primitive doubles sort numerically, with NaN last and -0.0 before 0.0.
        java.util.Arrays.sort(X);
    }
}
