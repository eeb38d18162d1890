package com.pelmevex.app21751.base.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;

import java.util.List;

/**
 * Draws under the last row of each module the divider its line asks for: 1 a thin line, 2 a thin
 * line indented on both sides, 3 a thick gap, 4 a thin line indented on the left. The list is read
 * at each layout, so it follows the modules as they change.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    public List<QfModuleAdapter> modules;
    public Paint paint = new Paint();
    public int thin;
    public int thick;
    public int indent;
    public int lineColor;
    public int gapColor;

    public ModuleDivider(Context context, List<QfModuleAdapter> modules) {
        this.modules = modules;
        float density = context.getResources().getDisplayMetrics().density;
        thin = Math.max(1, (int) (0.5f * density));
        thick = (int) (10 * density);
        indent = (int) (14 * density);
        lineColor = ContextCompat.getColor(context, R.color.color_divider_line);
        gapColor = ContextCompat.getColor(context, R.color.color_divider_gap);
    }

    /** The line under the row at this list position, or 0 when the row does not end a module. */
    public int lineAt(int position) {
        int start = 0;
        for (QfModuleAdapter module : modules) {
            int end = start + module.getItemCount();
            if (position < end) {
                return position == end - 1 ? module.getLine() : 0;
            }
            start = end;
        }
        return 0;
    }

    public int heightOf(int line) {
        if (line == 3) {
            return thick;
        }
        return line >= 1 && line <= 4 ? thin : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, position == RecyclerView.NO_POSITION ? 0 : heightOf(lineAt(position)));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int line = lineAt(position);
            int height = heightOf(line);
            if (height == 0) {
                continue;
            }
            int left = child.getLeft();
            int right = child.getRight();
            if (line == 2 || line == 4) {
                left += indent;
            }
            if (line == 2) {
                right -= indent;
            }
            paint.setColor(line == 3 ? gapColor : lineColor);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
        }
    }
}
