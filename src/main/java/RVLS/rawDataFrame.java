/*
 * Shows a window where the user types or pastes a table of numbers, parses it into a dataSet and
 * hands it to the dataFrameInt that opened the window. The text area starts with the initial text.
 * Accept Data runs readTextArea, and only on success calls newData and then description on the
 * owner before hiding and disposing the frame. Clear empties the area, and the Data menu copies or
 * pastes through the system clipboard when clipOk is true. One SymAction instance routes every
 * button and menu event by comparing the event source.
 */
package RVLS;

import java.awt.Color;
import java.awt.Toolkit;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.WrappingLabel;

public class rawDataFrame extends closeableFrame {
    /**
     * Receives the parsed dataSet and the raw text once Accept Data succeeds.
     */
    dataFrameInt an;

    /**
     * Stays true unless fetching the system clipboard threw in the constructor; the copy and paste
     * menu handlers check it before touching sysClipBoard.
     */
    boolean clipOk = true;

    WrappingLabel wrappingLabel1;

    java.awt.Button button2;

    java.awt.Button button1;

    java.awt.TextArea textArea1;

    java.awt.MenuBar menuBar1;

    java.awt.Menu menu1;

    java.awt.MenuItem menuItem1;

    java.awt.MenuItem menuItem2;

    private java.awt.datatransfer.Clipboard sysClipBoard;

    public rawDataFrame(dataFrameInt dfi, String initial) {
        an = dfi;
        setTitle("Enter data");
        // With no layout manager, each component below is placed only by its setBounds call, so
        // moving or resizing one means editing those numbers.
        setLayout(null);
        setVisible(false);
        setSize(570, 450);
        wrappingLabel1 = new WrappingLabel();
        wrappingLabel1.setBounds(29, 38, 503, 33);
        add(wrappingLabel1);
        button2 = new java.awt.Button();
        button2.setLabel("Clear");
        button2.setBounds(416, 361, 99, 38);
        button2.setBackground(Color.white);
        add(button2);
        button1 = new java.awt.Button();
        button1.setLabel("Accept Data");
        button1.setBounds(309, 361, 99, 38);
        button1.setBackground(Color.white);
        add(button1);
        textArea1 = new java.awt.TextArea();
        textArea1.setBounds(29, 77, 506, 274);
        textArea1.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
        add(textArea1);
        menuBar1 = new java.awt.MenuBar();
        menu1 = new java.awt.Menu("Data");
        menuItem1 = new java.awt.MenuItem("Copy");
        menu1.add(menuItem1);
        menuItem2 = new java.awt.MenuItem("Paste");
        menu1.add(menuItem2);
        menuBar1.add(menu1);
        setMenuBar(menuBar1);
        textArea1.setText(initial);
        textArea1.requestFocus();
        // Clipboard access can be refused, as noClipMessage describes for applets in a browser;
        // the exception is caught so the frame still opens, with copy and paste replaced by a
        // message.
        try {
            sysClipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
        } catch (Exception e) {
            clipOk = false;
        }
        SymAction tmpSymAction = new SymAction();
        button1.addActionListener(tmpSymAction);
        button2.addActionListener(tmpSymAction);
        menuItem1.addActionListener(tmpSymAction);
        menuItem2.addActionListener(tmpSymAction);
    }

    public void setFocus() {
        textArea1.requestFocus();
    }

    /**
     * If readTextArea returns null the frame stays open so the user can correct the text; any
     * error message has already been shown by readTextArea.
     */
    void button1_ActionPerformed(java.awt.event.ActionEvent event) {
        dataSet newData;
        newData = readTextArea(textArea1.getText());
        if (newData != null) {
            an.newData(newData);
            an.description(textArea1.getText(),2);
            setVisible(false);
            dispose();
        }
    }

