/*
 * Drives the analysis applet's data choice and checks the histogram frame that each pick opens,
 * including its sorted data and its cross-validation title.
 */
package hist;

import static org.junit.jupiter.api.Assertions.*;

import RVLS.Gui;
import java.awt.event.ItemEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class analysisTest {
    @AfterEach
    void close() {
        Gui.closeAll();
    }

    /**
     * Choice.select fires no ItemEvent by itself, so the event a user's pick would send is
     * dispatched by hand.
     */
    static void pick(analysis a, int i) {
        a.choice1.select(i);
        a.choice1.dispatchEvent(new ItemEvent(a.choice1, ItemEvent.ITEM_STATE_CHANGED, a.choice1.getItem(i),
            ItemEvent.SELECTED));
    }

    static void assertScoreTitle(rawHist r) {
        assertEquals("Cross validation: " + hist_2.format(r.cv(r.X, r.h, r.a0), 4), r.getTitle());
    }

    @Test
    void builtInSetOpensItsSortedHistogram() {
        analysis a = new analysis();
        a.init();
        // The test compares against a sorted copy and leaves the applet's own array untouched.
        double[] sorted = a.sousaHome.clone();
        java.util.Arrays.sort(sorted);
        pick(a, 2);
        iHistFrame f = (iHistFrame) Gui.frame("Histogram of Sosa Home");
        assertArrayEquals(sorted, f.rawHist1.X);
        assertScoreTitle(f.rawHist1);
    }

    @Test
    void enteredDataOpensHistogramOfFirstColumnAndPrefillsNextEntry() {
        analysis a = new analysis();
        a.init();
        pick(a, 6);
        String text = "y x\n3 10\n1 20\n2 30\n";
        RVLS.rawDataFrame entry = Gui.accept(text);
        assertFalse(entry.isDisplayable());
        iHistFrame f = (iHistFrame) Gui.frame("Histogram of Entered Data");
        // Only the first column, y, is plotted: its values 3, 1 and 2 are sorted into 1, 2 and 3.
        assertArrayEquals(new double[] {1, 2, 3}, f.rawHist1.X);

        // Opening the entry window again is expected to show the text that was accepted last.
        pick(a, 6);
        assertEquals(text, Gui.entryText());
    }
}
