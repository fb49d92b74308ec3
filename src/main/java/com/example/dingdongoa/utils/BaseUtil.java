/*
 * Holds two static helpers that share no state: one picks a file-type icon from a file suffix, the
 * other sets up the image picker used to choose photos.
 */
package com.example.dingdongoa.utils;

import android.widget.ImageView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseConstants;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

public class BaseUtil {

    /**
     * The suffix must include the dot and match in lower case exactly, so ".DOC" gets the default
     * icon; a null suffix or view leaves the view unchanged.
     */
    public static void setFileIcon(String suffix, ImageView imageView) {
        if (suffix == null || imageView == null)
            return;
        switch (suffix) {
            case ".doc":
            case ".docx":
                imageView.setImageResource(R.drawable.icon_word);
                break;
            case ".ppt":
            case ".pptx":
                imageView.setImageResource(R.drawable.icon_ppt);
                break;
            case ".xls":
            case ".xlsx":
                imageView.setImageResource(R.drawable.icon_excel);
                break;
            case ".pdf":
                imageView.setImageResource(R.drawable.icon_pdf);
                break;
            case ".txt":
                imageView.setImageResource(R.drawable.icon_txt);
                break;
            case ".zip":
            case ".rar":
                imageView.setImageResource(R.drawable.icon_zip);
                break;
            default:
                imageView.setImageResource(R.drawable.file_picker_def);
                break;
        }
    }

    public static ImagePicker initImagePicker() {
        // getInstance returns the one shared picker, so these settings replace whatever an earlier
        // caller set on it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(BaseConstants.SELECT_IMAGE_MAX_COUNT);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        return imagePicker;
    }
}
