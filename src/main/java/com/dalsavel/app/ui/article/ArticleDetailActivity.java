package com.dalsavel.app.ui.article;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jiguang.share.android.api.ShareParams;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.FlexboxLayout;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xaop.logger.XLogger;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.databinding.ActivityArticleDetailBinding;
import com.dalsavel.app.entity.ArticleDetail;
import com.dalsavel.app.entity.ArticleRelated;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.entity.TaskEvent;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.events.EyeEvent;
import com.dalsavel.app.events.FavEvent;
import com.dalsavel.app.events.UserPermission;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.adapter.CommentAdapter;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;
import com.dalsavel.app.ui.search.SearchActivity;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.utils.StyleHtml;
import com.dalsavel.app.utils.Utils;
import com.dalsavel.app.utils.AopUtils;
import com.dalsavel.app.widgets.CommentWidget;
import com.dalsavel.app.widgets.EmailWidget;
import com.dalsavel.app.widgets.LikeView;
import com.dalsavel.app.widgets.OnRefreshListener;
import com.dalsavel.app.widgets.ShareWidget;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The activity is its own click listener for most buttons, the change listener of the LikeView,
 * the refresh listener handed to CommentWidget and the toolbar menu listener, so all these
 * callbacks run on this one instance and share its fields.
 */
