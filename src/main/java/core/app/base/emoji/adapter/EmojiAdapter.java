/*
 * Supplies emoji cells to a grid. Each cell is an ImageView sized to a seventh of the screen width
 * given at construction and padded by a fifth of that size. It shows the emoji's picture, with the
 * emoji's text as its content description. The adapter keeps the list it is given.
 */
package core.app.base.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import core.app.base.emoji.entity.EmojiEntity;

/**
 * The cells of an emoji page: each emoji's picture in a square a seventh of the screen wide.
 */
public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    private final List<EmojiEntity> emojis;
    private final int cellSize;

    public EmojiAdapter(Context context, List<EmojiEntity> emojis, int screenWidth) {
        this.context = context;
        this.emojis = emojis;
        // Integer division; e.g. a 1080 px screen gives 154 px cells.
        this.cellSize = screenWidth / 7;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public EmojiEntity getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only an ImageView is reused; any other recycled view is replaced by a new one.
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // The layout params are set on every bind, so a reused cell always matches cellSize.
        cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        // e.g. a 154 px cell gets 30 px of padding on each side, leaving 94 px for the picture.
        int padding = cellSize / 5;
        cell.setPadding(padding, padding, padding, padding);
        cell.setImageResource(getItem(position).getRes());
        // The emoji's text is its content description, so screen readers read the bracketed word.
        cell.setContentDescription(getItem(position).getText());
        return cell;
    }
}
