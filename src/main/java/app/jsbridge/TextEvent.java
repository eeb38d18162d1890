/*
 * Event wrapping one text string; a null text is stored and returned unchanged.
 */
package app.jsbridge;

import app.base.BaseEvent;

public class TextEvent extends BaseEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
