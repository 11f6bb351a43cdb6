package RVLS;

public class graphUtilities {
    /**
     * X with nd decimals; see hist.hist_2.format.
     */
    public static String format(double X, int nd) {
        // This follows hist_2's rules, so format(-2.4, 0) gives "-2".
        return hist.hist_2.format(X, nd);
    }
}
