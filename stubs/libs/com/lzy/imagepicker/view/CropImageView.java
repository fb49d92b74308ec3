// Stand-in for lzy ImagePicker's CropImageView, of which the app uses only the crop frame's Style.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
