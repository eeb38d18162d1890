/*
 * Builds one page of a 7-column emoji grid whose taps edit the publish input pai_publish_et_input
 * in the hosting activity. The two-argument constructor fills emojis through initEmojis, and
 * onCreateView passes that list and the screen width to EmojiAdapter. When
 * MainTabActivity.EMOJI_TAB_CONTENT is above 1, the page shows every emoji of the given type.
 * Otherwise it shows a slice of up to 20 emojis followed by a delete cell, which the click handler
 * maps to deletion.
 */
package com.pelmevex.app21751.fragment.pai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.qianfan.DisplayRules;

import core.utils.common.ContextHolder;
import core.app.base.emoji.adapter.EmojiAdapter;
import core.app.base.emoji.util.EmojiUtil;
import core.app.base.emoji.entity.EmojiEntity;

import java.util.ArrayList;
import java.util.List;

public class Pai_Publish_EmojiPageFragment extends Fragment {
    public GridView gridView;
    public List<EmojiEntity> emojis;
    public EmojiAdapter emojiAdapter;

    @SuppressLint("ValidFragment")
    public Pai_Publish_EmojiPageFragment(int begin, int end){
        initEmojis(begin,end);
    }
    /**
     * Leaves emojis unset; the list is filled only when the two-argument constructor calls
     * initEmojis.
     */
    public Pai_Publish_EmojiPageFragment(){

    }

    /**
     * In paged mode, i selects the page. With i = 0 and 12 emojis, j runs from 0 to min(20, 12) =
     * 12, giving 12 emojis plus the delete cell, 13 cells in all.
     */
    public final void initEmojis(int i, int end) {
        emojis=new ArrayList<EmojiEntity>();
        if(MainTabActivity.EMOJI_TAB_CONTENT >1){
            // In full-list mode, the list returned by DisplayRules replaces the new empty list,
            // and no delete cell is appended.
            emojis= DisplayRules.getAllByType(end);
        }else {
            List allEmojis = DisplayRules.getAllByType(end);
            int total=Math.min((i+1)*20, allEmojis.size());
            for (int j = i*20; j < total; j++) {
                ((List) emojis).add(allEmojis.get(j));
            }
            emojis.add(new EmojiEntity(R.mipmap.del_on, 1, "delete:"));
        }
    }

    /**
     * Reads the display width through the attached activity's window manager, so it is called only
     * from onCreateView; the value is passed to EmojiAdapter.
     */
    public int getScreenWidth() {
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        emojiAdapter=new EmojiAdapter(getActivity(),emojis,getScreenWidth());
        gridView.setAdapter(emojiAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 点击表情处理
            @Override
            public void onItemClick(AdapterView<?>  parent, View view, int postion,
                                    long id) {
                // The publish input is looked up in the hosting activity on every tap rather than
                // kept by the fragment.
                EditText editText= (EditText) getActivity().findViewById(R.id.pai_publish_et_input);
                // In paged mode the final position in the list is the delete cell; every other
                // position, and every position in full-list mode, inserts its emoji.
                if(MainTabActivity.EMOJI_TAB_CONTENT >1 || postion+1 != emojis.size()){
                    EmojiUtil.insertEmoji(editText, (EmojiEntity) (parent.getAdapter()).getItem(postion));
                }else {
                    EmojiUtil.deleteEmoji(editText);
                }
            }
        });
        // A transparent selector drawable removes the grid's pressed highlight.
        gridView.setSelector(ContextCompat.getDrawable(ContextHolder.getContext(),R.color.transparent));
        return gridView;
    }
}
