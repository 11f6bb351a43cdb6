/*
 * Checks how rawDataFrame reads typed text into a dataSet, and how its clear, copy and paste
 * controls act on the text area. Gui.closeAll after each test disposes every frame, including any
 * message windows that rejected reads leave open.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class rawDataFrameTest {
    @AfterEach
    void close() {
        Gui.closeAll();
    }

    @Test
    void readTextAreaRules() {
        rawDataFrame w = new rawDataFrame(null, "");
        // A first line of names is followed by rows, and the blank line between the rows is
        // expected to be skipped.
        dataSet d = w.readTextArea("x y\n1 2\n\n3 4");
        assertEquals("[x, y]", d.names.toString());
        assertArrayEquals(new double[] {1, 3}, d.getVar(0));
        assertArrayEquals(new double[] {2, 4}, d.getVar(1));

        d = w.readTextArea("1 2\n3 4\n");
        assertEquals("[var1, var2]", d.names.toString());
        assertArrayEquals(new double[] {1, 3}, d.getVar(0));

        // A single line of three numbers is expected to give no data set and to open no message
        // window.
        assertNull(w.readTextArea("1 2 3"));
        assertNull(Gui.messageText());

        assertNull(w.readTextArea("x y\n1 2\n3\n"));
        assertEquals("Data line 2 has 1 item(s) when it should have 2.\n3", Gui.messageText());
        // Gui.frame returns the first visible match, so this message is disposed before the next
        // check reads a new one.
        Gui.frame("Message").dispose();

        assertNull(w.readTextArea("x y\n1 2\n3 q\n"));
        assertEquals("Data line 2 has an item that is not a number.\n3 q", Gui.messageText());

        d = w.readTextArea("");
        assertEquals("[a, b, c]", d.names.toString());
        assertArrayEquals(new double[] {3, 6}, d.getVar(2));
    }

    @Test
    void clearCopyAndPaste() throws Exception {
        rawDataFrame w = new rawDataFrame(null, "1 2\n");
        w.show();
        Gui.act(w.button2);
        assertEquals("", w.textArea1.getText());

        w.textArea1.setText("a b\n1 2\n");
        w.textArea1.select(0, 0);
        // With nothing selected, the copy is expected to take the whole text.
        Gui.act(w.menuItem1);
        assertEquals("a b\n1 2\n", clipboard());
        w.textArea1.select(4, 7);
        Gui.act(w.menuItem1);
        assertEquals("1 2", clipboard());
        w.textArea1.select(0, 3);
        // Paste replaces the selected "a b" with the copied "1 2", which gives two equal rows.
        Gui.act(w.menuItem2);
        assertEquals("1 2\n1 2\n", w.textArea1.getText());
    }

    static String clipboard() throws Exception {
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }
}
