/*
 * Lets a subclass take a photo with the camera into a timestamped file, or pick one from the
 * device's images. It then shows a scaled-down bitmap in the subclass's image view and writes a
 * JPEG copy at quality 50, named "small_" plus the original name, into the album directory from
 * getImageDir. takePhoto goes through createImageFile, which records mCurrentPhotoPath; the camera
 * writes to that file, and onActivityResult reads the path back. The picker branch reads the file
 * path from MediaStore instead. The photo path is kept across instance-state saves.
 */
package activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import listener.OnPictureCompressListener;

import elrono.PictureUtil;

/**
 * 图片压缩的activty
 */
public abstract class PictureCompressActivity extends BaseActivity implements OnPictureCompressListener {

    // 相片类型
    private  static final int REQUEST_TAKE_PHOTO = 0;
    // 图片文件类型
    private static final int RESULT_LOAD_IMAGE = 1;
    //当前照片的路径
    private String mCurrentPhotoPath;




    // 拍摄相片
    protected void takePhoto(){

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // EXTRA_OUTPUT makes the camera write the full image to this file; createImageFile
            // also sets mCurrentPhotoPath before the camera starts.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));

            // The request code tells onActivityResult which branch to take.
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        } catch (IOException e) {
            // If the file can't be created, the camera is not launched and only a stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    // 浏览本地文件的相片
    protected void loadImage(){
        // Opens a picker over external image content; the chosen item comes back as a content Uri
        // under RESULT_LOAD_IMAGE.
        Intent i = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    // 相机返回前本页可能被重建, 照片路径随状态保存
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the path back under the same key that onSaveInstanceState wrote.
        mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
    }

    //创建照片文件
    private File createImageFile() throws IOException {
        // Create an image file name
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = format.format(new Date());

        // The name is yyyyMMdd_HHmmss plus ".jpg", and save() later writes "small_" plus this name
        // into the same album directory.
        String imageFileName = timeStamp + ".jpg";
        File image = new File(PictureUtil.getAlbumDir(getImageDir()),imageFileName );
        // The path is recorded here, before the camera runs, because onActivityResult and save()
        // only know the file through this field.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    //显示照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // On success the photo is added to the gallery, shown and compressed; on cancel or failure
        // the file created for the camera is deleted.
        if (requestCode == REQUEST_TAKE_PHOTO) {

            if (resultCode == RESULT_OK ) {
                PictureUtil.galleryAddPic(this, mCurrentPhotoPath);
                getImageView().setImageBitmap(PictureUtil.getSmallBitmap(mCurrentPhotoPath));
                save();
            } else {
                PictureUtil.deleteTempFile(mCurrentPhotoPath);
            }

        }

        else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != intent) {

            // Get the Image from data
            Uri selectedImage = intent.getData();
            // The DATA column holds the image's file path, which PictureUtil needs in place of the
            // content Uri.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Only the first row is read, since the query is for one selected item.
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            PictureUtil.galleryAddPic(this, picturePath);
            getImageView().setImageBitmap(PictureUtil.getSmallBitmap(picturePath));
            // Uses the overload that takes the path, so a picked image never changes
            // mCurrentPhotoPath.
            save(picturePath);
        }
    }

    // 保存压缩图片
    private void save(){
        // With no recorded path, the user is asked to take a photo first.
        if (null != mCurrentPhotoPath) {
            try {
                File f = new File(mCurrentPhotoPath);
                Bitmap bm = PictureUtil.getSmallBitmap(mCurrentPhotoPath);
                FileOutputStream fos = new FileOutputStream(new File(
                        PictureUtil.getAlbumDir(getImageDir()), "small_" + f.getName()));
                // Quality 50 of 100; any exception, including a null bitmap from getSmallBitmap,
                // ends in the failure toast.
                bm.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fos.close();
            } catch (Exception e) {
                Toast.makeText(PictureCompressActivity.this, "保存压缩图片失败",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PictureCompressActivity.this, "请先点击拍照按钮拍摄照片",
                    Toast.LENGTH_SHORT).show();
        }
    }

    // 保存压缩图片
    private void save(String mCurrentPhotoPath){
        // Same compression as save(), but on the given path; for a picked file a.jpg the copy is
        // small_a.jpg in the album directory.
        if (null != mCurrentPhotoPath) {
            try {
                File f = new File(mCurrentPhotoPath);
                Bitmap bm = PictureUtil.getSmallBitmap(mCurrentPhotoPath);
                FileOutputStream fos = new FileOutputStream(new File(
                        PictureUtil.getAlbumDir(getImageDir()), "small_" + f.getName()));
                bm.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fos.close();
            } catch (Exception e) {
                Toast.makeText(PictureCompressActivity.this, "保存压缩图片失败",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // This null case asks the user to select a picture instead.
            Toast.makeText(PictureCompressActivity.this, "请先选择图片",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