    /**
     * Parses whitespace-separated columns, one row per line. Returns null, with nothing passed on,
     * if there is no newline at all, any row's item count differs from the first line's, or an item
     * is not a number.
     */
    public dataSet readTextArea(String text) {
        String line, item;
        double value;
        int nvar, lineNo, lineElement, cursor, lf;
        boolean moreData, okToProceed, hasHeader;
        cursor = 0;
        moreData = true;
        lineNo = 0;
        Vector rawData = new Vector(50);
        Vector variableNames = new Vector(5);
        okToProceed = true;
        // Empty input is replaced by a three-column sample with a header, so pressing Accept Data
        // on an empty area yields a two-row dataset with columns a, b and c.
        if (text.length() == 0) text =
            "a b c\n" + " 1 2 3 \n" + " 4 5 6";
        lf = text.indexOf("\n", cursor);
        if (lf != -1) {
            line = text.substring(cursor, lf);
            cursor = lf + 1;
        } else return null;
        StringTokenizer tokens = new StringTokenizer(line);
        nvar = tokens.countTokens();
        double[] tmp = new double[nvar];
        String[] hdr = new String[nvar];
        for (int j = 0; j < nvar; j++) {
            item = tokens.nextToken();
            variableNames.addElement(item);
            hdr[j] = item;
        }
        // a first line that is entirely numeric is data, not a header
        hasHeader = false;
        // Each header token is tried as a number, and the first that fails throws and marks the
        // line as a header, so "x 1 2" counts as a header while "1 2 3" does not.
        try {
            for (int i = 0; i < nvar; i++)
                Double.valueOf(hdr[i].trim()).doubleValue();
        } catch (Exception ee) {
            hasHeader = true;
        }
        if (hasHeader == false) {
            // Rewinding the cursor makes the loop below read the first line again as data, and the
            // columns get the generated names var1, var2 and so on.
            cursor = 0;
            variableNames.removeAllElements();
            for (int iii = 0; iii < nvar; iii++) variableNames.addElement("var" +
                (iii + 1));
        }
        while (moreData) {
            lf = text.indexOf("\n", cursor);
            if (lf != -1) {
                line = text.substring(cursor, lf);
                cursor = lf + 1;
            } else {
                line = text.substring(cursor);
                moreData = false;
            }
            // Empty lines, such as the one after a trailing newline, are skipped and do not
            // advance lineNo, so on success lineNo ends as the number of data rows.
            if (line.length() == 0) {
            } else {
                lineNo++;
                tokens = new StringTokenizer(line);
                lineElement = tokens.countTokens();
                // Row numbers in these messages count non-empty data lines only, starting at 1
                // after any header line.
                if (lineElement != nvar) {
                    (new message("Data line " + lineNo + " has " + lineElement +
                        " item(s) when it should have " + nvar + ".\n" +
                        line)).show();
                    okToProceed = false;
                    break;
                } else {
                    try {
                        for (int i = 0; i < nvar; i++) {
                            item = tokens.nextToken();
                            value = Double.valueOf(item.trim()).doubleValue();
                            tmp[i] = value;
                        }
                    } catch (NumberFormatException e) {
                        (new message("Data line " + lineNo + " has an item that is not a number.\n" +
                            line)).show();
                        okToProceed = false;
                        break;
                    }
                    // tmp is reused for every row, so a copy is stored; storing tmp itself would
                    // leave every row holding the last line's values.
                    rawData.addElement(tmp.clone());
                }
            }
        }
        dataSet d = null;
        // lineNo serves as the row count and nvar as the column count.
        if (okToProceed) d = new dataSet(lineNo, nvar, variableNames, rawData);
        return d;
    }

    void button2_ActionPerformed(java.awt.event.ActionEvent event) {
        textArea1.setText("");
    }

    /**
     * Copies the selected text, or the whole area when the selection is empty; the menu handler
     * checks clipOk before calling this.
     */
    public void copyIt(java.awt.TextArea ta) {
        String text = ta.getSelectedText();
        if (text.equals("")) text = ta.getText();
        java.awt.datatransfer.StringSelection ss = new java.awt.datatransfer.StringSelection(text);
        sysClipBoard.setContents(ss, null);
    }

    /**
     * Reads the clipboard as a string and puts it over the current selection, or at the caret when
     * nothing is selected; if the contents are not text, the exception is caught and the area is
     * left unchanged.
     */
    public void pasteIt(java.awt.TextArea ta) {
        java.awt.datatransfer.Clipboard c = sysClipBoard;
        java.awt.datatransfer.Transferable t = c.getContents(this);
        try {
            String text = (String) t.getTransferData(java.awt.datatransfer.DataFlavor.stringFlavor);
            int start = ta.getSelectionStart();
            int end = ta.getSelectionEnd();
            ta.replaceRange(text, start, end);
        } catch (Exception e) {}
    }

    void menuItem1_ActionPerformed(java.awt.event.ActionEvent event) {
        if (clipOk) {
            copyIt(textArea1);
        } else {
            noClipMessage();
        }
    }

    void menuItem2_ActionPerformed(java.awt.event.ActionEvent event) {
        if (clipOk) {
            pasteIt(textArea1);
        } else {
            noClipMessage();
        }
    }

    private void noClipMessage() {
        (new message(
        "Your browser's settings do not " +
        " allow applets access to the clipboard. To " +
        "use copy or paste, change your browser's security settings.")).show();
    }

    /**
     * Compares the event source by identity with each of the four registered components and calls
     * the matching handler.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == button1)
                button1_ActionPerformed(event);
            else if (object == button2)
                button2_ActionPerformed(event);
            else if (object == menuItem1)
                menuItem1_ActionPerformed(event);
            else if (object == menuItem2)
                menuItem2_ActionPerformed(event);
        }
    }

    /**
     * Sets the instruction text above the text area; a vetoed property change is ignored and the
     * old text remains.
     */
    public void setTextLable(String s) {
        try {
            wrappingLabel1.setText(s);
        } catch (java.beans.PropertyVetoException e) {}
    }
}
