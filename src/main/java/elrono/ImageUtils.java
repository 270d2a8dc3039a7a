/*
 * Stretches an ImageView to the full screen width, lets its height follow the content, and caps
 * the height at five screen widths.
 */
package elrono;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageUtils {
    public static void adjustImage(Context context, ImageView imageView) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // The view must already have layout params; they are edited in place and then set back on
        // the view.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();// 布局参数
        lp.width = screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度自适应
        imageView.setLayoutParams(lp); // 就相当于更新界面
        imageView.setMaxWidth(screenWidth); // 设置控件的最大宽度,配置最大宽度,不会超过某一值
        imageView.setMaxHeight(screenWidth * 5); // 高度的最大范围
    }
}
