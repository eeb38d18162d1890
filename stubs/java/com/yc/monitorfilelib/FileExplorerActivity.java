package com.yc.monitorfilelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MonitorFileLib's file explorer (served only from JitPack): lists the app's own data folder;
 * tapping a folder opens it, back goes up.
 */
public class FileExplorerActivity extends Activity {

    private ListView list;
    private File root;
    private File current;
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        root = getFilesDir().getParentFile();
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (files.get(position).isDirectory()) {
                show(files.get(position));
            }
        });
        show(root);
    }

    private void show(File dir) {
        current = dir;
        setTitle(dir.getAbsolutePath());
        files.clear();
        File[] children = dir.listFiles();
        if (children != null) {
            files.addAll(Arrays.asList(children));
            files.sort((a, b) -> a.getName().compareTo(b.getName()));
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName() + "  (" + file.length() + " B)");
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
