/*
 * Small working replacement of the DragTopLayout library's AttachUtil: tells whether a list is
 * scrolled to its top.
 */
package github.chenupt.dragtoplayout;

import android.widget.AbsListView;

public class AttachUtil {
    /**
     * @return true 当列表显示第一项且它贴在列表顶部，或列表为空
     */
    public static boolean isAdapterViewAttach(AbsListView listView) {
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }
}
