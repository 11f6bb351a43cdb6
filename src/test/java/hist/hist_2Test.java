/*
 * Checks hist_2's number formatting, the y-axis tick labels it draws, and how mouse clicks, a gap
 * between bars, an added sample and clearing change its bins.
 */
package hist;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import javax.swing.DebugGraphics;
import org.junit.jupiter.api.Test;

class hist_2Test {
    @Test
    void formatRules() {
        // Values are rounded to nd decimals and padded with zeros, as 0.05 at 3 decimals shows.
        assertEquals("-2", hist_2.format(-2, 0));
        assertEquals("-2", hist_2.format(-2.4, 0));
        assertEquals("-1.3", hist_2.format(-1.26, 1));
        assertEquals("0.050", hist_2.format(0.05, 3));
        assertEquals("0", hist_2.format(0, 0));
        assertEquals("0.00", hist_2.format(0, 2));
    }

    @Test
    void yLabelsAreTheTickValues() {
        hist_2 h = new hist_2();
        h.initialize("", new float[] {1, 2, 3, 4, 5}, new int[] {3, 3, 3, 3, 3}, 5, true, 200, 300, 5, false,
            false, 0); // equal bins get a top of 8 over 5 intervals
        StringBuilder labels = new StringBuilder();
        Graphics g = new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB).getGraphics();
        // The DebugGraphics subclass records each string that drawAxes draws instead of painting
        // it. With a top of 8 over 5 intervals, the ticks step by 1.6.
        h.drawAxes(new DebugGraphics(g) {
            public void drawString(String s, int x, int y) {
                labels.append(s);
            }
        });
        assertEquals("0.0 1.6 3.2 4.8 6.4 8.0 ", labels.toString());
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
        // The canvas sits in a shown frame at fixed bounds. This class has no cleanup hook, so the
        // finally block disposes that frame.
        try {
            h.setFreqAndMidPoints(new int[] {1, 2, 3, 2, 1}, new float[] {1, 2, 3, 4, 5});
            int bin2 = h.xoffset + 2 * h.width + h.width / 2;
            // Clicking the middle of the third bar at the top sets its count to the top value,
            // which the expected result shows is 5.
            h.changeDist(bin2, h.yoffset2); // the top of the plot is fmax
            h.changeDist(h.xoffset + 1, h.yoffset2 + h.rHeight); // the bottom is 0
            h.setGap(10);
            int bin1 = h.xoffset + h.getGap() / 2 + (h.width + h.getGap()) + h.width - 2; // right end of a bar
            // With a gap of 10, x lands 2 pixels inside the right end of the second bar, so that
            // bin drops to 0.
            h.changeDist(bin1, h.yoffset2 + h.rHeight);
            assertArrayEquals(new int[] {0, 0, 5, 2, 1}, h.getFreq());
            h.PrepAdd(3); // a sample in the third bin
            assertEquals(h.xoffset + h.getGap() / 2 + 2 * (h.width + h.getGap()), h.mRect[0]);
            h.clear();
            assertArrayEquals(new int[5], h.getFreq());
            assertEquals(0, h.getNumSamples());
        } finally {
            frame.dispose();
        }
    }
}
