/*
 * Lets a user edit their avatar, nickname and sex, then submit them to the server. The screen is
 * filled from MyApplication.user. The text rows open EditForResultActivity, and the avatar row
 * opens a bottom popup whose rows launch the camera or a gallery picker. onActivityResult decodes
 * a picked image, and PictureCompressThread shrinks it, writes it to the temp file at path and
 * signals mHandler on the main thread. commit posts the nickname, sex and user id, attaching that
 * file when it exists, and on success replaces MyApplication.user with the returned user.
 */
package cn.solmevia.liji.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.model.User;
import cn.solmevia.liji.utils.PromptManager;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener {


    // 拍摄照片
    private static final int CAMERA = 4;
    /**
     * These are request codes for startActivityForResult. Each must differ so onActivityResult can
     * route a result to the right field.
     */
    private static final int GALLERY = 5;
    private static final int NICKNAME = 2;
    private static final int SEX = 3;


    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.iv_photo)
    RoundedImageView ivPhoto;
    /* 用户头像 */
    @InjectView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @InjectView(R.id.ll_nickname)
    LinearLayout llNickname;
    @InjectView(R.id.ll_sex)
    LinearLayout llSex;
    /* 昵称 */
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    /* 性别 */
    @InjectView(R.id.tv_sex)
    TextView tvSex;

    @InjectView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Set on the main thread in onActivityResult and nulled by PictureCompressThread when saving
     * fails. mHandler checks it to decide whether to replace the avatar.
     */
    private Bitmap bitmap;
    private PopupWindow window;
    private LoadingDialog loadingDialog;

    /**
     * Temp avatar file in the external storage root. PictureCompressThread writes it, commit
     * uploads it when present, and onCreate deletes it.
     */
    private String path = Environment.getExternalStorageDirectory() + "/liji_tmp.png";

    /**
     * Built during field initialization, so it runs on the thread that creates the activity, where
     * the dialog and image view may be touched. Any message closes the loading dialog, and the
     * avatar only changes if a bitmap is still set.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loadingDialog.dismiss();
            if (bitmap != null) {
                ivPhoto.setImageBitmap(bitmap);
            }
            return false;
        }
    });

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_edit_userinfo);
    }

    @Override
    protected void addListener() {
        rlPhoto.setOnClickListener(this);
        llNickname.setOnClickListener(this);
        llSex.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new File(path).delete();// 上次选的头像不再上传
        ShowUserInfo();
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        loadingDialog = new LoadingDialog(this);
    }

    private void ShowUserInfo() {
        ImageLoader.getInstance().displayImage(MyApplication.user.getPhoto(),ivPhoto, ImageLoaderOptions.options());
        tvNickname.setText(MyApplication.user.getNickName());
        // Sex is stored as an int: 0 shows as 女 and any other value shows as 男.
        tvSex.setText(MyApplication.user.getSex() == 0 ? "女" : "男");
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the screen rows and the popup's camera and gallery rows. This
        // intent is only used by the nickname and sex cases.
        Intent intent = new Intent(this, EditForResultActivity.class);
        switch (v.getId()) {

            case R.id.tv_commit:
                loadingDialog.show();
                commit();
                break;
            case R.id.rl_photo:
                initPopupWindow();
                break;
            case R.id.ll_nickname:
                intent.putExtra("hint", tvNickname.getText().toString());
                // The edited text comes back as the content extra in onActivityResult under
                // NICKNAME.
                intent.putExtra("limit", 10);
                intent.putExtra("title", "编辑新昵称");
                startActivityForResult(intent, NICKNAME);
                break;
            case R.id.ll_sex:
                intent.putExtra("hint", tvSex.getText().toString() + "(请输入男或者女)");
                // A limit of 1 allows a single character, matching the one-character 男 or 女 that
                // onActivityResult accepts.
                intent.putExtra("limit", 1);
                intent.putExtra("title", "设置性别");
                startActivityForResult(intent, SEX);
                break;
            case R.id.ll_gallery:
                Intent g = new Intent();
                g.setType("image/*");
                g.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(g, GALLERY);

                if (window != null)
                    window.dismiss();
                break;
            case R.id.ll_camera:

                // 表示调用系统默认的拍照程序
                Intent c = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                startActivityForResult(c, CAMERA);
                if (window != null)
                    window.dismiss();
                break;

        }
    }

    /**
     * Validates the two text fields, builds the update request and posts it. The loading dialog
     * that onClick opened is closed on the validation path and in the callback.
     */
    private void commit() {
        String nickName = tvNickname.getText().toString().trim();
        String sexStr = tvSex.getText().toString().trim();
        if (nickName.isEmpty() || sexStr.isEmpty()) {
            loadingDialog.dismiss();
            PromptManager.showToast(EditUserInfoActivity.this, "请将数据填写完整！");
            return;
        }
        // Maps the displayed text back to the stored code, e.g. 男 → 1 and 女 → 0. Any other text
        // also becomes 0, though onActivityResult only lets 男 or 女 in.
        int i = tvSex.getText().toString().trim().equals("男") ? 1 : 0;
        HttpEngine httpEngine = new HttpEngine<User>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/User/update");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("nickName", nickName);
        hashMap.put("userId", MyApplication.user.getId());
        hashMap.put("sex", i);
        httpEngine.setRequestParams(hashMap);
        // The file exists only if PictureCompressThread saved an image since onCreate, so an
        // unchanged avatar sends just the text fields.
        File file = new File(path);
        if (file.exists()) {
            httpEngine.putUploadFile("file", file);
        }
        httpEngine.doPostForStringResult(new OnHttpResultListener() {

            @Override
            public void onHttpResult(String result) {
                loadingDialog.dismiss();
                // Any reply other than the FAILURE code is parsed as the updated user's JSON,
                // which becomes the new MyApplication.user before the screen closes.
                if (result.equals(ResponseCode.FAILURE)) {
                    PromptManager.showToast(EditUserInfoActivity.this, "修改失败！");
                } else {
                    MyApplication.user = JSON.parseObject(result, User.class);
                    PromptManager.showToast(EditUserInfoActivity.this, "修改成功啦！");
                    EditUserInfoActivity.this.finish();
                }
            }
        });


    }

    /**
     * Builds a new popup on each avatar tap and shows it at the bottom of rlPhoto's window. Its
     * two rows are routed to onClick, and window keeps the latest popup so it can be dismissed.
     */
    private void initPopupWindow() {

        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_image_selector, null);

        window = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 在底部显示
        window.showAtLocation(rlPhoto,
                Gravity.BOTTOM, 0, 0);


        // 拍照
        view.findViewById(R.id.ll_camera).setOnClickListener(this);
        // 从相册选择
        view.findViewById(R.id.ll_gallery).setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. content is read for every request code, but only the
        // NICKNAME and SEX cases use it.
        if (resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("content");
            switch (requestCode) {
                case NICKNAME:
                    tvNickname.setText(content);
                    break;
                case SEX:
                    // Rejects anything but exactly 男 or 女, and leaves the previous value shown.
                    if (!content.equals("男") && !content.equals("女")) {
                        PromptManager.showToast(this, "性别只能为男或者女！");
                        return;
                    }
                    tvSex.setText(content);
                    break;
                case CAMERA:
                case GALLERY:
                    // A gallery result carries a content URI. A camera result without one falls
                    // back to the bitmap in the data extra.
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            InputStream is = getContentResolver().openInputStream(uri);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inSampleSize 2 halves each dimension, so a 4000x3000 photo decodes
                            // as 2000x1500, a quarter of the pixels.
                            options.inSampleSize = 2;
                            bitmap = BitmapFactory.decodeStream(is, null, options);
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Bundle extras = data.getExtras();
                        if (extras != null)
                            bitmap = extras.getParcelable("data");
                    }
                    if (bitmap == null)
                        break;
                    // Compression runs off the main thread, and mHandler dismisses this dialog
                    // when it finishes.
                    loadingDialog.show();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    new PictureCompressThread(bitmap, baos).start();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on a background thread: it shrinks a bitmap into a byte buffer, writes the buffer to
     * path, then messages mHandler.
     */
    private class PictureCompressThread extends Thread {
        Bitmap bitmap;
        ByteArrayOutputStream baos;

        public PictureCompressThread(Bitmap bitmap, ByteArrayOutputStream baos) {
            this.bitmap = bitmap;
            this.baos = baos;
        }

        @Override
        public void run() {
            // PNG is lossless, so the quality argument has no effect. This first pass is kept if
            // its size in whole KB is at most 200.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            int per = 100;
            // Otherwise it retries as JPEG at quality 100, 92, 84 and on down to 4, stopping at
            // the first result of at most 200 whole KB. After 13 tries the quality-4 bytes are
            // kept even if still larger. Dividing before comparing truncates, so 205,000 bytes
            // counts as 200 KB and passes.
            while (baos.toByteArray().length / 1024 > 200 && per >= 0) {
                baos.reset();//重置baos即清空baos

                bitmap.compress(Bitmap.CompressFormat.JPEG, per, baos);//这里压缩per%，把压缩后的数据存放到baos中

                per -= 8;
            }
            File file = new File(path);
            if (file.exists()) {
                file.mkdirs();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(path);
                baos.writeTo(out);
                out.flush();// 刷新

            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the activity's bitmap also makes mHandler keep the old avatar.
                file.delete();// 写入失败的图片不上传
                EditUserInfoActivity.this.bitmap = null;
            } finally {
                try {
                    if (out != null)
                        out.close();
                    if (baos != null)
                        baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Sent after the finally block whether the write worked or not, so the loading dialog
            // closes on both outcomes.
            mHandler.sendEmptyMessage(1);
        }
    }
}
