// Stand-in for the photo picker library (com.wq.photo.widget), not served by any registry: a small working replacement on the system picker and ucrop.
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.yalantis.ucrop.UCrop;

/**
 * Starts PickPhotoActivity for PICK_REQUEST_CODE. Its result carries the picked images' file
 * paths as an ArrayList<String> extra "data".
 */
public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int MODE_MULTIP_PICK = 2;
    public static final int PICK_REQUEST_CODE = 10607;

    static final String EXTRA_PICK_MODE = "pick_mode";
    static final String EXTRA_MAX_PICK_SIZE = "max_pick_size";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_SQUARE_CROP = "square_crop";
    static final String EXTRA_CROP_OPTIONS = "crop_options";

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, PickPhotoActivity.class);
        }

        public Builder maxPickSize(int maxPickSize) {
            intent.putExtra(EXTRA_MAX_PICK_SIZE, maxPickSize);
            return this;
        }

        // The system picker offers the camera and lays out its own grid, so the next two have
        // nothing to set.
        public Builder isneedcamera(boolean needCamera) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder isSqureCrop(boolean squareCrop) {
            intent.putExtra(EXTRA_SQUARE_CROP, squareCrop);
            return this;
        }

        public Builder isneedcrop(boolean needCrop) {
            intent.putExtra(EXTRA_CROP, needCrop);
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            intent.putExtra(EXTRA_CROP_OPTIONS, options.getOptionBundle());
            return this;
        }

        public Builder pickMode(int pickMode) {
            intent.putExtra(EXTRA_PICK_MODE, pickMode);
            return this;
        }

        public void build() {
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
        }
    }
}
