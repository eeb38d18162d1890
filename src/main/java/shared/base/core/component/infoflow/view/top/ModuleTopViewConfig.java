/*
 * Holds a module title bar's settings, which can only be set through the nested builder because
 * the class has no setters. The builder fills one instance, and build() returns that same
 * instance. So calling a setter after build() changes a config already handed out, and building
 * twice returns the same object.
 */
package shared.base.core.component.infoflow.view.top;

/**
 * What a module's title bar shows: the title (hidden with show_title 0) and, with desc_status not
 * 0, a description that opens desc_direct.
 */
public class ModuleTopViewConfig {

    private String title;
    private int showTitle;
    private int descStatus;
    private String descContent;
    private String descDirect;

    public String getTitle() {
        return title;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public int getDescStatus() {
        return descStatus;
    }

    public String getDescContent() {
        return descContent;
    }

    public String getDescDirect() {
        return descDirect;
    }

    public static class ModuleTopViewConfigBuilder {
        /**
         * Created together with the builder. Fields never set stay null or 0, so leaving
         * descStatus unset means no description is shown.
         */
        private final ModuleTopViewConfig config = new ModuleTopViewConfig();

        public ModuleTopViewConfigBuilder setTitle(String title) {
            config.title = title;
            return this;
        }

        public ModuleTopViewConfigBuilder setShowTitle(int showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        public ModuleTopViewConfigBuilder setDescStatus(int descStatus) {
            config.descStatus = descStatus;
            return this;
        }

        public ModuleTopViewConfigBuilder setDescContent(String descContent) {
            config.descContent = descContent;
            return this;
        }

        public ModuleTopViewConfigBuilder setDescDirect(String descDirect) {
            config.descDirect = descDirect;
            return this;
        }

        public ModuleTopViewConfig build() {
            return config;
        }
    }
}
