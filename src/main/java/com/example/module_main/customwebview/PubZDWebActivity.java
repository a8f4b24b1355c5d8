/*
 * Shows a web page in a full-width dialog fragment at the bottom of the screen, with a title text
 * and a close image. newInstance stores the URL in the arguments. setupWebView adds the same s
 * timestamp parameter, builds a CustomWebView and loads the page from onViewCreated, and
 * onDestroyView tears that view down. Pause, resume and changes to the user-visible hint are
 * reported to DotFragmentManager.
 */
package com.example.module_main.customwebview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_main.R;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.tendcloud.dot.DotFragmentManager;
import com.tendcloud.dot.DotOnclickListener;

public class PubZDWebActivity extends DialogFragment {
    private static String KEY_WEB_URL = "webUrl";
    private String url = "";
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.throwingeggs_cl)
    ImageView throwingeggsCl;
    @BindView(R.id.web_activity_ll)
    LinearLayout mWebLayout;
    /**
     * Static and shared by every instance: a second dialog overwrites it, and onDestroyView
     * destroys whatever view it holds at that moment.
     */
    public static CustomWebView sWebView;
    private View rootView;
    int dialogStyle;

    public static PubZDWebActivity newInstance(String webUrl) {
        Bundle args = new Bundle();
        PubZDWebActivity fragment = new PubZDWebActivity();
        // The key "url" must match the one setupWebView reads.
        args.putString("url", webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME together with the transparent theme takes away the default dialog frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Transparent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, once the dialog exists, so that width, gravity
        // and padding take effect when it is shown.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With the decor padding removed, MATCH_PARENT really reaches the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.zd_bzrule_layout, container);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // DotFragmentManager is told about the new view before the content is set up.
        DotFragmentManager.onViewCreated(this, view, savedInstanceState);

        setupWebView();
        // The close image dismisses the dialog; the listener is wrapped by DotOnclickListener.
        throwingeggsCl.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
    }

    private void setupWebView() {
        //获取传递的url
        if (getArguments() != null) {
            url = getArguments().getString("url");
            // Example: "…/rule" becomes "…/rule?s=<ts>", and "…/rule?x=1" becomes
            // "…/rule?x=1&s=<ts>".
            if (url.contains("?")) {
                url = url + "&" + "s" + "=" + DateTimeUtils.getCurrentTimestamp();
            } else {
                url = url + "?" + "s" + "=" + DateTimeUtils.getCurrentTimestamp();
            }
        }
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        sWebView = new CustomWebView(getContext());
        sWebView.setLayoutParams(mLayoutParams);
        mWebLayout.addView(sWebView);
        sWebView.loadUrl(url);
        WebViewClient client = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String webTitle = view.getTitle();
                // tvTitle keeps the text from the layout when the page has no title.
                if (StringUtils.isNotNullOrEmpty(webTitle)) {
                    tvTitle.setText(webTitle);
                }
            }
        };
        sWebView.setWebViewClient(client);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sWebView != null) {
            // Same teardown order as the activities: blank, clear history, detach, destroy, then
            // clear the static.
            sWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            sWebView.clearHistory();
            ((ViewGroup) sWebView.getParent()).removeView(sWebView);
            sWebView.destroy();
            sWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume report only while the hint says the fragment is visible; they pass
        // false as the last argument, while setUserVisibleHint passes true.
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reported only while resumed, because onResume reports on its own otherwise.
        if (isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }
    }
}
