package RVLS;

import java.awt.Color;

/**
 * Settings shared by the applet and its frames.
 */
public class parameters {
    public static Color getBackGroundColor() {
        // Each call returns a new Color, so compare with equals, not ==.
        return new Color(0xffffcc);
    }
}
