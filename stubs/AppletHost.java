/*
 * Stand-in for the browser's applet host, which no registry serves for current JDKs. It puts a new
 * hist.analysis into a Frame, calls init() and start(), shows the frame, and ends the program when
 * that frame is closed.
 */
public class AppletHost {
    public static void main(String[] args) {
        java.awt.Frame frame = new java.awt.Frame("Histogram");
        hist.analysis applet = new hist.analysis();
        frame.add(applet);
        applet.init();
        applet.start();
        applet.setPreferredSize(applet.getSize());
        frame.pack();
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent event) {
                // This exits without calling stop() or destroy(), which a browser applet host
                // calls first.
                System.exit(0);
            }
        });
        frame.setVisible(true);
    }
}
