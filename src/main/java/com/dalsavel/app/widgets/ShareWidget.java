/*
 * Shows a bottom sheet of share targets and, for articles, extra actions, then reacts to each tap.
 * Callers configure it through the chained setters and then call showShareView, which reads that
 * configuration once while building the sheet and keeps the dialog so every action can close it. A
 * share tap passes the view id to share, which maps it to a JShare platform name and sends the
 * stored ShareParams; the success callback counts the share task only when a SelfViewModel was
 * given. Article actions leave the sheet as EventBus events or an Activity start, so their effect
 * lies with whoever receives them.
 */
package com.dalsavel.app.widgets;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.databinding.ViewBottomShareBinding;
import com.dalsavel.app.entity.TaskEvent;
import com.dalsavel.app.events.EyeEvent;
import com.dalsavel.app.events.FavEvent;
import com.dalsavel.app.ui.article.ReportArticleActivity;
import com.dalsavel.app.ui.main.SelfViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Share sheet (view_bottom_share). Shares the ShareParams to WeChat, Moments, QQ or QZone through JShare, and counts
 * the share task (SelfViewModel) on success; copies the link. For an article (setArticle) it also offers eye care
 * (EyeEvent), favourite (FavEvent, state from setIsFav) and report (ReportArticleActivity).
 * The second constructor shares an image (the invite poster): the copy action copies its link and also saves the
 * poster to the gallery.
 */
public class ShareWidget {

    private final Activity activity;
    private final SelfViewModel selfViewModel;
    /**
     * Set only by the poster constructor; when non-null it wins over the ShareParams URL as the
     * copied link.
     */
    private final String shareUrl;
    private final ContentResolver contentResolver;
    /**
     * Poster image, non-null only through the second constructor; only then does the copy action
     * try to save it to the gallery.
     */
    private final Bitmap bitmap;
    /**
     * Boxed so that null can mean no article: showShareView then hides the favourite, eye care and
     * report buttons and their dividers.
     */
    private Integer articleId;
    private boolean isFav;
    private ShareParams shareParams;
    /**
     * Created anew on each showShareView call and kept so the click handlers and share can dismiss
     * the sheet; stays null until the first call.
     */
    private BottomSheetDialog dialog;

    /**
     * Share task variant: no link, content resolver or poster, so the copied link comes from the
     * ShareParams.
     */
    public ShareWidget(Activity activity, SelfViewModel selfViewModel) {
        this.activity = activity;
        this.selfViewModel = selfViewModel;
        this.shareUrl = null;
        this.contentResolver = null;
        this.bitmap = null;
    }

    /**
     * Poster variant: selfViewModel stays null, so a successful share from here does not run the
     * share task.
     */
    public ShareWidget(Activity activity, String shareUrl, ContentResolver contentResolver, Bitmap bitmap) {
        this.activity = activity;
        this.selfViewModel = null;
        this.shareUrl = shareUrl;
        this.contentResolver = contentResolver;
        this.bitmap = bitmap;
    }

    /**
     * The setters only store values; showShareView reads them while building the sheet, so calling
     * them afterwards does not change a sheet already shown.
     */
    public ShareWidget setArticle(Integer articleId) {
        this.articleId = articleId;
        return this;
    }

    public ShareWidget setIsFav(boolean isFav) {
        this.isFav = isFav;
        return this;
    }

    public ShareWidget setShareParas(ShareParams shareParams) {
        this.shareParams = shareParams;
        return this;
    }

    public void showShareView() {
        dialog = new BottomSheetDialog(activity);
        ViewBottomShareBinding binding = ViewBottomShareBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        View.OnClickListener shareClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(v.getId());
            }
        };
        binding.shareWx.setOnClickListener(shareClick);
        binding.shareWxPyq.setOnClickListener(shareClick);
        binding.shareQq.setOnClickListener(shareClick);
        binding.shareQqkj.setOnClickListener(shareClick);

        // Final so the click handler can capture it. Example: with the poster constructor given a
        // URL, that URL is copied even if the ShareParams carry another; with neither set, the
        // copy button is hidden. When shareUrl is null this line reads shareParams, so
        // setShareParas must come first in that case.
        final String link = shareUrl != null ? shareUrl : shareParams.getUrl();
        if (link == null) {
            binding.shareCopy.setVisibility(View.GONE);
        }
        binding.shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
                // insertImage yields null when saving fails, so the toast then reports only the
                // copied link; the link is on the clipboard either way.
                if (bitmap != null && MediaStore.Images.Media.insertImage(contentResolver, bitmap, "invite", link) != null) {
                    ToastUtils.showShort("链接已复制，海报已保存到相册");
                } else {
                    ToastUtils.showShort("链接已复制");
                }
                dialog.dismiss();
            }
        });

        if (articleId == null) {
            binding.div1.setVisibility(View.GONE);
            binding.btnShoucang.setVisibility(View.GONE);
            binding.div2.setVisibility(View.GONE);
            binding.btnEye.setVisibility(View.GONE);
            binding.div3.setVisibility(View.GONE);
            binding.btnJubao.setVisibility(View.GONE);
        }
        // Selected state and label follow the stored flag; nothing updates them on tap, because
        // the sheet is dismissed right after FavEvent is posted.
        binding.btnShoucang.setSelected(isFav);
        binding.btnShoucang.setText(isFav ? "已收藏" : "收藏");
        binding.btnEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the opposite of the current Consts.EYE_CARE value; this class
                // does not change Consts itself.
                EventBus.getDefault().post(new EyeEvent(!Consts.EYE_CARE));
                dialog.dismiss();
            }
        });
        binding.btnShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FavEvent());
                dialog.dismiss();
            }
        });
        binding.btnJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ReportArticleActivity.class);
                // The id goes out as a String extra, so article 1 becomes "1".
                intent.putExtra(ReportArticleActivity.REPORT_ARTICLE_ID, String.valueOf(articleId));
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /* viewId: R.id.share_wx, share_wx_pyq, share_qq or share_qqkj */
    public void share(int viewId) {
        // Any id other than the first three, including one not from this sheet, falls through to
        // QZone.
        String platform;
        if (viewId == R.id.share_wx) {
            platform = "Wechat";
        } else if (viewId == R.id.share_wx_pyq) {
            platform = "WechatMoments";
        } else if (viewId == R.id.share_qq) {
            platform = "QQ";
        } else {
            platform = "QZone";
        }
        // The result arrives later through the listener; the sheet is dismissed below without
        // waiting for it.
        JShareInterface.share(platform, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                ToastUtils.showShort("分享成功");
                // Null for the poster constructor, so only the article/task variant reports
                // TaskEvent.SHARE.
                if (selfViewModel != null) {
                    selfViewModel.executeTask(TaskEvent.SHARE);
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showShort("已取消分享");
            }
        });
        // share is public and can run before showShareView has built a dialog, hence the null
        // check.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
