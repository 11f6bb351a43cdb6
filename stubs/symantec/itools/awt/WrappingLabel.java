/*
 * Stand-in for the outside WrappingLabel component, which no registry serves: a Canvas that paints
 * its text wrapped at word boundaries to its width.
 */
package symantec.itools.awt;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class WrappingLabel extends java.awt.Canvas {
    String text = "";

    public void setText(String text) throws java.beans.PropertyVetoException {
        this.text = text;
        repaint();
    }

    public void paint(Graphics g) {
        FontMetrics met = g.getFontMetrics();
        int y = met.getAscent();
        String line = "";
        for (String word : text.split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && met.stringWidth(longer) > getWidth()) {
                g.drawString(line, 0, y);
                y += met.getHeight();
                line = word;
            } else {
                line = longer;
            }
        }
        g.drawString(line, 0, y);
    }
}
