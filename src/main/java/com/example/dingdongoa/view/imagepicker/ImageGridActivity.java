/*
 * Lists every image in external MediaStore storage, newest first, in a grid and keeps the chosen
 * ones in selectedImages, starting from any list passed in. A tap in single mode replaces the
 * selection and returns at once; in multi mode it toggles the item under the selectLimit cap and
 * refreshes both the grid's checkboxes and the count button. Both paths leave through
 * finishWithResult.
 */
package com.example.dingdongoa.view.imagepicker;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备中的图片（MediaStore）：多选时最多 ImagePicker 的 selectLimit 张，点“完成”返回；
 * 单选时点一张即返回。结果码 1004，extra "extra_result_items" 为 ArrayList<ImageItem>；
 * extra "IMAGES" 为已选中的图片。
 */
public class ImageGridActivity extends BaseActivity {

    public static final String EXTRAS_IMAGES = "IMAGES";

    private ImagePicker imagePicker;
    private List<ImageItem> images = new ArrayList<>();
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private ImageGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_grid;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("选择图片");
        imagePicker = ImagePicker.getInstance();
        // Items passed in are kept as they are, even beyond the limit; only new additions are
        // blocked.
        ArrayList<ImageItem> preselected = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (preselected != null) {
            selectedImages.addAll(preselected);
        }
        if (imagePicker.isMultiMode()) {
            updateCount();
        }

        // Images are loaded before the adapter is set, so the grid shows the full list without a
        // change notification.
        loadImages();
        GridView gv_aig = findViewById(R.id.gv_aig);
        adapter = new ImageGridAdapter();
        gv_aig.setAdapter(adapter);
        gv_aig.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = images.get(position);
                if (!imagePicker.isMultiMode()) {
                    selectedImages.clear();
                    selectedImages.add(item);
                    finishWithResult();
                    return;
                }
                // contains and remove go by ImageItem.equals, so a passed-in item counts as
                // selected only if equals matches it to a loaded one.
                if (selectedImages.contains(item)) {
                    selectedImages.remove(item);
                } else if (selectedImages.size() >= imagePicker.getSelectLimit()) {
                    showToast("最多选择" + imagePicker.getSelectLimit() + "张图片");
                    return;
                } else {
                    selectedImages.add(item);
                }
                adapter.notifyDataSetChanged();
                updateCount();
            }
        });
    }

    /**
     * 最新的图片在前
     */
    private void loadImages() {
        // The column order here fixes the indexes 0 to 4 read below; change both together.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // Without a cursor the list stays empty and the grid shows nothing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.path = cursor.getString(0);
            item.name = cursor.getString(1);
            item.size = cursor.getLong(2);
            item.mimeType = cursor.getString(3);
            item.addTime = cursor.getLong(4);
            images.add(item);
        }
        cursor.close();
    }

    private void updateCount() {
        showRightButtion("完成(" + selectedImages.size() + "/" + imagePicker.getSelectLimit() + ")", getResources().getColor(R.color._1890FF));
    }

    @Override
    public void rightClick() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The whole list, which may be empty in multi mode, is returned; this is the only place
        // the activity sets a result.
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selectedImages);
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids because the list never changes after loading.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are recycled, so every bind sets the image, the checkbox visibility and its
            // checked state afresh rather than trusting a reused view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_grid, parent, false);
            }
            ImageItem item = images.get(position);
            ImageView iv_iig = convertView.findViewById(R.id.iv_iig);
            CheckBox cb_iig = convertView.findViewById(R.id.cb_iig);
            imagePicker.getImageLoader().displayImage(mContext, item.path, iv_iig, iv_iig.getWidth(), iv_iig.getHeight());
            cb_iig.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            cb_iig.setChecked(selectedImages.contains(item));
            return convertView;
        }
    }
}
