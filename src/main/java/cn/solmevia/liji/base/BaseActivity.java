/*
 * Fixes the setup order for activities. onCreate calls the layout hook first and then ButterKnife
 * injection, so the title, bundle, variable, attribute and listener hooks that follow all see
 * bound views. A subclass overrides only the steps it needs.
 */
package cn.solmevia.liji.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 所有Activity的基类(模板方法).
 * onCreate中依次调用: initLayoutAndView → ButterKnife.inject → initTitle → getBundle → initVariable
 * → setAttribute → addListener.
 * 不在基类中设置布局, 子类可在initLayoutAndView中先调用requestWindowFeature.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection looks up views in the content view, so this hook must call setContentView
        // before it returns.
        initLayoutAndView();
        ButterKnife.inject(this);
        initTitle();
        getBundle();
        initVariable();
        setAttribute();
        addListener();
    }

    /**
     * 设置布局(setContentView)
     */
    protected abstract void initLayoutAndView();

    /**
     * 初始化标题栏
     */
    protected void initTitle() {
    }

    /**
     * 读取Intent传来的数据, 此时控件已注入
     */
    protected void getBundle() {
    }

    /**
     * 初始化变量(适配器等)
     */
    protected void initVariable() {
    }

    /**
     * 设置控件属性
     */
    protected void setAttribute() {
    }

    /**
     * 添加监听
     */
    protected abstract void addListener();

    /**
     * 返回按钮(布局中 android:onClick="back")
     */
    public void back(View v) {
        finish();
    }

    /**
     * 沉浸式状态栏: 状态栏使用标题栏的背景颜色
     */
    protected void initSystemBar(View topbar) {
        // Before Lollipop, or when the top bar's background is not a plain ColorDrawable (for
        // example an image), the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && topbar.getBackground() instanceof ColorDrawable) {
            getWindow().setStatusBarColor(((ColorDrawable) topbar.getBackground()).getColor());
        }
    }

    @Override
    protected void onDestroy() {
        // Reset clears the injected view fields before the activity is torn down.
        ButterKnife.reset(this);
        super.onDestroy();
    }
}
