/*
 * Builds one page of emoji cells in a seven-column grid, from the emoji set named by "type". When
 * EMOJI_TAB_CONTENT is 1 or less, the page shows only its slice of 20 emoji; otherwise it shows
 * the whole set. A tap looks up the activity's ExpressionView at that moment and passes it the
 * emoji's text.
 */
package com.pelmevex.app21751.fragment.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.newforum.widget.ExpressionView;
import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;

import core.app.base.emoji.entity.EmojiEntity;

/**
 * One page of the publish screen's emoji panel: 20 emoji of a set per page, or the whole set when the
 * emoji panels show one set per tab (MainTabActivity.EMOJI_TAB_CONTENT > 1). A tapped emoji goes to the
 * screen's {@link ExpressionView}.
 */
public class NewPublishEmojiPageFragment extends Fragment {
    private static final int PAGE_SIZE = 20;

    /**
     * The FragmentManager recreates fragments through the no-argument constructor, and the page
     * and type then come back from the saved arguments.
     */
    public NewPublishEmojiPageFragment() {
    }

    public NewPublishEmojiPageFragment(int page, int type) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int page = requireArguments().getInt("page");
        List<EmojiEntity> emojis = DisplayRules.getAllByType(requireArguments().getInt("type"));
        if (MainTabActivity.EMOJI_TAB_CONTENT <= 1) {
            // Both ends are capped at the list size, so a short last page or a page past the end
            // does not throw. With 45 emoji, page 2 is subList(40, 45) and page 3 is subList(45,
            // 45), which is empty.
            emojis = emojis.subList(Math.min(page * PAGE_SIZE, emojis.size()), Math.min((page + 1) * PAGE_SIZE, emojis.size()));
        }
        GridLayout grid = new GridLayout(inflater.getContext());
        // 20 cells in 7 columns fill two full rows and 6 cells of a third.
        grid.setColumnCount(7);
        int size = inflater.getContext().getResources().getDimensionPixelSize(R.dimen.forum_emoji_size);
        for (final EmojiEntity emoji : emojis) {
            ImageView cell = new ImageView(inflater.getContext());
            cell.setImageResource(emoji.getRes());
            cell.setContentDescription(emoji.getText());
            cell.setOnClickListener(v -> {
                // The panel is found when the cell is tapped, not when the page is built, so the
                // activity must hold a view with id expression_view by then.
                ExpressionView panel = requireActivity().findViewById(R.id.expression_view);
                panel.onEmojiClick(new Emojicon(emoji.getText()));
            });
            grid.addView(cell, new ViewGroup.LayoutParams(size, size));
        }
        return grid;
    }
}
