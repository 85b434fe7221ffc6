/*
 * Bottom dialog offering share, save, report and cancel actions, forwarding each tap to a
 * MoreListener set by the caller. onCreate inflates dialog_moredetail, looks up the views, wires
 * the click handlers, then adjusts the window flags. The handlers read moreListener at click time,
 * so setMoreListener may be called before or after show. Only the root layout and the cancel text
 * dismiss the dialog; share, save and report leave closing to the listener.
 */
package com.bn.ddcx.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bn.ddcx.android.R;

/**
 * 收藏操作弹框
 */
public class CollectionMoreDialog extends Dialog {
    ConstraintLayout layout;
    TextView mTvShare, mTvSave, mTvReport, mTvCancel;

    public CollectionMoreDialog(Context context) {
        super(context, R.style.DialogBottomAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_moredetail);
        // initView must run before initListener, since the listener setup dereferences the fields
        // it fills.
        initView();
        initListener();
        full(false);
    }

    View view2;

    private void initView() {
        layout = (ConstraintLayout) findViewById(R.id.layout);
        mTvShare = (TextView) findViewById(R.id.tv_share);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvReport = (TextView) findViewById(R.id.tv_report);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        view2 = findViewById(R.id.view2);
    }

    private void initListener() {
        // A tap on the root layout acts like cancel; with no listener set, neither this nor the
        // cancel button dismisses the dialog.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreListener != null) {
                    dismiss();
                    moreListener.onCancel();
                }
            }
        });
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share, save and report do not dismiss, so the listener must call dismiss if the
                // dialog should close.
                if (moreListener != null) {
                    moreListener.onShare();
                }
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreListener != null) {
                    moreListener.onSave();
                }
            }
        });
        mTvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreListener != null) {
                    moreListener.onReport();
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreListener != null) {
                    dismiss();
                    moreListener.onCancel();
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /*设置屏幕的背景透明度*/
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the dialog window itself, from 0.0 (fully transparent) to 1.0
        // (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * With enable false the FULLSCREEN flag is cleared; either way FLAG_LAYOUT_NO_LIMITS is added,
     * so the window may extend past the screen decorations.
     */
    private void full(boolean enable) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (enable) {
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            lp.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Null until setMoreListener is called; every click handler checks it first.
     */
    private MoreListener moreListener;

    public void setMoreListener(MoreListener moreListener){
        this.moreListener = moreListener;
    }
    public interface MoreListener {
        void onShare();

        void onSave();

        void onReport();

        void onCancel();
    }
}
