/*
 * Widens the left edge strip from which a DrawerLayout's drawer can be dragged open. It reads the
 * layout's left ViewDragHelper through reflection and raises that helper's mEdgeSize to a fraction
 * of the screen width.
 */
package com.example.module_voicerooms.voicemanage;

import android.app.Activity;
import android.graphics.Point;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;

import java.lang.reflect.Field;

public class DrawerEdgeSizeUtils {
    /**
     * @param drawerLayout DrawerLayout 根布局
     * @param leftDraggerName ViewDragHelper 字段名
     * @param displayWidthPercentage 边缘宽度占屏幕宽的百分比
     */
    public static void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout,
                                             float displayWidthPercentage, String leftDraggerName) {
        if (activity == null || drawerLayout == null) return;
        // A missing field, wrong argument or blocked access is swallowed, leaving the edge size as
        // it was.
        try {
            // 找到 ViewDragHelper 并更改 mEdgeSize,以增大左侧边缘的靠边距离
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField(leftDraggerName);
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);

            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);

            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            // The edge only grows: with a 1080-pixel-wide display and 0.1 the target is 108, so a
            // current 40 becomes 108 while 150 stays.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (displaySize.x * displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
