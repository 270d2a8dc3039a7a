/*
 * Shows a category screen with a fixed title image and three category images. Tapping one opens
 * DetilsActivity with that category's DataType code stored under the key "type". The fragment
 * itself is the click listener for all three, registered in addListener, and onClick chooses the
 * code from the tapped view's id.
 */
package cn.solmevia.liji.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.DetilsActivity;

import cn.solmevia.liji.base.BaseFragment;
import cn.solmevia.liji.constant.DataType;

import elrono.Direct;

public class TypeFragment extends BaseFragment implements View.OnClickListener {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.iv_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.iv_chaofu)
    ImageView ivChaofu;
    @InjectView(R.id.iv_baiwei)
    ImageView ivBaiwei;
    @InjectView(R.id.iv_jike)
    ImageView ivJike;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTitle dereferences ivTitle, so it runs after super.onActivityCreated, by which point
        // that view must be bound.
        initTitle();
    }

    /**
     * Replaces the title image with this screen's and makes it visible, since the view may start
     * hidden in the layout.
     */
    private void initTitle() {
        ivTitle.setImageResource(R.mipmap.fenlei_top);
        ivTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void addListener() {
        ivChaofu.setOnClickListener(this);
        ivBaiwei.setOnClickListener(this);
        ivJike.setOnClickListener(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_type, container, false);
    }

    @Override
    public void onClick(View view) {
        // Each case builds its own Bundle holding only the category code. A view id other than the
        // three category images matches no case, so that click opens nothing.
        switch (view.getId()) {
            case R.id.iv_chaofu:
                Bundle bundle = new Bundle();
                bundle.putInt("type", DataType.CLOTHES);
                Direct.directTo(getActivity(), bundle, DetilsActivity.class);
                break;
            case R.id.iv_baiwei:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", DataType.FOOD);
                Direct.directTo(getActivity(), bundle2, DetilsActivity.class);
                break;
            case R.id.iv_jike:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", DataType.GEEK);
                Direct.directTo(getActivity(), bundle3, DetilsActivity.class);
                break;


        }
    }
}
