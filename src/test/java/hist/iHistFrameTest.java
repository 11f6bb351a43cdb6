/*
 * Opens an iHistFrame on twelve values and checks how clicks on its two score plots, the step
 * buttons and the text fields set the bin width and the lower limit of the first bin. It also
 * checks how rawHist counts values into bins and scores a width by cross validation, and that
 * closing the window disposes it.
 */
package hist;

import static org.junit.jupiter.api.Assertions.*;

import RVLS.Gui;
import RVLS.iScatter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class iHistFrameTest {
    iHistFrame f;

    @BeforeEach
    void open() {
        f = new iHistFrame(new double[] {4.1, 1.2, 2.5, 2.2, 3.3, 3.1, 2.9, 3.6, 5.0, 2.7, 3.9, 1.8});
        f.show();
    }

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    /**
     * The data point is turned into pixels with the canvas's own mapping, so the press lands on it
     * whatever size the canvas has.
     */
    static void press(iScatter s, double x, double y) {
        s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_PRESSED, 0, 0, s.toPixelX(x), s.toPixelY(y), 1, false));
    }

    /**
     * A width change must show in rawHist, in the text field at 4 decimals, and in the score title
     * of the window.
     */
    void assertWidth(double h) {
        assertEquals(h, f.rawHist1.h, 1e-9);
        assertEquals(hist_2.format(h, 4), f.textFieldH.getText());
        analysisTest.assertScoreTitle(f.rawHist1);
    }

    void assertLowerLimit(double a0) {
        assertEquals(a0, f.rawHist1.a0, 1e-9);
        assertEquals(hist_2.format(a0, 4), f.textFieldA0.getText());
        analysisTest.assertScoreTitle(f.rawHist1);
    }

    @Test
    void binWidth() {
        press(f.iScatter1, f.hHfact[10], f.cvalue[10]);
        assertEquals(10, f.inH);
        assertWidth(f.hHfact[10]);
        Gui.act(f.buttonIncH);
        assertWidth(f.hHfact[11]);
        Gui.act(f.buttonDecH);
        Gui.act(f.buttonDecH);
        assertWidth(f.hHfact[9]);

        // A typed width is applied and is also written into the width list at the current index.
        f.textFieldH.setText("0.9");
        Gui.act(f.textFieldH);
        assertEquals(0.9, f.rawHist1.h, 1e-9);
        assertEquals(0.9, f.hHfact[f.inH], 1e-9);
        analysisTest.assertScoreTitle(f.rawHist1);
        f.textFieldH.setText("1.1");
        Gui.act(f.button1);
        assertEquals(1.1, f.rawHist1.h, 1e-9);
        // Text that is not a number is expected to leave the width as it was and open no message,
        // while 0 opens one.
        f.textFieldH.setText("x");
        Gui.act(f.button1);
        assertEquals(1.1, f.rawHist1.h, 1e-9);
        assertNull(Gui.messageText());
        f.textFieldH.setText("0");
        Gui.act(f.textFieldH);
        assertEquals("Bin width must be greater than 0.", Gui.messageText());
        assertEquals(1.1, f.rawHist1.h, 1e-9);

        // At index 29, only decreasing is left enabled.
        press(f.iScatter1, f.hHfact[29], f.cvalue[29]);
        assertWidth(f.hHfact[29]);
        assertFalse(f.buttonIncH.isEnabled());
        assertTrue(f.buttonDecH.isEnabled());
    }

    @Test
    void lowerLimitOfFirstBin() {
        press(f.iScatter2, f.hBfact[5], f.cvalueA[5]);
        assertEquals(5, f.inA);
        assertLowerLimit(f.hBfact[5]);
        Gui.act(f.buttonIncA);
        assertLowerLimit(f.hBfact[6]);
        Gui.act(f.buttonDecA);
        Gui.act(f.buttonDecA);
        assertLowerLimit(f.hBfact[4]);

        f.textFieldA0.setText("0.3");
        Gui.act(f.textFieldA0);
        assertLowerLimit(0.3);
        f.textFieldA0.setText("0.35");
        Gui.act(f.button2);
        assertLowerLimit(0.35);

        // At index 0, only increasing is left enabled.
        press(f.iScatter2, f.hBfact[0], f.cvalueA[0]);
        assertLowerLimit(f.hBfact[0]);
        assertFalse(f.buttonDecA.isEnabled());
        assertTrue(f.buttonIncA.isEnabled());
    }

    @Test
    void binCountsAndCrossValidation() {
        rawHist r = f.rawHist1;
        // With an upper end of 4.5, bins of width 1 from 0 give four counts. The values -0.2 and
        // 4.6 fall outside, 0.5 goes in the first bin, 1.5 and 1.7 in the second, and 3.2 in the
        // fourth. The bin centres sit at a0 + (k + 0.5)h.
        r.b = 4.5;
        histData hd = r.bin(new double[] {-0.2, 0.5, 1.5, 1.7, 3.2, 4.6}, 1, 0);
        assertEquals(4, r.nic);
        assertArrayEquals(new int[] {1, 2, 0, 1}, hd.ic);
        assertArrayEquals(new float[] {0.5f, 1.5f, 2.5f, 3.5f}, hd.centers);
        // n=3, counts 1, 2, 0 at h=1: 2/2 - (1/9 + 4/9) * 4/2 = -1/9
        r.b = 3;
        assertEquals(-1 / 9., r.cv(new double[] {0.5, 1.5, 1.7}, 1, 0), 1e-6);
    }

    @Test
    void closingTheWindowDisposesIt() {
        f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        assertFalse(f.isVisible());
        assertFalse(f.isDisplayable());
    }
}
