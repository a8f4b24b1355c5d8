/*
 * Maps integer levels to badge drawables on an ImageView, using three separate band tables. A
 * method sets an image only when the level falls in one of its bands. Otherwise the view keeps
 * whatever image it already had, which matters when views are recycled.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.widget.ImageView;

import com.tencent.qcloud.uikit.R;

public class LevelUtils {

    /**
     * Inclusive bands that widen as the level rises: 0, then 1–4, then 5–9, then steps of ten up
     * to 59, then 60–79 and 80–99. Every level of 100 or more shares one icon, so only negative
     * levels set nothing. Example: level 45 fails every earlier test and lands in 40–49.
     */
    public static void setLevelImage(int level, ImageView imageView) {
        if (level == 0) {
            imageView.setImageResource(R.mipmap.icon_guibin);
        } else if (1 <= level && level <= 4) {
            imageView.setImageResource(R.mipmap.icon_guizhu);
        } else if (5 <= level && level <= 9) {
            imageView.setImageResource(R.mipmap.icon_qishi);
        } else if (10 <= level && level <= 19) {
            imageView.setImageResource(R.mipmap.icon_lingzhu);
        } else if (20 <= level && level <= 29) {
            imageView.setImageResource(R.mipmap.icon_zijue);
        } else if (30 <= level && level <= 39) {
            imageView.setImageResource(R.mipmap.icon_bojue);
        } else if (40 <= level && level <= 49) {
            imageView.setImageResource(R.mipmap.icon_houjue);
        } else if (50 <= level && level <= 59) {
            imageView.setImageResource(R.mipmap.icon_gongjue);
        } else if (60 <= level && level <= 79) {
            imageView.setImageResource(R.mipmap.icon_qinwang);
        } else if (80 <= level && level <= 99) {
            imageView.setImageResource(R.mipmap.icon_guowang);
        } else if (level >= 100) {
            imageView.setImageResource(R.mipmap.icon_huangdi);
        }
    }

    /**
     * Half-open bands of ten, starting with 1–9 and ending with 90–99 inclusive and exactly 100.
     * Levels below 0 or above 100 leave the image unchanged. Example: level 10 falls into [10, 20)
     * and gets icon_guest_11_20.
     */
    public static void setGuestLevelImage(int level, ImageView imageView) {
        if (level == 0) {
            imageView.setImageResource(R.mipmap.icon_guest_0);
        } else if (1 <= level && level < 10) {
            imageView.setImageResource(R.mipmap.icon_guest_1_10);
        } else if (10 <= level && level < 20) {
            imageView.setImageResource(R.mipmap.icon_guest_11_20);
        } else if (20 <= level && level < 30) {
            imageView.setImageResource(R.mipmap.icon_guest_21_30);
        } else if (30 <= level && level < 40) {
            imageView.setImageResource(R.mipmap.icon_guest_31_40);
        } else if (40 <= level && level < 50) {
            imageView.setImageResource(R.mipmap.icon_guest_41_50);
        } else if (50 <= level && level < 60) {
            imageView.setImageResource(R.mipmap.icon_guest_51_60);
        } else if (60 <= level && level < 70) {
            imageView.setImageResource(R.mipmap.icon_guest_61_70);
        } else if (70 <= level && level < 80) {
            imageView.setImageResource(R.mipmap.icon_guest_71_80);
        } else if (80 <= level && level < 90) {
            imageView.setImageResource(R.mipmap.icon_guest_81_90);
        } else if (90 <= level && level <= 99) {
            imageView.setImageResource(R.mipmap.icon_guest_91_99);
        } else if (level == 100) {
            imageView.setImageResource(R.mipmap.icon_guest_100);
        }
    }

    /**
     * Four inclusive bands: 0–30, 31–60, 61–99 and exactly 100. Anything outside them, such as -1
     * or 101, sets nothing.
     */
    public static void setGuestImage(int level, ImageView iv_guest) {
        if (level >= 0 && level <= 30) {
            iv_guest.setImageResource(R.mipmap.icon_guest_upgrade_30);
        } else if (31 <= level && level <= 60) {
            iv_guest.setImageResource(R.mipmap.icon_guest_upgrade_60);
        } else if (61 <= level && level <= 99) {
            iv_guest.setImageResource(R.mipmap.icon_guest_upgrade_99);
        } else if (level == 100) {
            iv_guest.setImageResource(R.mipmap.icon_guest_upgrade_100);
        }
    }
}
