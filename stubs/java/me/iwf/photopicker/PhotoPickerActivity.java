/*
 * Stand-in for the photo picker library, which no registry serves here: a plain gallery screen.
 * It lists by name the image files (jpg, jpeg, png, webp, and gif when asked) under the public
 * Pictures and DCIM folders (four levels deep, scanned on the main thread), newest first. A tap
 * toggles a file, up to the allowed count; with a count of 1 the tap returns at once. "完成"
 * returns the selection, or RESULT_CANCELED when nothing is selected. The showCamera and
 * previewEnabled options are carried in the intent, but this stand-in offers no camera and no
 * preview. Without read permission it asks once and lists again when granted.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {

    private int maxCount;
    private boolean showGif;
    private final List<File> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9));
        showGif = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);
        final int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView empty = new TextView(this);
        empty.setText("没有照片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        ListView list = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(PhotoPickerActivity.this);
                row.setPadding(pad, pad, pad, pad);
                boolean on = selected.contains(photos.get(position).getAbsolutePath());
                row.setText((on ? "✓ " : "") + photos.get(position).getName());
                row.setBackgroundColor(on ? 0xFFDDEEFF : 0);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setEmptyView(empty);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(photos.get(position).getAbsolutePath());
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadPhotos();

        if (Build.VERSION.SDK_INT >= 23) {
            String permission = "android.permission.READ_EXTERNAL_STORAGE";
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permission}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadPhotos();
    }

    private void toggle(String path) {
        if (maxCount == 1) selected.clear();
        if (!selected.remove(path) && selected.size() < maxCount) selected.add(path);
        if (maxCount == 1) finishWithSelection();
        else adapter.notifyDataSetChanged();
    }

    private void finishWithSelection() {
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(selected)));
        }
        finish();
    }

    private void loadPhotos() {
        photos.clear();
        // This stub finds images by walking only the public Pictures and DCIM folders, while the
        // library queries the MediaStore image table and groups the results by folder. Images
        // saved elsewhere on shared storage can therefore show up in the library's picker but not
        // here.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 0);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 0);
        Collections.sort(photos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void scan(File dir, int depth) {
        File[] files = dir == null || depth > 4 ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) continue;
            if (f.isDirectory()) scan(f, depth + 1);
            else if (name.matches(".*\\.(jpe?g|png|webp)") || (showGif && name.endsWith(".gif"))) photos.add(f);
        }
    }
}
