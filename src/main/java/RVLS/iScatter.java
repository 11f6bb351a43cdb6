package RVLS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Scatter of y[i] against x[i] within given ranges, with one point marked as current. A mouse
 * press is turned back into data x and y and handed to the scatterController.
 */
public class iScatter extends java.awt.Canvas {
    public int ndecy = 2; // decimals of the y-axis labels
    final int left = 48, right = 12, top = 14, bottom = 18; // margins around the plot, in pixels
    double[] x = new double[0], y = new double[0];
    double xmin = 0, xmax = 1, ymin = 0, ymax = 1;
    /**
     * -1 marks no point. paint marks current only while 0 <= current < x.length.
     */
    int current = -1;
    scatterController controller;

    public iScatter() {
        setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 10));
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent event) {
                // Presses made before a controller is set are ignored.
                if (controller != null)
                    controller.pressed(iScatter.this, toDataX(event.getX()), toDataY(event.getY()));
            }
        });
    }

    public void setScatterController(scatterController sc) {
        controller = sc;
    }

    /**
     * y must be at least as long as x. Both arrays are kept, not copied.
     */
    public void setData(double[] x, double[] y, double xmin, double xmax, double ymin, double ymax) {
        this.x = x;
        this.y = y;
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
        repaint();
    }

    public void setCurrentPoint(int i) {
        current = i;
        repaint();
    }

    // A range of zero width is taken as one unit wide, so an all-equal grid plots at its left end.
    double xRange() {
        return xmax > xmin ? xmax - xmin : 1;
    }

    double yRange() {
        return ymax > ymin ? ymax - ymin : 1;
    }

    public int toPixelX(double v) {
        // For example, width 260 gives a 200-pixel plot, so v halfway between xmin and xmax maps
        // to 48 + 100 = 148.
        return left + (int) Math.round((v - xmin) / xRange() * (getSize().width - left - right));
    }

    public int toPixelY(double v) {
        // Pixel y grows downward, so ymax maps to top and ymin to height - bottom.
        return top + (int) Math.round((ymax - v) / yRange() * (getSize().height - top - bottom));
    }

    double toDataX(int px) {
        // This is the inverse of toPixelX up to its rounding, so a press on a drawn dot maps back
        // close to its data value.
        return xmin + (px - left) * xRange() / (getSize().width - left - right);
    }

    double toDataY(int py) {
        return ymax - (py - top) * yRange() / (getSize().height - top - bottom);
    }

    public void paint(Graphics g) {
        Dimension d = getSize();
        FontMetrics met = g.getFontMetrics();
        int yAxis = d.height - bottom;
        g.setColor(Color.black);
        g.drawLine(left, top, left, yAxis);
        g.drawLine(left, yAxis, d.width - right, yAxis);
        for (int i = 0; i <= 2; i++) { // y labels at the bottom, middle and top
            // This uses ymax - ymin, not yRange, so an empty range puts all three labels at ymin
            // on the top pixel.
            double v = ymin + i * (ymax - ymin) / 2;
            int py = toPixelY(v);
            String s = graphUtilities.format(v, ndecy);
            g.drawLine(left - 3, py, left, py);
            g.drawString(s, left - 4 - met.stringWidth(s), py + met.getAscent() / 2);
        }
        // x labels always use two decimals. ndecy applies to the y labels only.
        String s = graphUtilities.format(xmin, 2); // x labels at both ends
        g.drawString(s, left - met.stringWidth(s) / 2, yAxis + met.getAscent() + 2);
        s = graphUtilities.format(xmax, 2);
        g.drawString(s, d.width - right - met.stringWidth(s) / 2 - 4, yAxis + met.getAscent() + 2);
        for (int i = 0; i < x.length; i++)
            g.fillOval(toPixelX(x[i]) - 2, toPixelY(y[i]) - 2, 5, 5);
        if (current >= 0 && current < x.length) {
            // It is drawn last and larger, so the red mark covers the current point's black dot.
            g.setColor(Color.red);
            g.fillOval(toPixelX(x[current]) - 4, toPixelY(y[current]) - 4, 9, 9);
        }
    }
}
