/*
 * Runs the dialog's setup hooks from its constructor, after removing the title bar. A subclass's
 * own field initialisers therefore run after initView, initData and addListener have already run.
 */
package cn.solmevia.liji.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * 对话框基类: 构造时依次调用 initView → initData → addListener.
 * 子类在initView中设置布局; initView中赋值的字段不能有初始值(会在父类构造之后被覆盖).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        initData();
        addListener();
    }

    /**
     * 设置布局, 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 添加监听
     */
    protected abstract void addListener();
}
