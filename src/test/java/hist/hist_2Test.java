package hist;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import org.junit.jupiter.api.Test;

class hist_2Test {
    @Test
    void formatRules() {
        assertEquals("-2", hist_2.format(-2, 0));
        assertEquals("-2", hist_2.format(-2.4, 0));
        assertEquals("-1.3", hist_2.format(-1.26, 1));
        assertEquals("0.050", hist_2.format(0.05, 3));
        assertEquals("0", hist_2.format(0, 0));
        assertEquals("0.00", hist_2.format(0, 2));
    }

    @Test
    void clickSetsBinFrequencyAndClearEmptiesAll() {
        Frame frame = new Frame();
        frame.setLayout(null);
        hist_2 h = new hist_2();
        h.setBounds(0, 0, 200, 100);
        frame.add(h);
        frame.setSize(300, 200);
        frame.setVisible(true);
        try {
            h.setFreqAndMidPoints(new int[] {1, 2, 3, 2, 1}, new float[] {1, 2, 3, 4, 5});
            int bin2 = h.xoffset + 2 * h.width + h.width / 2;
            h.changeDist(bin2, h.yoffset2); // the top of the plot is fmax
            h.changeDist(h.xoffset + 1, h.yoffset2 + h.rHeight); // the bottom is 0
            assertArrayEquals(new int[] {0, 2, 5, 2, 1}, h.getFreq());
            h.clear();
            assertArrayEquals(new int[5], h.getFreq());
            assertEquals(0, h.getNumSamples());
        } finally {
            frame.dispose();
        }
    }
}
