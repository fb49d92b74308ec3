/*
 * Lets the user browse device storage from the external storage root and pick up to maxCount
 * files. showDir rebuilds the sorted listing and refreshes the list. Tapping a folder descends
 * into it, and tapping a file goes through toggle. Every change ends in updateCount, so the
 * confirm button shows the tally. Confirming hands the selected list to the PickerManager
 * singleton with RESULT_OK; backing out at the root replaces that list with an empty one and
 * finishes.
 */
package com.example.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dingdongoa.R;
import com.example.filepicker.model.FileEntity;
import com.example.filepicker.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择设备存储中的文件：点文件夹进入，点文件勾选（最多 MAXCOUNT 个），确定后把选择放进
 * PickerManager.files 并以 RESULT_OK 返回；返回键回到上一级，在根目录时取消并清空选择。
 */
public class FilePickerActivity extends AppCompatActivity {

    /**
     * int extra: how many files may still be picked.
     */
    public static final String MAXCOUNT = "maxCount";

    /**
     * Read from the MAXCOUNT extra, or 10 when it is absent; a value of 0 means every new pick is
     * refused.
     */
    private int maxCount;
    /**
     * Upper bound of navigation: pressing back while showing this folder ends the screen instead
     * of going up.
     */
    private File rootDir;
    private File currentDir;
    /**
     * Listing of currentDir in display order; list positions index straight into it, and showDir
     * replaces it on every folder change.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Picks are keyed by absolute path, so they survive moving between folders.
     */
    private ArrayList<FileEntity> selected = new ArrayList<>();

    private TextView tv_bt_right;
    private TextView tv_afp_path;
    private FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_picker);
        maxCount = getIntent().getIntExtra(MAXCOUNT, 10);

        ImageView iv_bt_return = findViewById(R.id.iv_bt_return);
        iv_bt_return.setVisibility(View.VISIBLE);
        iv_bt_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the same folder-up logic as the system back key.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_bt_title)).setText("选择文件");
        tv_bt_right = findViewById(R.id.tv_bt_right);
        tv_bt_right.setVisibility(View.VISIBLE);
        tv_bt_right.setTextColor(getResources().getColor(R.color._1890FF));
        tv_bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over this very list rather than a copy, so PickerManager holds the picks
                // as they stand at confirm.
                PickerManager.getInstance().files = selected;
                setResult(RESULT_OK);
                finish();
            }
        });
        tv_afp_path = findViewById(R.id.tv_afp_path);

        ListView lv_afp = findViewById(R.id.lv_afp);
        lv_afp.setEmptyView(findViewById(R.id.tv_afp_empty));
        adapter = new FileListAdapter();
        lv_afp.setAdapter(adapter);
        lv_afp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches files because the adapter reads the same list.
                File file = files.get(position);
                if (file.isDirectory()) {
                    showDir(file);
                } else {
                    toggle(file);
                }
            }
        });

        // Must run after the adapter and tv_bt_right are set, since showDir uses both.
        rootDir = Environment.getExternalStorageDirectory();
        showDir(rootDir);
    }

    private void showDir(File dir) {
        currentDir = dir;
        tv_afp_path.setText(dir.getAbsolutePath());
        files = new ArrayList<>();
        // Null when the folder can't be read; the listing then stays empty and the empty view
        // shows.
        File[] list = dir.listFiles();
        if (list != null) {
            for (File file : list) {
                // Skips hidden entries, whose names start with a dot.
                if (!file.getName().startsWith(".")) {
                    files.add(file);
                }
            }
        }
        // 文件夹在前，再按名称排序
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // For example, folder "b" and files "c.txt" and "A.txt" sort as b, A.txt, c.txt.
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private int indexOf(File file) {
        for (int i = 0; i < selected.size(); i++) {
            // Matches by absolute path string; falls through to -1 when the file isn't picked.
            if (selected.get(i).getPath().equals(file.getAbsolutePath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(File file) {
        int index = indexOf(file);
        // A picked file is always unpicked, even when the limit has been reached.
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "个文件", Toast.LENGTH_SHORT).show();
            return;
        } else {
            FileEntity entity = new FileEntity();
            entity.setPath(file.getAbsolutePath());
            entity.setName(file.getName());
            // Length in bytes at the moment of picking.
            entity.setSize(file.length());
            selected.add(entity);
        }
        // Redraws the rows so the checkboxes follow the new selection.
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        tv_bt_right.setText("确定(" + selected.size() + "/" + maxCount + ")");
    }

    @Override
    public void onBackPressed() {
        // File.equals compares paths; the getParentFile check stops at the top of the filesystem.
        if (!currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
            showDir(currentDir.getParentFile());
            return;
        }
        // Cancel path: leaves an empty result rather than the earlier picks.
        PickerManager.getInstance().files = new ArrayList<>();
        super.onBackPressed();
    }

    private class FileListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given, so both branches below set the icon and
            // checkbox visibility anew.
            if (convertView == null) {
                convertView = LayoutInflater.from(FilePickerActivity.this).inflate(R.layout.item_file_picker, parent, false);
            }
            File file = files.get(position);
            ImageView iv_ifp_icon = convertView.findViewById(R.id.iv_ifp_icon);
            TextView tv_ifp_name = convertView.findViewById(R.id.tv_ifp_name);
            TextView tv_ifp_size = convertView.findViewById(R.id.tv_ifp_size);
            CheckBox cb_ifp = convertView.findViewById(R.id.cb_ifp);
            tv_ifp_name.setText(file.getName());
            if (file.isDirectory()) {
                iv_ifp_icon.setImageResource(R.drawable.file_picker_folder);
                tv_ifp_size.setText("文件夹");
                cb_ifp.setVisibility(View.GONE);
            } else {
                iv_ifp_icon.setImageResource(R.drawable.file_picker_def);
                tv_ifp_size.setText(FileUtils.getReadableFileSize(file.length()));
                cb_ifp.setVisibility(View.VISIBLE);
                // The checked state comes from the selection, not from the row, so recycled rows
                // show the right state.
                cb_ifp.setChecked(indexOf(file) >= 0);
            }
            return convertView;
        }
    }
}
