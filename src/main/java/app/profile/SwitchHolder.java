/*
 * Has one setChecked method that keeps no state, and the class holds no fields.
 */
package app.profile;

/**
 * 空的占位
 *
 */
public class SwitchHolder {
  public void setChecked(boolean checked) {}
}
