package novel;

import androidx.fragment.app.Fragment;

import video.VideoManager;

/**
 * Stand-in for the novel side of the content SDK (the SDK and its novels can't be had here): the novel
 * list it makes is a plain page naming what it stands for.
 */
public class NovelManager {

    private static final NovelManager INSTANCE = new NovelManager();

    public static NovelManager getInstance() {
        return INSTANCE;
    }

    public Fragment createNovelFragment() {
        Fragment fragment = new VideoManager.Page();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("kind", "小说");
        fragment.setArguments(args);
        return fragment;
    }
}
