/*
 * Chooses the Lottie animation for a dice or morra result, in a vc_ asset set and an im_ asset
 * set. Each method matches animInfo against digit strings and points the view at one JSON file
 * plus the folder holding its images. None of the methods calls playAnimation, so starting
 * playback is left to the caller.
 */
package com.tencent.qcloud.uikit.common.utils;

import com.airbnb.lottie.LottieAnimationView;

public class MiniGameUtils {
    /**
     * Accepts "1" through "6", and each value has its own image folder under vc_dice. Any other
     * value, including null, leaves the view's current animation in place.
     */
    public static void setVcDiceAnim(String animInfo, LottieAnimationView mGloryAnimationView) {
        // Calling equals on the literal means a null animInfo simply matches nothing instead of
        // throwing.
        if ("1".equals(animInfo)) {
            // The image folder tells Lottie where the composition's bitmap assets live, so it is
            // set for each face before that face's JSON is loaded.
            mGloryAnimationView.setImageAssetsFolder("vc_dice/dice_01");
            mGloryAnimationView.setAnimation("vc_dice/dice_01.json");
        } else if ("2".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("vc_dice/dice_02");
            mGloryAnimationView.setAnimation("vc_dice/dice_02.json");
        } else if ("3".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("vc_dice/dice_03");
            mGloryAnimationView.setAnimation("vc_dice/dice_03.json");
        } else if ("4".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("vc_dice/dice_04");
            mGloryAnimationView.setAnimation("vc_dice/dice_04.json");
        } else if ("5".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("vc_dice/dice_05");
            mGloryAnimationView.setAnimation("vc_dice/dice_05.json");
        } else if ("6".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("vc_dice/dice_06");
            mGloryAnimationView.setAnimation("vc_dice/dice_06.json");
        }
    }

    /**
     * Accepts "1" through "3". All three share vc_morra/images and differ only in the JSON file;
     * other values set nothing.
     */
    public static void setVcMorraAnim(String animInfo, LottieAnimationView mGloryAnimationView) {
        if ("1".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("vc_morra/images");
            mGloryAnimationView.setAnimation("vc_morra/morra_01.json");
        } else if ("2".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("vc_morra/images");
            mGloryAnimationView.setAnimation("vc_morra/morra_02.json");
        } else if ("3".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("vc_morra/images");
            mGloryAnimationView.setAnimation("vc_morra/morra_03.json");
        }
    }

    /**
     * Same three-value mapping as setVcMorraAnim, but drawn from the im_morra assets.
     */
    public static void setImMorraAnim(String animInfo, LottieAnimationView mGloryAnimationView) {
        if ("1".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_morra/images");
            mGloryAnimationView.setAnimation("im_morra/morra_01.json");
        } else if ("2".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_morra/images");
            mGloryAnimationView.setAnimation("im_morra/morra_02.json");
        } else if ("3".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_morra/images");
            mGloryAnimationView.setAnimation("im_morra/morra_03.json");
        }
    }

    /**
     * Same six-value mapping as setVcDiceAnim, with one im_dice folder per face.
     */
    public static void setImDiceAnim(String animInfo, LottieAnimationView mGloryAnimationView) {
        if ("1".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_dice/dice_01");
            mGloryAnimationView.setAnimation("im_dice/dice_01.json");
        } else if ("2".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_dice/dice_02");
            mGloryAnimationView.setAnimation("im_dice/dice_02.json");
        } else if ("3".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_dice/dice_03");
            mGloryAnimationView.setAnimation("im_dice/dice_03.json");
        } else if ("4".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_dice/dice_04");
            mGloryAnimationView.setAnimation("im_dice/dice_04.json");
        } else if ("5".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_dice/dice_05");
            mGloryAnimationView.setAnimation("im_dice/dice_05.json");
        } else if ("6".equals(animInfo)) {
            mGloryAnimationView.setImageAssetsFolder("im_dice/dice_06");
            mGloryAnimationView.setAnimation("im_dice/dice_06.json");
        }
    }
}
