package RVLS;

import java.awt.Component;
import java.awt.Frame;
import java.awt.MenuComponent;
import java.awt.event.ActionEvent;

/**
 * Test helper: finds the program's windows and fires the events a user's clicks would.
 */
public class Gui {
    /** The visible frame with this title, or null. */
    public static Frame frame(String title) {
        // getFrames also returns hidden and disposed frames, so only visible ones count. The first
        // title match wins.
        for (Frame f : Frame.getFrames())
            if (f.isVisible() && title.equals(f.getTitle()))
                return f;
        return null;
    }

    /** The text of the visible message frame, or null. */
    public static String messageText() {
        // Any visible frame titled "Message" must be a message, or this cast fails.
        message m = (message) frame("Message");
        return m == null ? null : m.textArea1.getText();
    }

    /** A button press, a menu pick or Enter in a text field. */
    public static void act(Object source) {
        ActionEvent e = new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "");
        // dispatchEvent delivers on the calling thread, so the listeners have run when act
        // returns.
        if (source instanceof MenuComponent)
            ((MenuComponent) source).dispatchEvent(e);
        else
            ((Component) source).dispatchEvent(e);
    }

    /** Types text into the visible "Enter data" window and presses "Accept Data". */
    public static rawDataFrame accept(String text) {
        rawDataFrame w = (rawDataFrame) frame("Enter data");
        w.textArea1.setText(text);
        act(w.button1);
        return w;
    }

    /** The text in the visible "Enter data" window. */
    public static String entryText() {
        return ((rawDataFrame) frame("Enter data")).textArea1.getText();
    }

    public static void closeAll() {
        // Hidden frames are disposed too, so no window carries over into the next test.
        for (Frame f : Frame.getFrames())
            f.dispose();
    }
}