public class ArticleDetailActivity
        extends BaseActivity<ActivityArticleDetailBinding>
        implements View.OnClickListener, LikeView.OnChangeListener, OnRefreshListener, Toolbar.OnMenuItemClickListener {

    /**
     * Intent extra read in onCreate and cast to Integer; when the extra is absent the id passed to
     * the view model is null.
     */
    public static final String KEY_ARTICLE_ID = "key_article_id";

    /**
     * Created by the first detail update and reused by later ones, so repeated updates change only
     * the number instead of stacking new badges on the comment button.
     */
    private Badge badge;
    private CommentAdapter commentAdapter;

    ArticleDetailViewModel viewModel;

    private UserViewModel userViewModel;
    private SelfViewModel selfViewModel;
    /**
     * Last touch position inside the article body, recorded on every touch event and used to place
     * the flag button where the user pressed.
     */
    private int touchX;

    private int touchY;

    /**
     * Like counts for the liked and not-liked states, fixed from the first detail that arrives;
     * every later like toggle sets the count to one of these two values instead of adding or
     * subtracting from the current one.
     */
    Integer initLikeNum = null;
    Integer initUnLikeNum = null;

    /**
     * Seconds left before the read task is reported; the countdown in execReadTask lowers it once
     * per second.
     */
    private int taskTime = 60;

    /**
     * Trimmed text of the last tapped sentence or long-pressed paragraph; the flag button sends
     * this value, and it is set again on every tap or long press.
     */
    private String content = "";

    @Override
    protected ActivityArticleDetailBinding onCreateBinding() {
        return ActivityArticleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        // Registering here pairs with the unregister in onDestroy; while registered, the
        // @Subscribe methods receive favourite and eye-care events on the main thread.
        EventBus.getDefault().register(this);
        Integer id = (Integer) RouterUtils.getIntentKey(getIntent(), KEY_ARTICLE_ID);

        viewModel = getViewModel(ArticleDetailViewModel.class);
        userViewModel = getViewModel(UserViewModel.class);
        selfViewModel = getViewModel(SelfViewModel.class);

        // The toolbar is set up before the detail is requested, and the id is set on the view
        // model before both the detail and comment requests are made.
        initBar();
        viewModel.setArticleId(id);
        initBaseView();
        viewModel.getArticleDetail(this);
        // initComment creates commentAdapter and registers the comment observer before the first
        // comment page is requested, so the result has an adapter to go into.
        initComment();
        viewModel.getCommentList();
        // Starts the countdown only after all views and requests are set up; it needs nothing from
        // the loaded detail.
        execReadTask();
    }

    private void initBar() {
        setSupportActionBar(binding.toolbar);
        // Once the toolbar is the support action bar, getSupportActionBar returns an action bar
        // here, so the call does not fail on null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The expanded title is transparent, so the article title shows in the toolbar only once
        // the bar has collapsed.
        binding.collToolBar.setExpandedTitleColor(Color.TRANSPARENT);
        binding.collToolBar.setCollapsedTitleTextColor(getColor(R.color.day_night_title));
        binding.collToolBar.setCollapsedTitleGravity(Gravity.LEFT);
        binding.collToolBar.setExpandedTitleMarginStart(0);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The menu is inflated into the toolbar itself, and its item clicks come to
        // onMenuItemClick through the listener set on the next line.
        binding.toolbar.inflateMenu(R.menu.article_detaile_tootbar_menu);
        binding.toolbar.setOnMenuItemClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.article_detaile_tootbar_menu, menu);
        return true;
    }

    /**
     * The same Runnable reposts itself every 1000 ms on the toolbar's message queue. With taskTime
     * 60, the runs at seconds 1 to 60 bring it down to 0, and the run at second 61 sees 0 and
     * reports TaskEvent.READ once, then stops reposting.
     */
    private void execReadTask() {
        binding.toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (taskTime <= 0) {
                    // Drops any pending post of this Runnable; since this branch does not repost,
                    // the countdown ends here and the task is reported only once.
                    binding.toolbar.removeCallbacks(this);
                    selfViewModel.executeTask(TaskEvent.READ);
                } else {
                    binding.toolbar.postDelayed(this, 1000);
                    taskTime -= 1;
                }
            }
        }, 1000);
    }

    private void initBaseView() {
        // When the package named here is not installed, the two direct-share buttons are hidden
        // but keep their space in the layout, because INVISIBLE is used rather than GONE.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            binding.btnShareWx.setVisibility(View.INVISIBLE);
            binding.btnSharePyq.setVisibility(View.INVISIBLE);
        }

        binding.articleBody.setBackgroundColor(getColor(R.color.day_night_bg));
        // Runs on the first load and again after each postValue from the like, favourite and
        // follow callbacks, so every step below must be safe to repeat: views are overwritten, the
        // related list is cleared first, and the badge, initial counts and tap handling are
        // guarded.
        viewModel.detail.observe(this, new Observer<ArticleDetail>() {
            @Override
            public void onChanged(ArticleDetail articleDetail) {
                binding.lyTop.setVisibility(View.VISIBLE);
                Glide.with(ArticleDetailActivity.this).load(articleDetail.getAvatar()).
                        into(binding.userAvatar);
                binding.userAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.toUserHomePage(ArticleDetailActivity.this, articleDetail.getUid());
                    }
                });
                binding.userNickname.setText(articleDetail.getUsername());
                binding.collToolBar.setTitle(articleDetail.getTitle());
                binding.userFans.setText(articleDetail.getTotal_fans() + " 粉丝");
                // The follow button's selected state mirrors is_follow; onFoucsBody reads that
                // selected state to choose whether to follow or unfollow.
                if (articleDetail.getIs_follow()) {
                    binding.btnGz.setSelected(true);
                    binding.btnGz.setText("取消关注");
                } else {
                    binding.btnGz.setSelected(false);
                    binding.btnGz.setText("关注");
                }

                // The body is first rendered through Utils.translation and Html.fromHtml; the same
                // translated HTML is kept in HTML_TEXT so the tap handlers can render it again
                // before drawing a highlight.
                binding.articleBody.setText(Html.fromHtml(Utils.translation(articleDetail.getContent())));
                HTML_TEXT = Utils.translation(articleDetail.getContent());
                binding.publishTime.setText(articleDetail.getInputtime());
                binding.preViewNum.setText(articleDetail.getHits() + " 阅读");
                if (badge == null) {
                    badge = new QBadgeView(ArticleDetailActivity.this)
                            .bindTarget(binding.lyBtnPl)
                            .setBadgePadding(8, false)
                            .setBadgeTextSize(15, false).setBadgeNumber(articleDetail.getComments())
                            .setBadgeGravity(Gravity.END | Gravity.TOP);
                } else {
                    badge.setBadgeNumber(articleDetail.getComments());
                }

                // Derives the liked-state count from the current state: liked with 10 likes gives
                // 10, not liked with 10 likes gives 11. The null check keeps the first value, so a
                // later redraw after a toggle does not shift it.
                if (initLikeNum == null) {
                    initLikeNum = articleDetail.getIs_like() ?
                            articleDetail.getLike() : articleDetail.getLike() + 1;
                }

                // Derives the not-liked count the same way: liked with 10 gives 9, not liked with
                // 10 gives 10. Together with initLikeNum it makes toggling alternate between two
                // fixed numbers.
                if (initUnLikeNum == null) {
                    initUnLikeNum = articleDetail.getIs_like() ?
                            articleDetail.getLike() - 1 : articleDetail.getLike();
                }

                // Both like controls follow is_like; btnDianz's selected state is what
                // onLikeArticleBody reads to choose between like and unlike.
                binding.btnDianz2.setLike(articleDetail.getIs_like(), articleDetail.getLike());
                binding.btnDianz.setSelected(articleDetail.getIs_like());
                // Both favourite controls follow is_fav; viewShoucang's selected state decides
                // whether the next favourite request adds or removes, and is passed to the share
                // sheet.
                binding.viewShoucang.setSelected(articleDetail.getIs_fav());
                binding.btnShoucang2.setSelected(articleDetail.getIs_fav());
                binding.title.setText(articleDetail.getTitle());
                // Cleared before refilling so repeated detail updates do not append the related
                // titles again.
                binding.searchWord.removeAllViews();
                for (ArticleRelated related : articleDetail.getRelated()) {
                    TextView textView = new TextView(ArticleDetailActivity.this);
                    textView.setText(related.getTitle());
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setSingleLine(true);
                    binding.searchWord.addView(textView);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterUtils.toArticleDetail(ArticleDetailActivity.this, related.getId());
                        }
                    });
                    // addView without explicit params gives the view FlexboxLayout's default
                    // params, which is why this cast holds. Each title gets half of the screen
                    // width less 40 dp, so two fit on a row: a 1080 px screen at 3x density gives
                    // (1080 - 120) / 2 = 480 px.
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 2;
                    layoutParams.topMargin = 30;
                }

                // Tap handling is attached only after the body text is set, because it wraps the
                // characters currently in the TextView.
                addTapEvent();

            }
        });


        // A pull-to-refresh resets the comment paging, empties the adapter, then requests again;
        // the observer appends with addData, so without the empty list the old comments would stay
        // above the new ones.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.resetCommentPage();
                commentAdapter.setNewData(new ArrayList<Comment>());
                viewModel.getCommentList();
            }
        });

        // Most buttons share onClick below; the like LikeView reports through onChange instead.
        binding.btnFengxiang.setOnClickListener(this);
        binding.btnPinglun.setOnClickListener(this);
        binding.btnShoucang.setOnClickListener(this);
        binding.btnGz.setOnClickListener(this);
        binding.lyBtnPl.setOnClickListener(this);
        binding.btnDianz2.setOnChangeListener(this);
        binding.btnDianz.setOnClickListener(this);
        binding.btnShoucang2.setOnClickListener(this);
        binding.btnShareWx.setOnClickListener(this);
        binding.btnSharePyq.setOnClickListener(this);
        binding.btnCopy.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);
        // The flag button first hides itself and removes the highlight, then sends the text held
        // in content; a success toast is the only visible result of the request.
        binding.btnFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btnFlag.setVisibility(View.INVISIBLE);
                clearAllFlag();
                viewModel.addFlag(content, new DefaultCallBack<String>(ArticleDetailActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            ToastUtils.showLong("已标记");
                        }

                    }
                });
            }
        });
    }

    /**
     * Translated article HTML kept from the last detail update, rendered again by the tap handlers
     * and clearAllFlag; it is null until the first detail arrives.
     */
    private String HTML_TEXT;

    /**
     * Makes addTapEvent run once even though the detail observer calls it on every update.
     */
    private boolean isLoadContent = false;

    /**
     * Wraps each character of the body in its own ClickableSpan and uses LinkMovementMethod. On a
     * press, LinkMovementMethod sets the selection to the touched span, so getSelectionStart and
     * getSelectionEnd in the click handlers name the single character that was touched.
     */
    private void addTapEvent() {
        if (isLoadContent) return;

        isLoadContent = true;
        TextView textView = binding.articleBody;

        // One span per index from 0 to length - 1; an empty body gets no spans, and the tap
        // handlers then find no selection.
        SpannableStringBuilder spannable = new SpannableStringBuilder(textView.getText());
        for (int i = 0; i < spannable.length(); i++) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // These spans only exist to report the touched position, so they are drawn in
                    // the normal text colour with no underline instead of link styling.
                    ds.setColor(getColor(R.color.font_black));
                    ds.setUnderlineText(false);    //去掉下划线
                }
            }, i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the spans would get no touch events, and no selection would
        // be set for the click handlers to read.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Coordinates are relative to the TextView and are used as-is to place the flag
                // button.
                ArticleDetailActivity.this.touchX = (int) event.getX();
                ArticleDetailActivity.this.touchY = (int) event.getY();
                // Returning false leaves the event to the movement method and the click and
                // long-click listeners, so recording the position does not consume the touch.
                return false;
            }
        });


        // Long press selects the whole paragraph around the touch position
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextView textView = (TextView) v;
                // The search starts one character before and one after the touched character. With
                // no selection both ends are -1, giving start -2 and end 0; both loops are then
                // skipped and the range check below leaves the word empty.
                int start = textView
                        .getSelectionStart() - 1;
                int end = textView
                        .getSelectionEnd() + 1;

                String str = textView.getText().toString();
                // Walks left until a newline is found or the text start is passed; start then sits
                // on the newline or at -1, and the paragraph begins at start + 1.
                for (; start >= 0; start--) {
                    String ch = textView.getText().subSequence(start, start + 1).toString();
                    if (isOverP(ch)) {
                        break;
                    }

                }

                // Walks right, testing the character before end, and stops just after a newline or
                // when end reaches the length. For "ab\ncd\nef" with 'd' (index 4) touched: start
                // stops on the newline at 2, end stops at 6, and the word is "cd\n", trimmed later
                // to "cd".
                for (; end < str.length() && end > 0; end++) {
                    String ch = textView.getText().subSequence(end - 1, end).toString();
                    if (isOverP(ch)) {
                        break;
                    }

                }
                String word = "";
                // When the touched character is the last one, end starts at length + 1 and fails
                // this check, so the word stays empty and nothing is highlighted.
                if (textView.getText().length() >= end && start + 1 >= 0) {
                    word = textView.getText().subSequence(start + 1, end)
                            .toString();
                }

                // The body is rendered again from HTML_TEXT and copied as a plain string, so any
                // earlier highlight is dropped. The offsets found above are applied to this new
                // text, so they line up only while it has the same characters as the text just
                // searched.
                textView.setText(StyleHtml.fromHtml(ArticleDetailActivity.this, HTML_TEXT));
                SpannableStringBuilder style = new SpannableStringBuilder(
                        textView.getText().toString());
                ForegroundColorSpan white = new ForegroundColorSpan(
                        Color.WHITE);
                ForegroundColorSpan black = new ForegroundColorSpan(getColor(R.color.font_black));
                BackgroundColorSpan blue = new BackgroundColorSpan(
                        getColor(R.color.tabbar_selected));

                // The whole text is drawn black first, then the chosen range gets white text on
                // the selection colour, which shows only the current selection.
                style.setSpan(black, 0,
                        textView.getText().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (textView.getText().length() >= end && start + 1 >= 0) {
                    style.setSpan(white, start + 1, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(blue, start + 1, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The per-character spans are added again because setText replaced the spanned
                // text; without them the next tap or long press would have no selection to read.
                for (int i = 0; i < style.length(); i++) {
                    style.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);    //去掉下划线
                        }
                    }, i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }


                textView.setText(style);
                // The trimmed text is what the flag button sends; a range made only of whitespace
                // or a newline trims to empty and hides the button.
                content = word.trim();
                if (content != "" && content != "\n" && !content.isEmpty() && content != null) {
                    binding.btnFlag.setVisibility(View.VISIBLE);
                    // The flag button is placed at the raw touch point, so it appears next to the
                    // chosen text.
                    binding.btnFlag.setX(touchX);
                    binding.btnFlag.setY(touchY);
                } else {
                    binding.btnFlag.setVisibility(View.INVISIBLE);
                }


                // Returning true consumes the long press, so the click listener does not also run
                // for the same press.
                return true;
            }
        });

        // A tap selects the sentence around the touch position
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // Same steps as the long press, but the range ends at a full-width exclamation
                // mark, question mark, full stop or newline instead of only at a newline.
                int start = textView
                        .getSelectionStart() - 1;
                int end = textView
                        .getSelectionEnd() + 1;

                String str = textView.getText().toString();
                // start stops on the previous terminator, so the sentence begins after it and
                // leaves the previous sentence's mark out.
                for (; start >= 0; start--) {
                    String ch = textView.getText().subSequence(start, start + 1).toString();
                    if (isOver(ch)) {
                        break;
                    }

                }

                // end stops just after the next terminator, so the sentence keeps its own closing
                // mark: for "AB。CD。" with 'C' touched, start stops at 2, end reaches 6, and the
                // word is "CD。".
                for (; end < str.length() && end > 0; end++) {
                    String ch = textView.getText().subSequence(end - 1, end).toString();
                    if (isOver(ch)) {
                        break;
                    }

                }
                String word = "";
                // The same bounds check as the long press: a touch on the final character or with
                // no selection leaves the word empty and hides the flag button.
                if (textView.getText().length() >= end && start + 1 >= 0) {
                    word = textView.getText().subSequence(start + 1, end)
                            .toString();
                }

                // Re-renders from HTML_TEXT and draws only the new sentence highlighted, replacing
                // any previous highlight.
                textView.setText(StyleHtml.fromHtml(ArticleDetailActivity.this, HTML_TEXT));
                SpannableStringBuilder style = new SpannableStringBuilder(
                        textView.getText().toString());
                ForegroundColorSpan white = new ForegroundColorSpan(
                        Color.WHITE);
                ForegroundColorSpan black = new ForegroundColorSpan(getColor(R.color.font_black));
                BackgroundColorSpan blue = new BackgroundColorSpan(
                        getColor(R.color.tabbar_selected));

                style.setSpan(black, 0,
                        textView.getText().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (textView.getText().length() >= end && start + 1 >= 0) {
                    style.setSpan(white, start + 1, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(blue, start + 1, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                for (int i = 0; i < style.length(); i++) {
                    style.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);    //去掉下划线
                        }
                    }, i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                textView.setText(style);
                // A tap replaces whatever the last long press stored, so the flag button always
                // sends the most recent selection.
                content = word.trim();

                if (content != "" && content != "\n" && !content.isEmpty() && content != null) {
                    binding.btnFlag.setVisibility(View.VISIBLE);
                    binding.btnFlag.setX(touchX);
                    binding.btnFlag.setY(touchY);
                } else {
                    binding.btnFlag.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * Re-renders the body from HTML_TEXT with black text and no highlight, and puts back the
     * per-character spans so tapping keeps working after a flag is sent.
     */
    private void clearAllFlag() {
        TextView textView = binding.articleBody;
        textView.setText(StyleHtml.fromHtml(ArticleDetailActivity.this, HTML_TEXT));
        SpannableStringBuilder style=new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan black = new ForegroundColorSpan(getColor(R.color.font_black));
        style.setSpan(black, 0,
                textView.getText().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < style.length(); i++) {
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);    //去掉下划线
                }
            }, i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        textView.setText(style);
    }

    /**
     * Sentence terminators for a tap: full-width exclamation mark, question mark and full stop,
     * plus newline. Each argument is a single character, so equals matches exactly one of them.
     */
    private boolean isOver(String str) {

        return str.equals("！") || str.equals("？") || str.equals("。") || str.equals("\n");
    }

    /**
     * Paragraph terminator for a long press: only a newline ends the range.
     */
    private boolean isOverP(String str) {

        if (str.equals("\n")) {
            return true;
        }
        return false;


    }


    /**
     * Does nothing until the detail has loaded, since the title, link and article id all come from
     * it.
     */
    private void showShareView() {
        if (viewModel.detail.getValue() == null) return;
        ShareParams shareParams = new ShareParams();
        // Share type 3 is passed as-is; the share sheet gets the title, the share link, the app
        // icon bitmap and the current favourite state.
        shareParams.setShareType(3);
        shareParams.setTitle(viewModel.detail.getValue().getTitle());
        shareParams.setUrl(viewModel.detail.getValue().getShare_link());
        // The cast assumes the ic_app mipmap loads as a BitmapDrawable; any other drawable type
        // would throw ClassCastException here.
        shareParams.setImageData(((BitmapDrawable) getDrawable(R.mipmap.ic_app)).getBitmap());
        new ShareWidget(this, selfViewModel)
                .setArticle(viewModel.detail.getValue().getId())
                .setIsFav(binding.viewShoucang.isSelected())
                .setShareParas(shareParams).showShareView();
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The more item opens the share sheet and the search item opens SearchActivity; other ids
        // fall through.
        switch (item.getItemId()) {
            case R.id.bar_more:
                showShareView();
                break;
            case R.id.bar_search:
                replaceActivity(SearchActivity.class);
                break;
        }

        // Returns false for every item, including the two it handles.
        return false;
    }

    /**
     * Called from onClick with a null event and also as an EventBus subscriber; the event is never
     * read, so both paths send the same favourite toggle.
     */
    @Intercept(UserPermission.LOGIN)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSouchangEvent(FavEvent event) {
        // The method name, a factory for AjcClosure1 and the event are passed to AopUtils; the
        // favourite request itself is sent from onSouchangEventBody, reached through the closure.
        AopUtils.intercept(this, "onSouchangEvent", AjcClosure1::new, event);
    }

    /**
     * Static bridge from the closure to the instance method; the JoinPoint is accepted but not
     * used.
     */
    static final void onSouchangEvent_aroundBody0(ArticleDetailActivity activity, FavEvent event, JoinPoint point) {
        activity.onSouchangEventBody(event);
    }

    /**
     * Wraps the call for AopUtils. run ignores its own argument and reads the array given to the
     * constructor, which must hold the activity, the event and the JoinPoint in that order, or the
     * casts fail.
     */
    static class AjcClosure1 extends AroundClosure {

        public AjcClosure1(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            ArticleDetailActivity.onSouchangEvent_aroundBody0((ArticleDetailActivity) state[0], (FavEvent) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * The detail is read before the request and the same object is updated in the callback.
     */
    private void onSouchangEventBody(FavEvent event) {
        ArticleDetail value = viewModel.detail.getValue();
        // Sends "0" to remove when viewShoucang is selected and "1" to add otherwise. On success
        // it flips is_fav and posts the detail, so the observer updates both favourite views
        // instead of this method setting them.
        viewModel.shouChang(binding.viewShoucang.isSelected() ? "0" : "1", new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    value.setIs_fav(!value.getIs_fav());
                    viewModel.detail.postValue(value);
                    ToastUtils.showLong(value.getIs_fav() ? "收藏成功" : "取消收藏");
                }
            }
        });
    }

    /**
     * Holds the activity and a detail object; on success it sets is_fav to the opposite of
     * viewShoucang's current selection, which is the state after the toggle, and posts it for the
     * observer.
     */
    static class FavSetCallBack extends DefaultCallBack<String> {
        final ArticleDetailActivity activity;
        final ArticleDetail detail;

        FavSetCallBack(ArticleDetailActivity activity, Context context, ArticleDetail detail) {
            super(context);
            this.activity = activity;
            this.detail = detail;
        }

        @Override
        public void onResponse(SimpleResponse<String, String> response) {
            super.onResponse(response);
            if (response.isSucceed()) {
                detail.setIs_fav(!activity.binding.viewShoucang.isSelected());
                activity.viewModel.detail.postValue(detail);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEyeEvent(EyeEvent event) {
        // The flag is written to the static in Consts, so the eye-care setting is shared beyond
        // this screen before the filter is turned on or off.
        Consts.EYE_CARE = event.isEyeCare();
        if (Consts.EYE_CARE) {
            openEye();
        } else {
            closeEye();
        }
    }


    /**
     * Reached from the btnDianz click; the actual request is in onLikeArticleBody, reached through
     * AjcClosure3.
     */
    @Intercept(UserPermission.LOGIN)
    public void onLikeArticle() {
        AopUtils.intercept(this, "onLikeArticle", AjcClosure3::new);
    }

    static final void onLikeArticle_aroundBody2(ArticleDetailActivity activity, JoinPoint point) {
        activity.onLikeArticleBody();
    }

    /**
     * Same pattern as AjcClosure1 without an event: the constructor array must hold the activity
     * and then the JoinPoint.
     */
    static class AjcClosure3 extends AroundClosure {

        public AjcClosure3(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            ArticleDetailActivity.onLikeArticle_aroundBody2((ArticleDetailActivity) state[0], (JoinPoint) state[1]);
            return null;
        }
    }

    private void onLikeArticleBody() {
        // Sends "0" to unlike when btnDianz is selected and "1" to like otherwise.
        viewModel.dianz(binding.btnDianz.isSelected() ? "0" : "1", new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    // The button is flipped first, so the lines below read the new state.
                    binding.btnDianz.setSelected(!binding.btnDianz.isSelected());
                    ArticleDetail value = viewModel.detail.getValue();
                    value.setIs_like(binding.btnDianz.isSelected());
                    // Uses the two counts fixed on first load: liked with 10 gives initLikeNum 10
                    // and initUnLikeNum 9, so unliking sets 9 and liking again sets 10. Posting
                    // the detail updates btnDianz2 through the observer.
                    value.setLike(value.getIs_like() ? initLikeNum : initUnLikeNum);
                    viewModel.detail.postValue(value);
                    ToastUtils.showLong(binding.btnDianz.isSelected() ? "点赞成功" : "取消点赞");
                }
            }
        });
    }

    /**
     * Same update as onLikeArticleBody but computed from btnDianz's selection before any flip: if
     * it is selected the new state is unliked and the count becomes initUnLikeNum, otherwise liked
     * with initLikeNum.
     */
    static class LikeSetCallBack extends DefaultCallBack<String> {
        final ArticleDetailActivity activity;

        LikeSetCallBack(ArticleDetailActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void onResponse(SimpleResponse<String, String> response) {
            super.onResponse(response);
            if (response.isSucceed()) {
                ArticleDetail value = activity.viewModel.detail.getValue();
                value.setIs_like(!activity.binding.btnDianz.isSelected());
                if (activity.binding.btnDianz.isSelected()) {
                    value.setLike(activity.initUnLikeNum);
                } else {
                    value.setLike(activity.initLikeNum);
                }
                activity.viewModel.detail.postValue(value);
            }
        }
    }

    @Intercept(UserPermission.LOGIN)
    public void onFoucs() {
        AopUtils.intercept(this, "onFoucs", AjcClosure5::new);
    }

    static final void onFoucs_aroundBody4(ArticleDetailActivity activity, JoinPoint point) {
        activity.onFoucsBody();
    }

    /**
     * Same closure pattern for onFoucs: the constructor array must hold the activity and then the
     * JoinPoint.
     */
    static class AjcClosure5 extends AroundClosure {

        public AjcClosure5(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            ArticleDetailActivity.onFoucs_aroundBody4((ArticleDetailActivity) state[0], (JoinPoint) state[1]);
            return null;
        }
    }

    private void onFoucsBody() {
        // The author uid is turned into a string; 0 unfollows when btnGz is selected and 1 follows
        // otherwise. This needs the detail to be loaded, which onClick checks before calling.
        userViewModel.fanSet(viewModel.detail.getValue().getUid() + "", binding.btnGz.isSelected() ? 0 : 1, new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    // The button and its text are updated here directly, and is_follow is written
                    // into the detail without posting, so the observer does not run for a follow
                    // change.
                    binding.btnGz.setSelected(!binding.btnGz.isSelected());
                    binding.btnGz.setText(binding.btnGz.isSelected() ? "取消关注" : "关注");
                    viewModel.detail.getValue().setIs_follow(binding.btnGz.isSelected());
                    ToastUtils.showLong(binding.btnGz.isSelected() ? "关注成功" : "取消关注");
                }
            }
        });
    }

    /**
     * Sets is_follow to the opposite of btnGz's current selection and posts the detail, so the
     * observer redraws the button from is_follow.
     */
    static class FollowSetCallBack extends DefaultCallBack<String> {
        final ArticleDetailActivity activity;

        FollowSetCallBack(ArticleDetailActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void onResponse(SimpleResponse<String, String> response) {
            super.onResponse(response);
            if (response.isSucceed()) {
                ArticleDetail value = activity.viewModel.detail.getValue();
                value.setIs_follow(!activity.binding.btnGz.isSelected());

                activity.viewModel.detail.postValue(value);
            }
        }
    }

    @Intercept(UserPermission.LOGIN)
    public void onCommentShow() {
        AopUtils.intercept(this, "onCommentShow", AjcClosure7::new);
    }

    static final void onCommentShow_aroundBody6(ArticleDetailActivity activity, JoinPoint point) {
        activity.onCommentShowBody();
    }

    /**
     * Same closure pattern: the constructor array must hold the activity and then the JoinPoint.
     */
    static class AjcClosure7 extends AroundClosure {

        public AjcClosure7(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            ArticleDetailActivity.onCommentShow_aroundBody6((ArticleDetailActivity) state[0], (JoinPoint) state[1]);
            return null;
        }
    }

    /**
     * The comment sheet shares this activity's view model and calls onRefresh with the new
     * comment, which adds it to the top of the list.
     */
    private void onCommentShowBody() {
        new CommentWidget(this, viewModel)
                .setOnRefreshListener(this)
                .showCommentView();
    }

    @Override
    public void onClick(View v) {
        // Every button handled here does nothing until the detail has loaded, even ones that do
        // not use it.
        if (viewModel.detail.getValue() == null) return;
        // The share parameters are built for every click but used only by the two direct-share
        // cases below.
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setTitle(viewModel.detail.getValue().getTitle());
        shareParams.setUrl(viewModel.detail.getValue().getShare_link());
        shareParams.setImageData(((BitmapDrawable) getDrawable(R.mipmap.ic_app)).getBitmap());
        switch (v.getId()) {
            case R.id.btn_fengxiang:
                showShareView();
                break;
            case R.id.btn_pinglun:
                onCommentShow();
                break;
            case R.id.btn_shoucang:
                // Both favourite buttons pass null, because the body ignores the event.
                onSouchangEvent(null);
                break;
            case R.id.btn_gz:
                onFoucs();
                break;
            case R.id.ly_btn_pl:
                // Collapses the app bar with animation and scrolls to the bottom of the page to
                // show the comments.
                binding.appBarLayout.setExpanded(false, true);
                binding.lyScrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.btn_dianz:
                onLikeArticle();
                break;
            case R.id.btn_shoucang2:
                onSouchangEvent(null);
                break;
            case R.id.btn_share_wx:
                new ShareWidget(this, selfViewModel)
                        .setArticle(viewModel.detail.getValue().getId())
                        .setShareParas(shareParams).share(R.id.share_wx);
                break;
            case R.id.btn_share_pyq:
                new ShareWidget(this, selfViewModel)
                        .setArticle(viewModel.detail.getValue().getId())
                        .setShareParas(shareParams).share(R.id.share_wx_pyq);
                break;
            case R.id.btn_copy:
                // 0 means copy and 1 means download; checkBody and CopyCheckCallBack branch on
                // these values.
                check(0);
                break;

            case R.id.btn_down:
                check(1);
        }
    }

    @Intercept(UserPermission.LOGIN)
    private void check(Integer type) {
        // Same AopUtils pattern; the type is passed along so the closure can hand it to checkBody.
        AopUtils.intercept(this, "check", AjcClosure9::new, type);
    }

    static final void check_aroundBody8(ArticleDetailActivity activity, Integer type, JoinPoint point) {
        activity.checkBody(type);
    }

    /**
     * The constructor array must hold the activity, the Integer type and the JoinPoint in that
     * order.
     */
    static class AjcClosure9 extends AroundClosure {

        public AjcClosure9(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            ArticleDetailActivity.check_aroundBody8((ArticleDetailActivity) state[0], (Integer) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * A successful check is needed before either copying or downloading. For a download, a body
     * containing "http" opens the email sheet; any other body is parsed as an integer for payTips,
     * and a body that is neither throws NumberFormatException. A copy ignores the body and copies
     * right away.
     */
    private void checkBody(Integer type) {
        viewModel.copyCheck(new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    if (type == 1) {
                        if(response.succeed().contains("http") ){
                            showEmail();
                        }else{
                            payTips(Integer.parseInt(response.succeed()));
                        }
                    } else {
                        copyContentToClipboard();
                        ToastUtils.showLong("已复制到粘贴板");
                    }
                }

            }
        });
    }

    /**
     * Treats the body as a number: 0 or 1 opens the payment prompt with that value, any other
     * number copies (type 0) or opens the email sheet (type 1). A non-numeric body throws
     * NumberFormatException.
     */
    static class CopyCheckCallBack extends DefaultCallBack<String> {
        final ArticleDetailActivity activity;
        final Integer type;

        CopyCheckCallBack(ArticleDetailActivity activity, Context context, Integer type) {
            super(context);
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onResponse(SimpleResponse<String, String> response) {
            super.onResponse(response);
            if (response.isSucceed()) {
                if (Integer.parseInt(response.succeed()) == 0 || Integer.parseInt(response.succeed()) == 1) {
                    activity.payTips(Integer.parseInt(response.succeed()));
                } else {
                    if (type == 0) {
                        ToastUtils.showShort("复制成功");
                        activity.copyContentToClipboard();
                    } else {
                        activity.showEmail();
                    }
                }
            }
        }
    }

    final void showEmail() {
        new EmailWidget(this, viewModel).showEmailView();
    }

    /**
     * Copies the detail's content_copy field, not the displayed body, as plain text; it needs the
     * detail to be loaded.
     */
    public void copyContentToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Name", viewModel.detail.getValue().getContent_copy()));
    }

    /**
     * The confirm button closes the dialog and then branches on earn: 0 shows a toast instead of
     * paying, and any other value calls justPay. Cancel only closes the dialog.
     */
    final void payTips(Integer earn) {
        new SweetAlertDialog(this)
                .setContentText("支付100作文豆可复制下载本篇作文，12小时有效，是否支付？")
                .setTitleText("提醒")
                .setCancelText("取消")
                .setConfirmText("支付")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        if (earn == 0) {
                            ToastUtils.showShort("余额不足");

                        } else {
                            justPay();
                        }
                    }
                })
                .show();
    }

    /**
     * Sends the payment request; success shows a toast and changes nothing else on this screen, so
     * the user copies or downloads again to use it.
     */
    private void justPay() {
        viewModel.copyPay(new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    ToastUtils.showShort("支付成功");
                }
            }
        });
    }


    private void initComment() {
        // The adapter shares the three view models; setFrom(1) is passed as-is to the adapter.
        commentAdapter = new CommentAdapter(viewModel, userViewModel, selfViewModel);
        commentAdapter.setFrom(1);
        // Scrolling to the end asks the view model for the next page; the result reaches the
        // adapter through the listComments observer below.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ArticleDetailActivity.this.viewModel.getCommentList();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.commentList.addItemDecoration(new SpacesItemDecoration(0, 10, 5, 10));
        binding.commentList.setAdapter(commentAdapter);
        binding.commentList.setLayoutManager(linearLayoutManager);
        viewModel.listComments.observe(this, new Observer<Page<Comment>>() {
            @Override
            public void onChanged(Page<Comment> page) {
                // Stops the refresh spinner for both pull-to-refresh and load-more results.
                binding.swipeRefresh.setRefreshing(false);
                // Pages are appended, which is why a refresh empties the adapter before asking
                // again.
                commentAdapter.addData(page.getData());
                commentAdapter.notifyDataSetChanged();
                // hasNext keeps load-more active; otherwise the adapter shows the end state and
                // stops asking for more.
                if (page.hasNext()) {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Comment comment = ((Comment) adapter.getData().get(position));
                Bundle bundle = new Bundle();
                // putSerializable requires Comment to be Serializable; the comment is passed under
                // the key "comment id".
                bundle.putSerializable("comment id", comment);
                startActivity(CommentDetailActivity.class, bundle);
            }
        });


    }


    /**
     * Like toggle from the LikeView: the previous state is read from the detail rather than from a
     * button, and the callback is built with a null context.
     */
    @Override
    public void onChange(LikeView view) {
        ArticleDetail value = viewModel.detail.getValue();
        boolean preLike = value.getIs_like();

        // Sends "0" to unlike when the detail is liked and "1" otherwise; on success it flips
        // is_like, sets the count to one of the two fixed values, and posts so both like controls
        // redraw.
        viewModel.dianz(preLike ? "0" : "1", new DefaultCallBack<String>(null) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    value.setIs_like(!preLike);
                    if (preLike) {
                        value.setLike(initUnLikeNum);
                    } else {
                        value.setLike(initLikeNum);
                    }
                    viewModel.detail.postValue(value);
                }
            }
        });
    }

    /**
     * Turns escaped entities back into characters and adds a style block coloured for night or day
     * mode. The replacements run in order, so "&amp;lt;" becomes "&lt;" and not "<".
     */
    private String translation(String content) {
        // The regex is greedy, so everything from the first "<style" to the last "style/>" is
        // removed.
        String sb = content.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
                .replace("&quot;", "\"")
                .replaceAll("<style.*style/>", "")
                .replace("&copy;", "©");
        // Text colour is #fff when Consts.NIGHT_MODE is set and #333 otherwise; the indent, margin
        // and line height are the same in both.
        String style = Consts.NIGHT_MODE ?
                "<style>p{text-indent: 2em;margin-bottom: 10px;line-height:30px;color:#fff}<style/>"
                : "<style>p{text-indent: 2em;margin-bottom: 10px;line-height:30px;color:#333}<style/>";
        // The full HTML is logged at error level before it is returned.
        XLogger.e(style + sb);
        return style + sb;
    }


    /**
     * Called by CommentWidget after a comment is posted; a Comment is put at the top of the list,
     * and the position and any other data type are ignored.
     */
    @Override
    public void onRefresh(Integer position, Object data) {
        if(data instanceof Comment){
            Comment comment = (Comment) data;
            commentAdapter.addData(0,comment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events are not sent to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
