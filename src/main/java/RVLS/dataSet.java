package RVLS;

import java.util.Vector;

/**
 * n rows of nvar variables: names holds the variable names, rows one double[] per line.
 */
public class dataSet {
    int n, nvar;
    Vector names, rows;

    public dataSet(int n, int nvar, Vector names, Vector rows) {
        this.n = n;
        this.nvar = nvar;
        this.names = names;
        // The given Vectors are kept, not copied, so later changes to them show here.
        this.rows = rows;
    }

    /**
     * Returns the n values of variable j.
     */
    public double[] getVar(int j) {
        // Each of the first n rows must be a double[] longer than j, or this throws.
        double[] v = new double[n];
        for (int i = 0; i < n; i++)
            v[i] = ((double[]) rows.elementAt(i))[j];
        return v;
    }
}
