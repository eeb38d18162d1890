package app.forum.model;

import java.util.ArrayList;

/**
 * Has no fields; constructing one leaves no state behind.
 */
public class ModuleBuffer {

    public ModuleBuffer() {
        // The list is created but not kept.
        new ArrayList<>();
    }
}
