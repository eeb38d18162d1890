package com.pelmevex.app21751.entity;

/**
 * One row of a debug page: a name and its value; a value that may be copied, or a copy button for copyText.
 */
public class DebugBean {
    private String name;
    private String value;
    private boolean copyable;
    private String copyText;

    public DebugBean(String name, String value) {
        this(name, value, false, null);
    }

    public DebugBean(String name, String value, boolean copyable) {
        this(name, value, copyable, null);
    }

    public DebugBean(String name, String value, boolean copyable, String copyText) {
        this.name = name;
        this.value = value;
        this.copyable = copyable;
        this.copyText = copyText;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCopyable() {
        return copyable;
    }

    public String getCopyText() {
        return copyText;
    }
}
