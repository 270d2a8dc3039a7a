/*
 * Shows one Gift received as an intent extra and lets a logged-in user like it. getBundle reads
 * the gift and fills the title, image, price, text, like count and theme label through initData.
 * initVariable picks the like icon from the ids stored in CollectionUtils, and addListener wires
 * the like and detail rows. A like is shown at once, its id is recorded locally, and then it is
 * posted, with the count and icon put back if the server does not answer with success. The gift
 * must be read before initVariable or any click, because each of them dereferences it.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.CommonUtils;
import cn.solmevia.liji.utils.PromptManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * 赠品详情
 */
public class DetailGiftActivity extends BaseActivity {
    /**
     * Extra key under which callers pass the Serializable Gift that this screen shows.
     */
    public static final String GIFT = "gift";

    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.top_title)
    TextView topTitle;
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.showtime)
    TextView showtime;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.tv_objectType)
    TextView tvObjectType;
    @InjectView(R.id.tv_like)
    TextView tvLike;
    @InjectView(R.id.rl_like)
    RelativeLayout rlLike;
    @InjectView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @InjectView(R.id.iv_collection)
    ImageView iv_collection;

    /**
     * Null until getBundle reads the extra; initData, initVariable and both click handlers
     * dereference it.
     */
    private Gift gift;

    @Override
    protected void initLayoutAndView() {
        // Every id bound by the injector must exist in this layout, or injection fails.
        setContentView(R.layout.activity_picture_paly);
    }

    @Override
    protected void addListener() {
        rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id already stored locally means the gift was liked before, so a second tap
                // only shows a toast and sends no request.
                if (CollectionUtils.containsId(gift.getId())) {
                    //已经赞过了
                    PromptManager.showToast(DetailGiftActivity.this, "已经赞过了");
                } else {
                    if (MyApplication.user != null) {
                        // The count is raised on screen only, so the gift keeps its old value for
                        // a rollback; a stored count of 7 shows "( 8 )" here, and the failure
                        // branch restores "( 7 )".
                        tvLike.setText("( " + (gift.getCollectionNum() + 1) + " )");
                        iv_collection.setImageResource(R.mipmap.collection);
                        CollectionUtils.putId(gift.getId());// 回复前再点不重复提交
                        // supportCommit removes the id recorded above if the server does not
                        // answer with success, so the gift can be liked again.
                        supportCommit();
                    } else {
                        PromptManager.showToast(DetailGiftActivity.this, "请先登录");
                        // A visitor who is not logged in gets no like and is sent to the login
                        // screen.
                        startActivity(new Intent(DetailGiftActivity.this, LoginActivity.class));
                    }
                }
            }
        });

        rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailGiftActivity.this, GiftWebActivity.class);
                // The literal key equals the value of GIFT; GiftWebActivity receives the whole
                // Serializable gift under it.
                intent.putExtra("gift", gift);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getBundle() {
        // Callers must supply a Gift under GIFT, since initData runs right away and reads its
        // fields.
        gift = (Gift) getIntent().getSerializableExtra(GIFT);
        initData();
    }

    private void initData() {
        tvTitle.setText(gift.getName());
        ImageLoader.getInstance().displayImage(gift.getImage(), ivImage, ImageLoaderOptions.options());
        // The price is shown with a yuan sign prefix, for example "¥ 99" for a price of 99.
        showtime.setText("¥ " + gift.getPrice());
        tvContent.setText(gift.getIntroduce());
        tvLike.setText("( " + gift.getCollectionNum() + " )");
        // The object type is read from the gift's theme, not from the gift, and CommonUtils turns
        // it into display text.
        tvObjectType.setText(CommonUtils.getObjectType(gift.getTheme().getObjectType()));
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        // The icon starts from the locally stored like ids, so a gift liked earlier opens already
        // marked as collected.
        if (CollectionUtils.containsId(gift.getId())) {
            //已经赞过了
            iv_collection.setImageResource(R.mipmap.collection);
        } else {
            iv_collection.setImageResource(R.mipmap.uncollection);
        }
    }

    /**
     * 赞操作
     */
    private void supportCommit() {
        HttpEngine httpEngine = new HttpEngine();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Gift/collect");

        // The server request carries the gift id and the logged-in user's id; the click handler
        // checks that the user is set before calling this method.
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("giftId", gift.getId());
        requestParams.put("userId", MyApplication.user.getId());

        httpEngine.setRequestParams(requestParams);

        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                // Any answer other than SUCCESS is handled as a failure, and on success the id
                // recorded before the request stays in place.
                if (result.equals(ResponseCode.SUCCESS)) {
                    CollectionUtils.putId(gift.getId());
                } else {
                    CollectionUtils.removeId(gift.getId());
                    PromptManager.showToast(DetailGiftActivity.this, "点赞失败");
                    // The bound views become null after reset, so the rollback of the count and
                    // icon is skipped in that case, while the id is still removed and the toast
                    // still shown.
                    if (tvLike != null) {
                        tvLike.setText("( " + gift.getCollectionNum() + " )");
                        iv_collection.setImageResource(R.mipmap.uncollection);
                    }
                }
            }
        });
    }
}
