/*
 * The class and method are not final, so subclasses can override onPositionChanged; its base body
 * is empty.
 */
package app.social;

public class PositionListener {
  public void onPositionChanged(int position) {

  }
}
