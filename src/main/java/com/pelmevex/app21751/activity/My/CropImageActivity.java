/*
 * Shows the image named by the "path" extra inside a ClipImageLayout and, when OK is pressed,
 * saves the clipped region to a file chosen from the intent extras. The saved path becomes the
 * sole entry of the application's selected-image list and RESULT_OK is set, so the caller learns
 * of success from the result and reads the path from that shared list. The finish row and the OK
 * button both end the activity, the latter whether or not saving worked.
 */
package com.pelmevex.app21751.activity.My;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.view.ClipImageLayout;
import com.pelmevex.app21751.base.BaseActivity;

import lib.utils.common.AppUtils;
import lib.base.core.config.ImageConfig;
import lib.base.core.util.BitmapFileUtils;
import lib.base.core.util.CommonUtils;
import lib.base.core.util.ImageUtils;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends BaseActivity {
    public ClipImageLayout mClipImageLayout;

    /**
     * 创建所需的文件目录 files...
     */
    public static void makeRootDirectory(String filePath){
        try {
            File file =null;
            file=new File(filePath);
            if (!file.exists()){
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_ok:
                ProgressDialog progressDialog=new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("正在裁剪照片...");
                progressDialog.show();
                // croppedBitmap is reused: it held the decoded source and now holds the clipped
                // result; if that is null nothing is saved and no result is set.
                croppedBitmap = mClipImageLayout.getClippedBitmap();
                if (croppedBitmap != null) {
                    try {
                        File file;
                        boolean isZxing = getIntent().getBooleanExtra("isZxing", false);
                        String isPhoto = getIntent().getStringExtra("isPhoto");
                        // isZxing takes precedence over isPhoto; a "photo" request gets a new file
                        // named by the current millisecond time plus .jpg in an app-named folder,
                        // and that path is also written back to ImageConfig.photoCropPath for
                        // other code to read.
                        if (isZxing){
                            file=new File(ImageConfig.zxingCropPath);
                        }else {
                            if ("photo".equals(isPhoto)) {
                                ImageConfig.photoCropPath = ImageConfig.photoDirectory + AppUtils.getContext().getResources().getString(R.string.app_name_pinyin) + File.separator+ System.currentTimeMillis() + ".jpg";
                                file=new File(ImageConfig.photoCropPath);
                                CommonUtils.createDirectory(ImageConfig.photoDirectory + AppUtils.getContext().getResources().getString(R.string.app_name_pinyin) + File.separator);
                            } else {
                                file=new File(ImageConfig.cropPath);
                            }
                        }
                        try {
                            // Whatever sits at the path is removed before saving, and any error
                            // here is ignored so saveBitmap still runs.
                            if(!file.exists())
                                file.mkdirs();
                            if (file.exists())
                                file.delete();
                            else
                                file.createNewFile();
                        } catch (Exception e) {
                        }
                        // Clearing first leaves this crop as the only selected image.
                        MyApplication.getmSeletedImg().clear();
                        MyApplication.getmSeletedImg().add(file.getAbsolutePath());
                        BitmapFileUtils.saveBitmap(croppedBitmap,file,90);
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this,"裁剪图片失败",Toast.LENGTH_SHORT).show();
                    }
                }
                progressDialog.dismiss();
                finish();
                break;
        }
    }
    public Bitmap croppedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pathUri = getIntent().getStringExtra("path");
        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载图片");
        progressDialog.show();
        // Decoding is sampled down against the screen size; mClipImageLayout must already be bound
        // by the time super.onCreate returns, or the next line fails.
        croppedBitmap = ImageUtils.decodeSampledBitmap(pathUri, CommonUtils.getScreenWidth(this), CommonUtils.getScreenHeight(this));
        mClipImageLayout.setImageBitmap(croppedBitmap);
        progressDialog.dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        croppedBitmap =null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
