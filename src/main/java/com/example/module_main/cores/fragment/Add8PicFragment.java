/*
 * Shows up to eight pictures in a four-column grid backed by the static pathList, where a trailing
 * null entry is the add cell. Tapping the add cell opens a limited multi-select picker. Tapping a
 * picture opens a dialog to take a photo, pick from the album or delete it. A long press starts a
 * drag that cannot drop onto the last cell. onImagesSelected compresses and uploads the chosen
 * images, appends their URLs to pathList and posts it as an AddImageListbyCosBean. onEvent,
 * subscribed between onViewCreated and onDestroyView, then redraws the grid or replaces the cell
 * at selectedPosition.
 */
package com.example.module_main.cores.fragment;

import android.Manifest;
import android.app.Dialog;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CosUploader;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.FileUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseFragment;
import com.example.module_commonlib.bean.AddImageListbyCosBean;
import com.example.module_commonlib.widget.OnRecyclerItemClickListener;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.AddImageAdaper;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 添加图片集
 **/

public class Add8PicFragment extends BaseFragment {

    /**
     * 是否已经进入编辑模式
     */
    public static boolean editMode;

    /**
     * Assigned by the generated binding when onCreateView binds the view, and set back to null by
     * unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    /**
     * Static, so all instances and any outside reader share one list. initRecyclerView replaces it
     * with the list from the arguments, and while the grid has fewer than eight pictures its last
     * entry is null, the add cell.
     */
    public static List<String> pathList = new ArrayList<>();

    /**
     * Set on each item tap. The delete action removes this index, and onEvent overwrites it when a
     * single URL comes back.
     */
    public int selectedPosition; // 当前选中的位置
    public AddImageAdaper adapter;

    /**
     * Request code of the unlimited album picker. cameraRequestCode goes with openCamera, and
     * pickerRequestCode with the add-cell picker.
     */
    private final int albumRequestCode = 10001; // 相册选择
    private final int cameraRequestCode = 10002; // 相机选择
    /**
     * Asked for together before any camera or picker opens on API 23 and up. When the callback
     * reports them not allowed, a toast is shown instead.
     */
    private static final String[] cameraPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            Manifest.permission.CAMERA, "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * The list is stored as a Serializable, so the cast throws ClassCastException for a List that
     * does not implement it; ArrayList does. initRecyclerView reads it back and adds or removes
     * the null add cell on it.
     */
    public static Add8PicFragment newInstance(List<String> pathList) {
        Bundle args = new Bundle();
        args.putSerializable("pathList", (Serializable) pathList);
        Add8PicFragment fragment = new Add8PicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add8_pic_fragmeent, container, false);
        // The Unbinder is kept so onDestroyView can clear rvList.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with unregister in onDestroyView, so onEvent only runs while this view exists.
        // EventBus throws if the same instance registers twice.
        EventBus.getDefault().register(this);

        initRecyclerView();
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        //读取传入的图片列表，不足8张时末尾留一个添加位
        pathList = (List<String>) getArguments().getSerializable("pathList");
        // The list read from the arguments gains the add slot. With 8 pictures there is no slot,
        // and the last cell holds a picture. A view built again on the same list drops the slot it
        // added before.
        pathList.remove(null);
        // Example: three pictures read back give [a, b, c, null], which is four cells. Eight
        // pictures stay eight cells with no add cell.
        if (pathList.size() < 8) {
            pathList.add(null);
        }
        //设置为4列的网格布局
        CommonUtils.setGridLayout(getActivity(), rvList, LinearLayoutManager.VERTICAL, 4);

