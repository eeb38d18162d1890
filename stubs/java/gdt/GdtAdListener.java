package gdt;

/**
 * Stand-in for the callbacks of the GDT ad SDK's wrapper (not served).
 */
public interface GdtAdListener {
    void onAdShown();

    void onClick();

    void onClose();

    void loadFail();
}
