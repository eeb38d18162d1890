/*
 * Bundles a type, a function name, a tag, JsUploadOptions and a video path into one object. The
 * constructor sets all five, and they are exposed both as public fields and through getters.
 */
package app.jsbridge;

import com.pelmevex.app21751.entity.js.JsUploadOptions;

public class JsUploadEditVideoEvent {
  public int type;
  public String functionName;
  public String tag;
  public JsUploadOptions options;
  public String videoPath;

  /**
   * The last argument, path, is stored as videoPath.
   */
  public JsUploadEditVideoEvent(int type, String functionName, String tag,
      JsUploadOptions jsUploadOptions, String path) {
    this.type = type;
    this.functionName = functionName;
    this.tag = tag;
    this.options = jsUploadOptions;
    this.videoPath = path;
  }

  public String getFunctionName() {
    return functionName;
  }

  public int getType() {
    return type;
  }

  public JsUploadOptions getOptions() {
    return options;
  }

  public String getTag() {
    return tag;
  }

  public String getVideoPath() {
    return videoPath;
  }

  /**
   * Builds a debug string listing every field; the type is printed under the label jsType, and the
   * options object is appended through its own toString, or as null when absent.
   */
  @Override public String toString() {
    return "JsUploadEditVideoEvent{"
        + "jsType="
        + type
        + ", functionName='"
        + functionName
        + '\''
        + ", tag='"
        + tag
        + '\''
        + ", videoPath='"
        + videoPath
        + '\''
        + ", jsUploadOptions="
        + options
        + '}';
  }
}
