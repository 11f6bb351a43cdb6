package RVLS;

/**
 * A Frame that hides and disposes itself when its window is closed.
 */
public class closeableFrame extends java.awt.Frame {
    public closeableFrame() {
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent event) {
                // Closing only hides and disposes this frame. The program keeps running.
                setVisible(false);
                dispose();
            }
        });
    }
}
