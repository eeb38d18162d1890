/*
 * Lists the pictures in the device's public Pictures folder as checkboxes, one per file, sorted by
 * path. Pictures already in getmSeletedImg() start checked and disabled. Each click checks the
 * limit against that shared list, and confirm() appends only the newly checked paths before
 * answering RESULT_OK.
 */
package com.pelmevex.app21751.activity.photo;

import android.os.Bundle;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks pictures from the device's picture folder; confirmed picks are added to the app's selected pictures
 * ({@link MyApplication#getmSeletedImg()}), which hold 9 at most, and the screen answers RESULT_OK.
 */
public class PhotoActivity extends BaseActivity {
    public static final int MAX_PICTURES = 9;
    /**
     * boxes and paths are parallel lists: index i of each belongs to the same file, and confirm()
     * relies on that.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo);
        setSlidrCanBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        LinearLayout list = findViewById(R.id.ll_photos);
        // Only names ending in jpg, jpeg, png, gif or webp, in any letter case, are kept;
        // listFiles gives null when the folder can't be read.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp)"));
        if (files == null || files.length == 0) {
            loadingView.showEmpty();
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            final CheckBox box = new CheckBox(this);
            box.setText(file.getName());
            box.setChecked(MyApplication.getmSeletedImg().contains(file.getAbsolutePath()));
            box.setEnabled(!box.isChecked());
            box.setOnClickListener(v -> {
                // The clicked box is already checked here, so countPicked() includes it. With 7
                // selected earlier and 2 new picks, a third pick gives 7 + 3 = 10 > 9 and is
                // unchecked again.
                if (box.isChecked() && MyApplication.getmSeletedImg().size() + countPicked() > MAX_PICTURES) {
                    box.setChecked(false);
                    Toast.makeText(mContext, getString(R.string.forum_max_pictures, MAX_PICTURES), Toast.LENGTH_SHORT).show();
                }
            });
            list.addView(box);
            boxes.add(box);
            paths.add(file.getAbsolutePath());
        }
    }

    private int countPicked() {
        int count = 0;
        for (CheckBox box : boxes) {
            // Disabled boxes are the earlier selections, so only new picks are counted here and
            // added in confirm().
            if (box.isChecked() && box.isEnabled()) {
                count++;
            }
        }
        return count;
    }

    private void confirm() {
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked() && boxes.get(i).isEnabled()) {
                MyApplication.getmSeletedImg().add(paths.get(i));
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
