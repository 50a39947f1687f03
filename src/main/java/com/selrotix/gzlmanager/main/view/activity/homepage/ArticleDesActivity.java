/*
 * Shows one article in a WebView, optionally with a video player, a comment list with an input box
 * and a collect toggle, chosen by the "type", "infoId" and "link" intent extras. initView sets up
 * the views. A non-empty link loads that page directly; otherwise articleDetail fetches the
 * article, fills in the comments and collect state, and, when the reply has a video source, sets
 * up the player through initPlayView and then setVideo. The player's progress callback keeps
 * playingTime in seconds, and both the back image and the system back key use it to decide whether
 * to save the position with userVideo before closing. The lifecycle methods forward pause, resume,
 * rotation and release to whichever player is current.
 */
package com.selrotix.gzlmanager.main.view.activity.homepage;

import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.adapter.CommentRvAdapter;
import com.selrotix.gzlmanager.bean.ArticleDetailBean;
import com.selrotix.gzlmanager.bean.SaveUserCommentBean;
import com.selrotix.gzlmanager.bean.UserCollectBean;
import com.selrotix.gzlmanager.bean.UserVideoBean;
import com.selrotix.gzlmanager.http.HttpManager;
import com.selrotix.gzlmanager.utils.AppUtil;
import com.selrotix.gzlmanager.video.LandLayoutVideo;
import com.selrotix.gzlmanager.video.SampleListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleDesActivity extends HttpActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.web_des)
    WebView webDes;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.layout_det)
    RelativeLayout layoutDet;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    private CommentRvAdapter commentRvAdapter;
    /**
     * Intent extra; "1" is the only value that shows the comment list, input bar and counter, and
     * it is sent as belongClass to the detail, comment and collect requests.
     */
    private String type;
    private String infoId;
    /**
     * Replaced by the server's list in articleDetail and appended to by saveUserComment; the
     * adapter is handed this same list each time.
     */
    private List<ArticleDetailBean.CommentListBean> commentListBeans = new ArrayList<>();
    /**
     * Intent extra; a non-empty value skips the detail request and loads this address in the
     * WebView instead.
     */
    private String link;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    private OrientationUtils orientationUtils;
    /**
     * Set once the player reports onPrepared; it gates rotation forwarding and the release in
     * onDestroy.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so configuration changes are not forwarded to a paused
     * player.
     */
    private boolean isPause;
    /**
     * Whole seconds of the latest reported position, e.g. 65400 ms becomes 65; zero means nothing
     * is saved and back closes at once.
     */
    private int playingTime = 0;
    /**
     * Starts from the server's count and grows by one for each comment saved here.
     */
    private int commentCount;

    @Override
    protected void initView() {

        type = getIntent().getStringExtra("type");
        infoId = getIntent().getStringExtra("infoId");
        link = getIntent().getStringExtra("link");
        initWebView();

        // Only type "1" articles take comments; the link check below may still hide the bar again.
        if (type.equals("1")) {
            recyclerComment.setVisibility(View.VISIBLE);
            layoutDet.setVisibility(View.VISIBLE);
            layoutComment.setVisibility(View.VISIBLE);
        } else {
            recyclerComment.setVisibility(View.GONE);
            layoutDet.setVisibility(View.GONE);
            layoutComment.setVisibility(View.GONE);
        }

        commentRvAdapter = new CommentRvAdapter();
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerComment.setAdapter(commentRvAdapter);
        recyclerComment.setNestedScrollingEnabled(false);

        edtComment.setOnEditorActionListener(this);

        // Caps a comment at 20 characters.
        edtComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        layoutVideo.setVisibility(View.GONE);

        AppUtil.setProhibitEmoji(edtComment);

        // This runs after the type check, so for a direct link the comment bar is hidden even when
        // type is "1", while the recycler keeps the visibility set above. No detail request is
        // made, so no video is set up and playingTime stays zero.
        if (!link.equals("")) {

            layoutDet.setVisibility(View.GONE);
            imgCollect.setVisibility(View.GONE);
            layoutComment.setVisibility(View.GONE);

            layoutVideo.setVisibility(View.GONE);

            webDes.loadUrl(link);

        } else {
            imgCollect.setVisibility(View.VISIBLE);

            // The detail reply decides comment visibility, the collect icon and whether a video is
            // shown.
            articleDetail(AppUtil.getUserId(this), infoId, type);
        }
    }

    private void initWebView() {
        // JavaScript has to stay on, because userVideo calls the page's pause() through a
        // javascript: URL before closing. The wide viewport with overview mode scales a page to
        // the screen width.
        WebSettings webSettings = webDes.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置WebView布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //屏幕自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);

    }

    /**
     * Must run before setVideo: the callbacks and the fullscreen button use orientationUtils, and
     * the fullscreen click calls it without a null check. Rotation starts disabled and onPrepared
     * turns it on.
     */
    private void initPlayView() {
        resolveNormalVideoUI();
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
    }

    private void resolveNormalVideoUI() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    private void setVideo(String videoUrl, String videoImg) {
        // Thumbnail for the video cover, filled by Glide once the image has loaded.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(videoImg)
                .into(imageView);

        // Automatic rotation is off here, so turning the screen is left to orientationUtils once
        // the video is prepared.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setSeekOnStart(10)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marks the video as played, so rotation is forwarded and onDestroy
                        // releases the player.
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Puts the screen back in portrait when leaving fullscreen.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the controls are locked, orientation handling is switched off so turning
                // the device does not rotate the video.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Integer division truncates: 999 ms gives 0 and 1500 ms gives 1.
                playingTime = currentPosition / 1000;
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(detailPlayer);

        // Rotates first and then opens the fullscreen window, hiding both the action bar and the
        // status bar.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(ArticleDesActivity.this, true, true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_des;
    }

    @OnClick({R.id.img_back, R.id.img_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // With progress recorded and AppUtil.isLoggedIn true, the activity does not finish
                // here. It finishes only when userVideo gets result "0", so a failed request
                // leaves the screen open.
                if (playingTime != 0) {

                    if (AppUtil.isLoggedIn(this)) {

                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }

                        // Portrait is restored first; if backFromWindowFull returns true, this
                        // press only left the fullscreen window, so nothing is saved and another
                        // press is needed to save and close.
                        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                            return;
                        }

                        // The seconds are sent as a decimal string, e.g. 65 becomes "65".
                        userVideo(AppUtil.getUserId(this), playingTime + "");

                    } else {
                        finish();
                    }

                } else {
                    finish();
                }

                break;
            case R.id.img_collect:
                // A true from AppUtil.isFastDoubleClick(1000) drops the tap, so quick repeated
                // taps do not send extra toggles.
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }

                // checkLogin gates the request; the server toggles the collect state and
                // userCollect updates the icon from its reply.
                if (AppUtil.checkLogin(this)) {
                    userCollect(AppUtil.getUserId(this), infoId, type);
                }
                break;
        }
    }

    //加载文章详情
    public void articleDetail(String userId, String infoId, String belongClass) {
        // Fetches the article, its comments and the collect flag for this user; belongClass is the
        // activity's type.
        HttpManager.getInstance().articleDetail(userId, infoId, belongClass)
                .compose(this.<ArticleDetailBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ArticleDetailBean>() {
                    @Override
                    public void onNext(ArticleDetailBean articleDetailBean) {
                        loadingFinished();

                        // The server's list becomes the shared list that saveUserComment later
                        // appends to.
                        commentListBeans = articleDetailBean.getCommentList();

                        if (belongClass.equals("1")) {
                            layoutComment.setVisibility(View.VISIBLE);
                            tvCommentNum.setText(articleDetailBean.getCommentCount() + "");
                            // Kept so that a newly saved comment can raise the counter without
                            // reloading the article.
                            commentCount = articleDetailBean.getCommentCount();
                            commentRvAdapter.setCommentListBeans(commentListBeans);
                        }else {
                            layoutComment.setVisibility(View.GONE);
                        }

                        if (articleDetailBean.getIsCollect().equals("true")) {
                            imgCollect.setImageResource(R.mipmap.button_collect_on3x);
                        } else {
                            imgCollect.setImageResource(R.mipmap.button_collect_off3x);
                        }

                        // A video appears only when the reply has a non-empty source, and the
                        // player is prepared before its options are applied.
                        if (!articleDetailBean.getVideoSrc().equals("")) {
                            initPlayView();
                            setVideo(articleDetailBean.getVideoSrc(), articleDetailBean.getVideoImg());
                            layoutVideo.setVisibility(View.VISIBLE);
                        } else {
                            layoutVideo.setVisibility(View.GONE);
                        }

                        // Every "%@" in htmlTemplate is replaced by the article body, which is
                        // inserted as it is.
                        String html = htmlTemplate.replace("%@", articleDetailBean.getArticleDetail());

                        // With a null base URL the page loads as about:blank, so relative links in
                        // the body have no site to resolve against.
                        webDes.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                }, this));
    }

    //保存用户评论
    public void saveUserComment(String userId, String infoId, String belongClass, final String comment) {
        // Posts the comment; on success the comment is shown locally instead of reloading the
        // article.
        HttpManager.getInstance().saveUserComment(userId, infoId, belongClass, comment)
                .compose(this.<SaveUserCommentBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SaveUserCommentBean>() {
                    @Override
                    public void onNext(SaveUserCommentBean saveUserCommentBean) {
                        loadingFinished();
                        // Any result other than "0" leaves the text in the input and the list
                        // unchanged.
                        if (saveUserCommentBean.getResult().equals("0")) {
                            // The new entry is built from the typed text and the stored user
                            // profile, with a fixed label in place of a date.
                            ArticleDetailBean.CommentListBean commentListBean = new ArticleDetailBean.CommentListBean();
                            commentListBean.setStatus("0");
                            commentListBean.setApply("");
                            commentListBean.setComment(comment);
                            commentListBean.setLateDate("现在");
                            commentListBean.setName(AppUtil.getUserInfo(ArticleDesActivity.this).getInfoPerson().getName());
                            commentListBean.setPhoto(AppUtil.getUserInfo(ArticleDesActivity.this).getInfoPerson().getPhoto());
                            commentListBean.setUserId(AppUtil.getUserId(ArticleDesActivity.this));

                            edtComment.getText().clear();

                            commentListBeans.add(commentListBean);
                            commentRvAdapter.setCommentListBeans(commentListBeans);

                            // E.g. a count of 5 becomes 6 and is shown at once.
                            commentCount = commentCount + 1;

                            tvCommentNum.setText(commentCount + "");

                        }
                    }
                }, this));
    }

    //用户收藏
    public void userCollect(String userId, String infoId, String type) {
        // The server toggles the state, and its reply message tells which way it went.
        HttpManager.getInstance().userCollect(userId, infoId, type)
                .compose(this.<UserCollectBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserCollectBean>() {
                    @Override
                    public void onNext(UserCollectBean userCollectBean) {
                        loadingFinished();

                        // Only this exact message counts as collected; any other message is shown
                        // as uncollected.
                        if (userCollectBean.getCollectMsg().equals("收藏成功")) {
                            ToastUtils.showToast(ArticleDesActivity.this, "收藏成功");
                            imgCollect.setImageResource(R.mipmap.button_collect_on3x);
                        } else {
                            ToastUtils.showToast(ArticleDesActivity.this, "取消收藏成功");
                            imgCollect.setImageResource(R.mipmap.button_collect_off3x);
                        }
                    }
                }, this));
    }

    //视频播放位置保存
    public void userVideo(String userId, String playingTime) {
        // Saves the playback position; only a result of "0" pauses the page's script player and
        // closes the screen.
        HttpManager.getInstance().userVideo(userId, playingTime)
                .compose(this.<UserVideoBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserVideoBean>() {
                    @Override
                    public void onNext(UserVideoBean userVideoBean) {
                        loadingFinished();
                        if (userVideoBean.getResult().equals("0")) {
                            webDes.loadUrl("javascript:pause()");
                            finish();
                        }
                    }
                }, this));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's send action posts, and nothing is sent for empty text or a user who
        // is not logged in.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (AppUtil.checkLogin(this)) {
                if (v.getText().toString().length() > 0) {
                    saveUserComment(AppUtil.getUserId(this), infoId, type, v.getText().toString());
                }
            }
        }
        // Returning true in every case marks the editor action as handled.
        return true;
    }

    /**
     * Follows the same rules as the back image in onViewClicked, including a first press that only
     * leaves fullscreen.
     */
    @Override
    public void onBackPressed() {
        if (playingTime != 0) {
            if (AppUtil.isLoggedIn(this)) {
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }

                if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                    return;
                }

                userVideo(AppUtil.getUserId(this), playingTime + "");
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * In fullscreen the library plays in a separate window player, so pause, resume and release
     * must target that player and not the embedded view.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skipped before onPrepared and while the activity is paused.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    @Override
    protected void onPause() {
        // Runs even when no video was set up; the embedded player is then the target.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a player that reached onPrepared is released, while the orientation listener is
        // released whenever it exists.
        if (isPlay) {
            getCurPlay().release();
        }

        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Wrapper for the article body; "%@" marks where articleDetail inserts it.
     */
    public String htmlTemplate = "<html> \n" +
            "<head> </head>" + "<body>" +
            "%@</body> \n" + "</html>";

}
