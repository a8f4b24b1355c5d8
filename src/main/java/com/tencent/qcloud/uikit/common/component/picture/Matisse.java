package com.tencent.qcloud.uikit.common.component.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Picks pictures from the device: from(activity)...forResult(code) opens the system's picture
 * chooser (several pictures allowed), and obtainResult reads the chosen pictures from the result
 * (at most maxSelectable of them).
 */
public final class Matisse {

    private static int sMaxSelectable = Integer.MAX_VALUE;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * The pictures chosen, as content Uris; an empty list when none.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && result.size() < sMaxSelectable; i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    result.add(uri);
                }
            }
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    /**
     * Settings of one picking.
     */
    public static final class SelectionCreator {
        private final Matisse mMatisse;
        private final Set<MimeType> mMimeTypes;
        private int mMaxSelectable = Integer.MAX_VALUE;

        SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
            mMatisse = matisse;
            mMimeTypes = mimeTypes;
        }

        /** Numbers the chosen pictures (the system chooser shows its own marks). */
        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            mMaxSelectable = Math.max(1, maxSelectable);
            return this;
        }

        /** Thumbnail size (the system chooser draws its own thumbnails). */
        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        /** Image loader (the system chooser loads its own images). */
        public SelectionCreator imageEngine(GlideEngine imageEngine) {
            return this;
        }

        /** Theme (the system chooser has its own). */
        public SelectionCreator theme(int themeId) {
            return this;
        }

        public void forResult(int requestCode) {
            sMaxSelectable = mMaxSelectable;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            List<String> types = new ArrayList<>();
            for (MimeType mimeType : mMimeTypes) {
                types.add(mimeType.toString());
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            mMatisse.mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
