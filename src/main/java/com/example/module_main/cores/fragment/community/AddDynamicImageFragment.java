/*
 * Shows a three-column grid of images for a new moment post. The static pathList holds image paths
 * or URLs, and a trailing null stands for the add tile. Tapping the tile opens a camera/album
 * dialog in append mode. Tapping an image opens the same dialog in replace mode, with delete
 * shown. uploadImages compresses and uploads picked files in parallel, appends the resulting URLs
 * on the main thread and, when the last one ends, posts an AddImageListbyCosBean over EventBus.
 * onEvent, registered while the view exists, applies a single URL or a finished batch to the grid
 * and reports to the PhotoCountListener.
 */
package com.example.module_main.cores.fragment.community;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.CosUploader;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.FileUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseFragment;
import com.example.module_commonlib.bean.AddImageListbyCosBean;
import com.example.module_commonlib.widget.OnRecyclerItemClickListener;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.DynamicAddImageAdaper;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDynamicImageFragment extends BaseFragment {

    /**
     * Static, so every instance shares it. It is set to true on any tap or long press in the grid
     * and reset to false in onEvent.
     */
    public static boolean isEditing;
    /**
     * Static and shared. setupList replaces it with the list from the arguments, and the adapter,
     * the drag callback, the dialog actions and the upload callbacks all work on that one list.
     */
    public static List<String> pathList = new ArrayList<>();
    public DynamicAddImageAdaper adapter;
    int pendingIndex;
    Unbinder unbinder;
    private final int requestCodeAlbum = 10001;
    private final int requestCodeCamera = 10002;
    private static final int pickImageRequestCode = 1009;
    /**
     * Storage write, camera and storage read. Every path to the picker or camera asks for all
     * three at once on API 23 and above.
     */
    private static final String[] requiredPermissions = {
            permission.WRITE_EXTERNAL_STORAGE,
            permission.CAMERA,
            permission.READ_EXTERNAL_STORAGE};

    /**
     * true：追加模式；false：替换模式
     */
    private boolean isAppendMode = true;
    /**
     * Adapter position of the last tapped cell. The delete action and onEvent both act on it, so
     * they use whichever cell was tapped most recently.
     */
    public int selectedPosition;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    private PhotoCountListener listener;

    public AddDynamicImageFragment() {
        // Required empty public constructor
    }

    /**
     * The list must be Serializable, such as an ArrayList, or the cast throws. setupList reads it
     * back under the same "pathList" key.
     */
    public static AddDynamicImageFragment newInstance(List<String> pathList) {
        Bundle args = new Bundle();
        args.putSerializable("pathList", (Serializable) pathList);
        AddDynamicImageFragment fragment = new AddDynamicImageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_dynamic_image, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Undone in onDestroyView. EventBus rejects registering the same subscriber twice, so the
        // two calls must stay paired per view.
        EventBus.getDefault().register(this);

        setupList();

    }


    /**
     * 所有已添加的图片都在pathList中，末尾的null是加号
     */
    private void setupList() {

        // A null is appended next, so the last index is always the add tile after setup. A view
        // built again on the same list drops the tile it added before.
        pathList = (List<String>) getArguments().getSerializable("pathList");

        pathList.remove(null);
        pathList.add(null);
        CommonUtils.setVerticalThreeColumnGrid(getActivity(), rvList);
        adapter = new DynamicAddImageAdaper(getActivity(), pathList);

        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter) {

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                                       RecyclerView.ViewHolder target) {
                // Refuses a drop onto the last position, the add tile, so the tile stays at the
                // end. With three images and the tile, the item count is 4, and a drop on position
                // 3 is refused.
                return target.getAdapterPosition() != recyclerView.getAdapter().getItemCount() - 1
                        && super.canDropOver(recyclerView, current, target);
            }
        };
        ItemTouchHelper touchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        touchHelper.attachToRecyclerView(rvList);


        rvList.setAdapter(adapter);

        rvList.addOnItemTouchListener(new OnRecyclerItemClickListener(rvList) {


            @Override
            public void onLongClick(RecyclerView.ViewHolder holder) {
                isEditing = true;
                // A long press on the add tile sets isEditing but starts no drag.
                if (holder.getLayoutPosition() != pathList.size() - 1) {
                    touchHelper.startDrag(holder);
                }
            }

            @Override
            protected void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                isEditing = true;
                // Layout position, so it indexes pathList as the grid shows it. The dialog actions
                // and onEvent read it later.
                selectedPosition = vh.getLayoutPosition();


                /**
                 * 选中的位置是加号
                 */
                if (selectedPosition == pathList.size() - 1) {


                    EventTracker.onEvent(parentActivity, "click_publish_moment_add_photo");
                    // Above LOLLIPOP_MR1 means API 23 or newer, where runtime permissions apply.
                    // Older versions skip the dialog and open the capped picker directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        PermissionUtils.requestPermissions(parentActivity, requiredPermissions, new PermissionAllowedCallback() {
                            @Override
                            public void onAllowed(boolean isAllPermissionsAllowed) {
                                if (isAllPermissionsAllowed) {
                                    // false selects append mode and hides the delete row.
                                    showPickDialog(false);
                                } else {
                                    ToastUtils.showShortToast("请前往设置界面开启相关权限");
                                }
                            }
                        });
                    } else {
                        openImagePicker();
                    }
                } else {
                    /**
                     * 选中的位置是已有的照片
                     */
                    EventTracker.onEvent(parentActivity, "click_publish_moment_photo");
                    // true selects replace mode, with the delete row shown.
                    showPickDialog(true);
                }

            }
        });
    }


    /**
     * 上传图片
     */
    public void uploadImages(List<Uri> list) {

        // This removes the add tile, so uploaded URLs are appended after the existing images. The
        // tile is put back when the last upload ends, whether it went up or failed.
        pathList.remove(null);
        // Hidden again in onEvent when this batch's bean arrives.
        showLoadingView();

        // Each file is compressed and uploaded separately, and the callbacks may finish in any
        // order, each on its thread. URLs are appended in completion order, not selection order.
        AtomicInteger finished = new AtomicInteger();
        // Runs on the main thread as each upload ends. Only the last one restores the add tile and
        // posts the list.
        Runnable ended = () -> {
            // With three files, the third call to run, whichever upload it comes from, sees 3 and
            // finishes the batch. An empty list starts no job, so this never runs and the tile
            // stays removed.
            if (finished.incrementAndGet() == list.size()) {
                pathList.add(null);
                AddImageListbyCosBean addImageListbyCosBean = new AddImageListbyCosBean();
                // The bean carries pathList itself, which holds at least the tile here, so onEvent
                // takes its batch branch.
                addImageListbyCosBean.setUrllist(pathList);
                EventBus.getDefault().post(addImageListbyCosBean);
            }
        };
        for (int i = 0; i < list.size(); i++) {
            // Each Uri becomes a File handed to Luban. The loop only starts jobs, so uploadImages
            // returns before any upload ends.
            File file = FileUtils.getFileFromUri(list.get(i), getActivity());
            top.zibin.luban.Luban.with(getActivity())
                    .load(file)
                    .ignoreBy(50)
                    .filter(new top.zibin.luban.CompressionPredicate() {
                        @Override
                        public boolean apply(String s) {
                            // Returning false for empty paths and names ending in .gif keeps those
                            // files out of compression.
                            return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setCompressListener(new top.zibin.luban.OnCompressListener() {
                        @Override
                        public void onStart() {
                            Log.e("测试", "开始");
                        }

                        @Override
                        public void onSuccess(File file) {
                            String CUR_FILE_PATH = file.getAbsolutePath();
                            // A new COS service is built per file, and the upload request is made
                            // from the compressed file's path.
                            CosXmlService cosXmlService = GApplication.createCosService();

                            PutObjectRequest putObjectRequest = CosUploader.createOtherUploadRequest(CUR_FILE_PATH);

                            cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                                @Override
                                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                                    // The bucket host prefix is cut from the access URL and the
                                    // base from R.string.cos_url is put in front.
                                    String url = GApplication.appContext.getString(R.string.cos_url) + cosXmlResult.accessUrl.replace("http://media-bucket.cos.example/", "");
                                    com.orhanobut.logger.Logger.d("上传成功----------", "url");
                                    // The grid reads pathList on the main thread, so it changes
                                    // there too.
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        pathList.add(url);
                                        ended.run();
                                    });

                                }

                                @Override
                                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                                    ToastUtils.showShortToast("图片上传失败");
                                    // A failure still counts toward finished, so it does not hold
                                    // back the tile or the batch event. That image is simply
                                    // absent from pathList.
                                    new Handler(Looper.getMainLooper()).post(ended);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("测试", "失败");
                            ToastUtils.showShortToast("图片上传失败");
                            // Compression errors are counted the same way as upload failures.
                            new Handler(Looper.getMainLooper()).post(ended);
                        }
                    }).launch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImageListbyCosBean addListByCosBean) {
        // An empty urllist means a single URL for selectedPosition. A non-empty one marks the end
        // of an upload batch whose URLs are already in pathList.
        if (CollectionUtils.isEmpty(addListByCosBean.getUrllist())) {
            if (isAppendMode) {
                // Inserts before the tapped cell. With two images and the tile at 2, tapping the
                // tile puts the URL at index 2 and moves the tile to 3.
                pathList.add(selectedPosition, addListByCosBean.getUrl());
                adapter.notifyItemInserted(selectedPosition);
            } else {
                // Replace mode overwrites the tapped image in place.
                pathList.set(selectedPosition, addListByCosBean.getUrl());
                adapter.notifyItemChanged(selectedPosition);
            }
        } else {
            hideLoadingView();
            // Refreshes the whole grid, since a batch may have added several items.
            adapter.notifyDataSetChanged();
        }

        isEditing = false;

        // A size above 1 means at least one image besides the tile.
        if (pathList.size() > 1) {
            listener.onPhotosPresent();
        }

    }

    /**
     * The cap counts the add tile. With four images pathList has size 5, so 10 - 5 = 5 more can be
     * picked. The request code 1009 equals pickImageRequestCode.
     */
    private void openImagePicker() {
        Matisse.from(getActivity())
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(10 - pathList.size())
                .thumbnailScale(0.5f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(1009);
    }


    private void openCamera() {

        //创建一个Intent准备开启相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String CurreTimestampSs = DateTimeUtils.getCurrentTimestamp();
        // The timestamp is stored under a preference key, so the file name built from it can be
        // found again from the stored value.
        PreferenceUtil.setString("CurreTimestampSs", CurreTimestampSs);

        /*指定照片保存的文件，拍照后图片写入该文件*/
        File file = new File(Environment.getExternalStorageDirectory(), CurreTimestampSs + "head.jpg");
        // getUriForFile throws unless a FileProvider is declared for this package-based authority.
        Uri PhotoImageUri = FileProvider.getUriForFile(getActivity(), GApplication.appContext.getApplicationInfo().packageName + "1.uikit.fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoImageUri);
        // Started from parentActivity, so Android delivers the result to that activity's
        // onActivityResult with requestCodeCamera, not to this fragment.
        parentActivity.startActivityForResult(intent, requestCodeCamera);
    }

    /**
     * Used in replace mode. Unlike openImagePicker, it sets no selection cap and uses
     * requestCodeAlbum.
     */
    private void openAlbumFromActivity() {
        Matisse.from(parentActivity)
                .choose(MimeType.ofImage())
                .countable(true)
                .thumbnailScale(0.5f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(requestCodeAlbum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Ends the subscription made in onViewCreated, after the view bindings are cleared.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sets isAppendMode before any option is chosen, so onEvent later knows whether to insert or
     * overwrite at selectedPosition.
     */
    private void showPickDialog(final boolean replace) {
        final Dialog dialog = DialogUtils.showClickPicDialog(getActivity());

        if (!replace) {
            LinearLayout addFunLayout = dialog.findViewById(R.id.ll_delete);

            addFunLayout.setVisibility(View.GONE);

            isAppendMode = true;
        } else {
            isAppendMode = false;
        }

        dialog.findViewById(R.id.ll_camera).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                EventTracker.onEvent(parentActivity, "click_publish_moment_photo_camera");
                // The camera needs the same three permissions on API 23 and up. Older versions
                // open it directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    PermissionUtils.requestPermissions(parentActivity, requiredPermissions, new PermissionAllowedCallback() {
                        @Override
                        public void onAllowed(boolean isAllPermissionsAllowed) {
                            if (isAllPermissionsAllowed) {
                                openCamera();
                            } else {
                                ToastUtils.showShortToast("请前往设置界面开启相关权限");
                            }
                        }
                    });
                } else {
                    openCamera();
                }
            }
        }));

        dialog.findViewById(R.id.ll_photo).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                EventTracker.onEvent(parentActivity, "click_publish_moment_photo_album");

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

                    PermissionUtils.requestPermissions(parentActivity, requiredPermissions, new PermissionAllowedCallback() {
                        @Override
                        public void onAllowed(boolean isAllPermissionsAllowed) {
                            if (isAllPermissionsAllowed) {
                                // Replace mode opens the uncapped album picker through
                                // parentActivity. Append mode uses the capped picker.
                                if (replace) {
                                    openAlbumFromActivity();
                                } else {
                                    openImagePicker();
                                }
                            } else {
                                ToastUtils.showShortToast("请前往设置界面开启相关权限");
                            }
                        }
                    });
                } else {

                    if (replace) {
                        openAlbumFromActivity();
                    } else {
                        openImagePicker();
                    }
                }
            }
        }));

        dialog.findViewById(R.id.ll_delete).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.onEvent(parentActivity, "click_publish_moment_photo_delete");

                dialog.dismiss();


                // The delete row is visible only in replace mode, which is only set for a tapped
                // image, so this never removes the tile.
                pathList.remove(selectedPosition);

                adapter.notifyItemRemoved(selectedPosition);
                // Rebinds every later cell, since each shifted down by one. After removing index 1
                // with five entries left, positions 1 to 4 are refreshed.
                adapter.notifyItemRangeChanged(selectedPosition, pathList.size() - selectedPosition);

                // A size of 1 or less means only the tile remains.
                if (pathList.size() <= 1) {
                    listener.onPhotosEmpty();
                }

            }
        }));

    }

    /**
     * 向activity通知图片的状态
     * onPhotosEmpty：没有图片
     * onPhotosPresent：至少有一张图片
     */
    public void setListener(PhotoCountListener listener) {
        // Must be set before any image is added or deleted, because onEvent and the delete action
        // call the listener without a null check.
        this.listener = listener;
    }

    /**
     * onPhotosPresent is called after each applied event that leaves an image. onPhotosEmpty is
     * called after a delete that leaves only the tile.
     */
    public interface PhotoCountListener {
        void onPhotosPresent();

        void onPhotosEmpty();
    }

}
