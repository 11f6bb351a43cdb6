package RVLS;

/**
 * Receives the data set accepted in a rawDataFrame, and the text it was read from.
 */
public interface dataFrameInt {
    public void newData(dataSet data);

    public void description(String s, int i);
}
