/*
 * Builds each fragment's view in a fixed order. The subclass inflates the view, ButterKnife binds
 * fields to it, and then the variable, attribute and listener hooks run before the view is
 * returned. Injections are reset in onDestroyView, so bound fields must not be used once the view
 * is gone. initSystemBar casts the host to BaseActivity, so the fragment must live in one.
 */
package cn.solmevia.liji.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 所有Fragment的基类(模板方法).
 * onCreateView中依次调用: initView → ButterKnife.inject → initVariable → setAttribute → addListener.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = initView(inflater, container);
        // Binds against the freshly inflated view, not the activity, because onCreateView has not
        // yet returned it for attachment.
        ButterKnife.inject(this, v);
        initVariable();
        setAttribute();
        addListener();
        return v;
    }

    /**
     * 加载布局
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化变量(适配器等)
     */
    protected abstract void initVariable();

    /**
     * 设置控件属性
     */
    protected abstract void setAttribute();

    /**
     * 添加监听
     */
    protected abstract void addListener();

    /**
     * 加载数据
     *
     * @param isFirstLoadding 是否第一次加载
     */
    protected void loadData(boolean isFirstLoadding) {
    }

    /**
     * 沉浸式状态栏: 状态栏使用标题栏的背景颜色
     */
    protected void initSystemBar(View topbar) {
        ((BaseActivity) getActivity()).initSystemBar(topbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
