/*
 * Event carrying an image width and height fixed at construction; no range is checked, so zero or
 * negative sizes pass through.
 */
package app.jsbridge;

import app.base.BaseEvent;

public class ImageSizeEvent extends BaseEvent {
    public int width;
    public int height;

    public ImageSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
