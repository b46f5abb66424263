package com.norviria.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image at the "url" path to its centred square, shows it, and on 确定 returns the
 * cropped file's path as "url" with RESULT_OK.
 */
public class CropActivity extends BaseActivity {
    private String croppedPath;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_crop);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("裁剪图片");
        croppedPath = cropCenterSquare(getIntent().getStringExtra("url"));
        if (croppedPath == null) {
            showToast("图片读取失败");
            finish();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("url", croppedPath));
                finish();
            }
        });
    }

    /**
     * Saves the largest centred square of the image as a JPEG in the cache directory and shows it;
     * null when the image cannot be read or saved.
     */
    private String cropCenterSquare(String path) {
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(square);
        return file.getAbsolutePath();
    }
}
