// Stand-in for the photo picker library (com.wq.photo.widget), not served by any registry: a small working replacement on the system picker and ucrop.
package com.wq.photo.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system image picker, copies the picked images to the cache directory and, when one
 * image is picked in single mode with crop on, crops it with ucrop. Answers RESULT_OK with the
 * file paths in the extra "data".
 */
public class PickPhotoActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiPick());
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            finish();
        } else if (requestCode == UCrop.REQUEST_CROP) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(UCrop.getOutput(data).getPath());
            finishWith(paths);
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else {
                uris.add(data.getData());
            }
            // The system picker cannot cap how many images are picked, so this stub drops any
            // beyond the limit after picking ends, keeping the first ones. The library's own
            // picker grid stops the selection at the limit while picking instead. In single mode
            // only the first image is kept.
            int max = isMultiPick() ? getIntent().getIntExtra(PickConfig.EXTRA_MAX_PICK_SIZE, 1) : 1;
            ArrayList<String> paths = new ArrayList<>();
            try {
                for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
                    paths.add(copyToCache(uri));
                }
            } catch (IOException e) {
                finish();
                return;
            }
            if (!isMultiPick() && getIntent().getBooleanExtra(PickConfig.EXTRA_CROP, false)) {
                crop(paths.get(0));
            } else {
                finishWith(paths);
            }
        }
    }

    private boolean isMultiPick() {
        return getIntent().getIntExtra(PickConfig.EXTRA_PICK_MODE, PickConfig.MODE_SINGLE_PICK) == PickConfig.MODE_MULTIP_PICK;
    }

    private String copyToCache(Uri uri) throws IOException {
        File file = new File(getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    private void crop(String path) {
        File output = new File(getCacheDir(), "crop_" + System.nanoTime() + ".jpg");
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(output));
        if (getIntent().getBooleanExtra(PickConfig.EXTRA_SQUARE_CROP, false)) {
            uCrop.withAspectRatio(1, 1);
        }
        Intent intent = uCrop.getIntent(this);
        Bundle options = getIntent().getBundleExtra(PickConfig.EXTRA_CROP_OPTIONS);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
        finish();
    }
}
