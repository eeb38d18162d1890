/*
 * Shows the thread's blocks in a RecyclerView, under an optional header view at position 0. The
 * items list is shared with PostItemTouchCallback, which reorders it in place; itemIndex turns an
 * adapter position into a list index by subtracting the header count. Only the first text block
 * shows the picture grid, and one PostAlbumAdapter backs it. Full data changes in that album
 * rewrite the block's attaches, and MyApplication's selected-image list is seeded here and read
 * back after the photo picker. A watcher on each holder writes typed text into its block, and
 * insertText puts emoji, mentions and topics at the focused box's selection.
 */
package com.pelmevex.app21751.newforum.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;
import com.pelmevex.app21751.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of the thread being written, under a header (title and types). A text block is an edit box;
 * the first one also holds the thread's pictures ({@link PostAlbumAdapter}, which picks them into the app's
 * selected pictures). Emoji, @-mentions and topics go in at the cursor of the text being edited.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onActivityResult reacts only to this request code and only to RESULT_OK.
     */
    public static final int REQUEST_PICK_PHOTO = 520;
    private static final int TYPE_HEADER = 0, TYPE_TEXT = 1;

    private final List<ForumItemEntity> items;
    private final RecyclerView recyclerView;
    private final PostAlbumAdapter albumAdapter;
    private View headerView;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
        // The cast requires the RecyclerView's context to be an Activity; any other context throws
        // ClassCastException here.
        albumAdapter = new PostAlbumAdapter((Activity) recyclerView.getContext());
        List<String> paths = new ArrayList<>();
        ForumItemEntity first = firstTextItem();
        if (first != null && first.attaches != null) {
            for (CommonAttachEntity attach : first.attaches) {
                paths.add(attach.getUrl());
            }
        }
        // The app-wide selected list is replaced by the first block's URLs, so picks read back
        // from it later start from the thread's current pictures.
        MyApplication.getmSeletedImg().clear();
        MyApplication.getmSeletedImg().addAll(paths);
        albumAdapter.setImages(paths);
        // Only onChanged is overridden, so only full data changes in the album rebuild the block's
        // attaches; item-range notifications do not.
        albumAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                syncPictures();
            }
        });
    }

    public void addHeaderView(View view) {
        headerView = view;
        // Adding a header shifts every block down by one position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    /** The position in the block list of an adapter position. */
    public int itemIndex(int adapterPosition) {
        return adapterPosition - headerCount();
    }

    @Override
    public int getItemCount() {
        return headerCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position after the header gets the text type, whatever the block's own item type,
        // so each block is shown as an edit box.
        return position < headerCount() ? TYPE_HEADER : TYPE_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, and the header may still sit in an old one when a
            // new holder is made; adding it again without removing it would throw.
            if (headerView.getParent() != null) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum_publish_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof TextViewHolder)) {
            return;
        }
        // With a header, adapter position 1 maps to index 0.
        final ForumItemEntity item = items.get(itemIndex(position));
        TextViewHolder h = (TextViewHolder) holder;
        // The watcher is detached before setText. Otherwise setText would fire afterTextChanged
        // into the block this recycled holder showed before and overwrite that block's text.
        h.content.removeTextChangedListener(h.watcher);
        h.content.setText(item.content);
        h.watcher.item = item;
        h.content.addTextChangedListener(h.watcher);
        // This compares identity and is checked on every bind, so after a drag puts another text
        // block first, the grid moves to that block.
        boolean withPictures = item == firstTextItem();
        h.pictures.setVisibility(withPictures ? View.VISIBLE : View.GONE);
        // Other rows get a null adapter, so the single album adapter is attached to one grid at a
        // time.
        h.pictures.setAdapter(withPictures ? albumAdapter : null);
    }

    public void addEmojicon(Emojicon emojicon) {
        insertText(emojicon.getEmojiStr());
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        insertText("@" + contact.getNickname() + " ");
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        insertText("#" + topic.getName() + "#");
    }

    /** The pictures picked on the photo screen. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            // The album gets a copy, so later changes to the app-wide list do not alter it.
            albumAdapter.setImages(new ArrayList<>(MyApplication.getmSeletedImg()));
        }
    }

    private void insertText(String text) {
        View focus = recyclerView.findFocus();
        // Only a block's edit box counts. If focus is elsewhere or absent, the text is appended to
        // the first text block instead.
        if (focus instanceof EditText && focus.getId() == R.id.et_content) {
            EditText editText = (EditText) focus;
            // A missing selection reads as -1 and is clamped to 0. min and max handle a backwards
            // selection: start 5 and end 2 replace the range 2 to 5. The edit fires the watcher,
            // which stores the new content.
            int start = Math.max(editText.getSelectionStart(), 0), end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), text);
            return;
        }
        ForumItemEntity item = firstTextItem();
        if (item != null) {
            // A null content counts as empty, so inserting "#topic#" into null gives "#topic#".
            item.content = (item.content == null ? "" : item.content) + text;
            item.contentWithOutHtml = item.content;
            // The list index plus the header offset gives the adapter position to redraw.
            notifyItemChanged(items.indexOf(item) + headerCount());
        }
    }

    private ForumItemEntity firstTextItem() {
        for (ForumItemEntity item : items) {
            if (item.getItemType() == ForumItemEntity.TYPE_TEXT) {
                return item;
            }
        }
        return null;
    }

    private void syncPictures() {
        ForumItemEntity item = firstTextItem();
        if (item == null) {
            return;
        }
        // The attaches are rebuilt from the album's paths each time, each with type 0. Only the
        // URL of an earlier attach survives.
        item.attaches = new ArrayList<>();
        for (String path : albumAdapter.imagePaths) {
            CommonAttachEntity attach = new CommonAttachEntity();
            attach.setType(0);
            attach.setUrl(path);
            item.attaches.add(attach);
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        final EditText content;
        final RecyclerView pictures;
        final ContentWatcher watcher = new ContentWatcher();

        TextViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.et_content);
            pictures = itemView.findViewById(R.id.rv_pictures);
            // Pictures are laid out in a grid three columns wide.
            pictures.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        }
    }

    static class ContentWatcher implements TextWatcher {
        /**
         * This is set in onBindViewHolder before the watcher is added, so it is set whenever
         * afterTextChanged runs.
         */
        ForumItemEntity item;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            item.content = s.toString();
            // The HTML-free copy is the same as the raw text; no markup is removed here.
            item.contentWithOutHtml = item.content;
        }
    }
}
