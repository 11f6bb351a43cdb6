package RVLS;

/**
 * A small frame that shows a text, line breaks kept.
 */
public class message extends closeableFrame {
    java.awt.TextArea textArea1;

    public message(String text) {
        setTitle("Message");
        setSize(400, 150);
        textArea1 = new java.awt.TextArea(text, 4, 50, java.awt.TextArea.SCROLLBARS_NONE);
        // Read-only: the user can select and copy the text but not change it.
        textArea1.setEditable(false);
        add(textArea1);
    }
}
