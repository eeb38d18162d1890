package video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the short-video side of the content SDK (the SDK and its content can't be had here): each
 * page it makes is a plain fragment naming the kind of video list it stands for, kept under its tag; what
 * the host tells a page (callMethod, release) is kept per tag as "type:value" lines.
 */
public class VideoManager {

    private static final VideoManager INSTANCE = new VideoManager();

    private final Map<String, List<String>> calls = new HashMap<>();
    private final Map<String, Fragment> pages = new HashMap<>();

    public static VideoManager getInstance() {
        return INSTANCE;
    }

    public Fragment createVideoFragment(String tag, boolean showTitle, boolean autoPlay, VideoCallback callback) {
        return page(tag, "短视频");
    }

    public Fragment createGridFragment(String tag, VideoCallback callback) {
        Page page = page(tag, "短视频宫格");
        page.callback = callback;
        return page;
    }

    public Fragment createStreamFragment(String tag) {
        return page(tag, "短视频信息流");
    }

    public Fragment createChannelFragment(String tag) {
        return page(tag, "短视频频道");
    }

    public void callMethod(int type, String tag, boolean value) {
        calls(tag).add(type + ":" + value);
    }

    public void release(String tag) {
        calls(tag).add("release");
        pages.remove(tag);
    }

    /** What the host told the page of a tag, in order. */
    public synchronized List<String> calls(String tag) {
        return calls.computeIfAbsent(tag, k -> new ArrayList<>());
    }

    private Page page(String tag, String kind) {
        Page fragment = new Page();
        Bundle args = new Bundle();
        args.putString("kind", kind);
        fragment.setArguments(args);
        pages.put(tag, fragment);
        return fragment;
    }

    /** A plain page naming its kind; a grid reports the videos it loaded, which are none here. */
    public static class Page extends Fragment {
        VideoCallback callback;

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            if (callback != null) {
                callback.onRequestSuccess(new ArrayList<>());
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(getArguments().getString("kind"));
            return view;
        }
    }
}