        // The getScreenWidth() value, less 55dp, is split across 4 columns. For example, 1080 minus 165
        // (55dp at density 3) is 915, giving 228 per cell with integer division.
        int screenWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(GApplication.getAppContext(), 55));
        //创建adapter
        adapter = new AddImageAdaper(getActivity(), pathList, screenWidth / 4, DensityUtils.dp2px(getActivity(), 80));
        //创建callback
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter) {

            // Refusing the last adapter position keeps the add cell at the end. When the grid is
            // full, that last cell is the eighth picture, which then cannot be a drop target
            // either.
            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                if (target.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                    return false;
                }
                return super.canDropOver(recyclerView, current, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Drags on this grid are started by hand from onLongClick through startDrag.
        itemTouchHelper.attachToRecyclerView(rvList);
        rvList.setAdapter(adapter);
        // 点击添加或编辑图片，长按拖动排序
        rvList.addOnItemTouchListener(new OnRecyclerItemClickListener(rvList) {
            // Layout position of the last long-pressed cell.
            int index;

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                editMode = true; // 进入编辑模式
                index = vh.getLayoutPosition();
                // The last cell is never dragged. It is the add cell when fewer than eight
                // pictures exist, and otherwise the eighth picture.
                if (index != pathList.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            protected void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                editMode = true; //进入编辑模式

                // Kept in a field because the dialog buttons and a later onEvent act on this
                // position after this method returns.
                selectedPosition = holder.getLayoutPosition();
                // The add slot (the null last entry) opens the multi-select picker. Any picture,
                // the eighth too, gets the camera, album and delete dialog for that picture.
                if (pathList.get(selectedPosition) == null) {
                    // LOLLIPOP_MR1 is API 22, so runtime permissions are asked for on API 23 and
                    // up. Older versions grant them at install, so the picker opens at once.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        PermissionUtils.requestPermissions(parentActivity, cameraPermissions, new PermissionAllowedCallback() {
                            @Override
                            public void onAllowed(boolean allowed) {
                                if (allowed) {
                                    openImagePicker();
                                } else {
                                    ToastUtils.showShortToast("请前往设置界面开启相关权限");
                                }
                            }
                        });
                    } else {
                        openImagePicker();
                    }
                    // 选择图片
                } else {
                    // Each of the dialog's three rows dismisses it before acting. Camera and album
                    // open an image source, while delete edits pathList directly.
                    final Dialog dialog = DialogUtils.showClickPicDialog(getActivity());
                    dialog.findViewById(R.id.ll_camera).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // 相机
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                PermissionUtils.requestPermissions(parentActivity, cameraPermissions, new PermissionAllowedCallback() {
                                    @Override
                                    public void onAllowed(boolean allowed) {
                                        if (allowed) {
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

                    // Unlike the add cell, this picker is opened with no maxSelectable and reports
                    // under albumRequestCode.
                    dialog.findViewById(R.id.ll_photo).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // 相册
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                PermissionUtils.requestPermissions(parentActivity, cameraPermissions, new PermissionAllowedCallback() {
                                    @Override
                                    public void onAllowed(boolean allowed) {
                                        if (allowed) {
                                            openImagePickerNoLimit();
                                        } else {
                                            ToastUtils.showShortToast("请前往设置界面开启相关权限");
                                        }
                                    }
                                });
                            } else {
                                openImagePickerNoLimit();
                            }
                        }
                    }));

                    dialog.findViewById(R.id.ll_delete).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // 删除
                            pathList.remove(selectedPosition);
                            // The int selectedPosition makes pathList.remove remove by index, not
                            // by object, so the entry is already gone when the adapter is told.
                            adapter.notifyItemRemoved(selectedPosition);
                            // A full grid had no add slot: it comes back at the end.
                            if (pathList.get(pathList.size() - 1) != null) {
                                pathList.add(null);
                                adapter.notifyItemInserted(pathList.size() - 1);
                            }
                            // Rebinds every cell from the deleted index to the end so their
                            // holders match the shifted list. Example: deleting index 2 of eight
                            // pictures leaves seven plus a new add cell, so positions 2 to 7
                            // (count 6) are redrawn.
                            adapter.notifyItemRangeChanged(selectedPosition, pathList.size() - selectedPosition);
                        }
                    }));
                }
            }
        });
    }

    /**
     * Request code for the add-cell picker opened by openImagePicker.
     */
    private static final int pickerRequestCode = 1009;

    /**
     * 打开图片选择界面
     */
    private void openImagePicker() {
        // pathList.size() counts the null add cell, so 9 minus it leaves room up to eight. With
        // three pictures the list has four entries, so five more may be chosen.
        Matisse.from(getActivity())
                .choose(MimeType.ofImage())//仅显示图片
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(9 - pathList.size())//最大选择张数
                .thumbnailScale(0.5f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(pickerRequestCode);
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // The photo goes to the timestamp plus "head.jpg" in the root of external storage, and is
        // shared with the camera app through a FileProvider URI. The same timestamp is saved in
        // preferences under CurreTimestampSs.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String currTen = DateTimeUtils.getCurrentTimestamp();
        PreferenceUtil.setString("CurreTimestampSs", currTen);  //本地当前时间戳
        File imagePath = new File(Environment.getExternalStorageDirectory(), currTen+"head.jpg");
        Uri imageUri = FileProvider.getUriForFile(GApplication.getAppContext(), "com.yulian.jimu.myfileprovider", imagePath);
        //跳转
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Started from parentActivity, so the result with cameraRequestCode is delivered to that
        // activity's onActivityResult.
        parentActivity.startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * 打开图片选择界面(可多选)
     */
    private void openImagePickerNoLimit() {
        // Built on parentActivity with no maxSelectable call. The result comes back under
        // albumRequestCode.
        Matisse.from(parentActivity)
                .choose(MimeType.ofImage())
                .countable(true)//有序选择图片
                .thumbnailScale(0.5f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(albumRequestCode);
    }


    /**
     * 多张图片依次压缩并上传，当最后一张上传完成时，拼接到 拥有真实的网络url和 null的List中
     * 触发 事件，发送到 收到图片拼接好的对象后添加和change 提交事件
     * 添加完毕 或者 替换 reset
     */
    public void onImagesSelected(List<Uri> uriList) {
        // 如果在拼接图片的时候 点击了添加图片 pathList会多出一个null，去掉
        pathList.remove(null);
        // Shown here and hidden by onEvent once the posted list arrives. An empty uriList starts
        // no uploads, so ended never runs and no event is posted.
        showLoadingView();
        // Uploads end in any order, each on its thread: the list is posted on the main thread when
        // the last of them ends, whether it went up or failed.
        AtomicInteger finished = new AtomicInteger();
        // Example: two pictures with three chosen and one failing. The slot is removed, two URLs
        // are added, and the third call of ended re-adds the null slot because size 4 is under 8.
        // Then pathList itself is posted.
        Runnable ended = () -> {
            if (finished.incrementAndGet() == uriList.size()) {
                if (pathList.size() < 8) {
                    pathList.add(null);
                }
                AddImageListbyCosBean bean = new AddImageListbyCosBean();
                bean.setUrllist(pathList);
                EventBus.getDefault().post(bean);
            }
        };
        for (int i = 0; i < uriList.size(); i++) {
            File file = FileUtils.uriToFile(uriList.get(i), getActivity());
            // ignoreBy(50) leaves files under 50 KB uncompressed, and the filter leaves GIFs and
            // empty paths uncompressed too.
            Luban.with(getActivity()).load(file).ignoreBy(50).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    Log.e("测试", "开始");
                }

                @Override
                public void onSuccess(File compressedFile) {
                    String path2 = compressedFile.getAbsolutePath();
                    GApplication.createCosService().putObjectAsync(CosUploader.createOtherUploadRequest(path2), new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                            // The public URL is the app's cos_url string followed by the object
                            // path that remains once the fixed host prefix is stripped from
                            // accessUrl.
                            String url = GApplication.getAppContext().getString(com.example.module_commonlib.R.string.cos_url) + result.accessUrl.replace("http://app-bucket.cos.example/", "");
                            Logger.d("上传成功----------", "url");
                            // The grid reads pathList on the main thread, so it changes there too.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // URLs land in the order their uploads finish, not the order they
                                // were chosen.
                                pathList.add(url);
                                ended.run();
                            });
                        }

                        @Override
                        public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                            ToastUtils.showShortToast("图片上传失败");
                            // A failed upload still counts toward the total, so the event is still
                            // posted; it just adds no URL.
                            new Handler(Looper.getMainLooper()).post(ended);
                        }
                    });
                }

                @Override
                public void onError(Throwable error) {
                    Log.e("测试", "失败");
                    ToastUtils.showShortToast("图片上传失败");
                    // A compression error ends this image the same way, without any upload.
                    new Handler(Looper.getMainLooper()).post(ended);

                }
            }).launch();
        }
    }


    /**
     * Handled on the main thread. It receives the bean posted by onImagesSelected and by any other
     * poster of this type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImageListbyCosBean mostDetailBgThumbUrlBean) {
        // An empty URL list marks a one-image result, whose getUrl replaces the picture at
        // selectedPosition. A list from onImagesSelected is pathList itself, already filled in
        // place, so only a full redraw and hiding the loading view remain.
        if (CollectionUtils.isEmpty(mostDetailBgThumbUrlBean.getUrllist())) {
            pathList.set(selectedPosition, mostDetailBgThumbUrlBean.getUrl());
            adapter.notifyItemChanged(selectedPosition);
        } else {
            hideLoadingView();
            adapter.notifyDataSetChanged();
        }
        // Every event ends edit mode, which any tap or long press turned on.
        editMode = false; //退出编辑模式
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rvList. After unregistering, uploads still running post their bean while
        // this fragment is no longer subscribed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
