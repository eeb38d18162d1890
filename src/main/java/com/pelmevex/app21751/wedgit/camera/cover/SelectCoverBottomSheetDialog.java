package com.pelmevex.app21751.wedgit.camera.cover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelmevex.app21751.R;

/**
 * Picking the part of the video that becomes its cover: where it starts and ends (ms), each told to
 * the listener as it moves.
 */
public class SelectCoverBottomSheetDialog extends BottomSheetDialog {
    public static final int MAX_MS = 15000;

    public final SeekBar startBar;
    public final SeekBar endBar;
    private final TextView rangeView;
    private CoverSelectListener coverSelectListener;

    public interface CoverSelectListener {
        void onStartChanged(int start);

        void onEndChanged(int end);
    }

    public SelectCoverBottomSheetDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_cover, null, false);
        startBar = view.findViewById(R.id.sb_start);
        endBar = view.findViewById(R.id.sb_end);
        rangeView = view.findViewById(R.id.tv_range);
        startBar.setMax(MAX_MS);
        endBar.setMax(MAX_MS);
        SeekBar.OnSeekBarChangeListener changes = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showRange();
                if (coverSelectListener == null) {
                    return;
                }
                if (seekBar == startBar) {
                    coverSelectListener.onStartChanged(progress);
                } else {
                    coverSelectListener.onEndChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(changes);
        endBar.setOnSeekBarChangeListener(changes);
        setContentView(view);
    }

    public void setCoverSelectListener(CoverSelectListener listener) {
        this.coverSelectListener = listener;
    }

    /** The video and the range chosen so far. */
    public void init(String videoPath, long start, long end) {
        startBar.setProgress((int) start);
        endBar.setProgress((int) end);
        showRange();
    }

    private void showRange() {
        rangeView.setText(String.format("%.1fs - %.1fs", startBar.getProgress() / 1000f, endBar.getProgress() / 1000f));
    }
}
