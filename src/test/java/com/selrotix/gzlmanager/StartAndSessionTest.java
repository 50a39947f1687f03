/*
 * Robolectric tests that drive MainActivity, LoginActivity and SettingActivity against the local
 * backend server that Support starts once and reseeds before each test. Most tests begin with
 * startHome or openVip, which wait for replies that arrive asynchronously. A user is logged in
 * either through LoginActivity or directly with Support.login(), which stores the seeded user
 * without any screen. A pause() comes before most taps after a tab switch, because the app ignores
 * a tap that follows another within about half a second.
 */
package com.selrotix.gzlmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.selrotix.gzlmanager.fragment.HomePageFragment;
import com.selrotix.gzlmanager.fragment.StudyFragment;
import com.selrotix.gzlmanager.main.view.activity.LoginActivity;
import com.selrotix.gzlmanager.main.view.activity.MainActivity;
import com.selrotix.gzlmanager.main.view.activity.homepage.ArticleDesActivity;
import com.selrotix.gzlmanager.main.view.activity.my.SettingActivity;
import com.selrotix.gzlmanager.utils.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, the home page, logging in and out, and 我的.
 */
public class StartAndSessionTest extends Support {

    /**
     * Home rows arrive from the server asynchronously, so the test polls until the list has any
     * row; waitUntil fails after 1000 rounds.
     */
    private MainActivity startHome() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_home);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * The 我的 tab only shows its page for a logged-in user, so callers must log in first or the
     * wait times out. Waiting for the notice dot as well means the page has been bound and its
     * unread check has returned.
     */
    private MainActivity openVip() throws Exception {
        MainActivity main = startHome();
        click(main.findViewById(R.id.rb_vip));
        waitUntil(() -> main.findViewById(R.id.tv_my_name) != null && main.findViewById(R.id.img_red_notice).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * The server's homeInfoList returns up to 12 rows, but the home list starts with only 5.
     */
    @Test
    public void startShowsAdvancingBannerAndFirstFiveHomeItems() throws Exception {
        MainActivity main = startHome();
        RecyclerView list = main.findViewById(R.id.recycler_home);
        ViewPager banner = main.findViewById(R.id.lect_vp_banner);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("时事热点：生态文明建设成效", text(list.getChildAt(0), R.id.tv_item_home_title));
        // The banner only advances once its adapter is set, so the starting page is read after
        // that; any later, higher page proves that it moves by itself.
        waitUntil(() -> banner.getAdapter() != null);
        int page = banner.getCurrentItem();
        waitUntil(() -> banner.getCurrentItem() > page);

        // mHandler is private, so reflection reads it from the fragment in main_container. Closing
        // the screens must leave no message 0 queued, so the auto-advance stops with the screen.
        Field timer = HomePageFragment.class.getDeclaredField("mHandler");
        timer.setAccessible(true);
        Handler handler = (Handler) timer.get(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
        closeActivities();
        assertFalse(handler.hasMessages(0));
    }

    @Test
    public void scrollingHomeToTheBottomShowsFiveMoreAtATime() throws Exception {
        MainActivity main = startHome();
        RecyclerView list = main.findViewById(R.id.recycler_home);
        NestedScrollView scroll = main.findViewById(R.id.scroll_view);
        // Each scroll to the bottom adds up to five rows: 5 becomes 10, then 12, because the
        // server holds at most 12 rows. The third scroll finds nothing more and stays at 12.
        for (int expected : new int[]{10, 12, 12}) {
            idle();
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
            idle();
            assertEquals(expected, list.getAdapter().getItemCount());
        }
        // Neither the scrolls nor a drag on the full list may show a toast, for example one about
        // there being no more data.
        drag(list, 300, 100);
        assertNull(toast());
    }

    @Test
    public void tappingAHomeItemOrTheBannerOpensThatArticle() throws Exception {
        MainActivity main = startHome();
        RecyclerView list = main.findViewById(R.id.recycler_home);
        // Row index 1 is seeded with infoId 119, and home rows open with type "0".
        click(list.getChildAt(1).findViewById(R.id.main_layout));
        ArticleDesActivity article = next(ArticleDesActivity.class);
        assertEquals("119", article.getIntent().getStringExtra("infoId"));
        assertEquals("0", article.getIntent().getStringExtra("type"));

        ViewPager banner = main.findViewById(R.id.lect_vp_banner);
        // The banner may have advanced, so the test finds the page whose left edge equals the
        // pager's scrollX, the one on screen, and taps that page's image.
        waitUntil(() -> banner.getAdapter() != null && banner.findViewById(R.id.item_banner_img) != null);
        idle();
        String title = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                title = text(banner.getChildAt(i), R.id.tv_banner_text);
                click(banner.getChildAt(i).findViewById(R.id.item_banner_img));
            }
        }
        // The infoId for the tapped title comes from the server's own homeBanner reply rather than
        // a fixed value, because which page was shown depends on timing.
        String infoId = null;
        for (JsonElement entry : new JsonParser().parse(post("homeBanner", "{}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("bannerList")) {
            if (entry.getAsJsonObject().get("title").getAsString().equals(title)) {
                infoId = entry.getAsJsonObject().get("infoId").getAsString();
            }
        }
        // next() above has already taken the row's intent, so this is the one started by the
        // banner tap.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(infoId, opened.getStringExtra("infoId"));
    }

    @Test
    public void studyIconSelectsTheStudyTab() throws Exception {
        MainActivity main = startHome();
        click(main.findViewById(R.id.img_home_study));
        assertEquals(R.id.rb_study, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        Fragment study = null;
        // The tab is shown as a fragment of the same activity, so the test looks it up among the
        // attached fragments rather than among started activities.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudyFragment) {
                study = fragment;
            }
        }
        assertTrue(study != null && !study.isHidden());
    }

    @Test
    public void loginStoresTheUserAndBindsThePushId() throws Exception {
        MainActivity main = startHome();
        // When logged out, the 我的 tab is not selected; home stays checked and LoginActivity is
        // started instead.
        click(main.findViewById(R.id.rb_vip));
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        // Login replies arrive asynchronously, so the test waits for the screen to finish rather
        // than checking right after the tap.
        waitUntil(login::isFinishing);
        assertEquals("张伟", AppUtil.getUserInfo(app).getInfoPerson().getName());
        // The server records user 1's push client id only after the app sends it, so a match shows
        // the id was bound after login.
        assertEquals(PushManager.getInstance().getClientid(app), server.cidOf("1"));
    }

    @Test
    public void refusedLoginsTellTheUser() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Empty fields are refused before any request is made, so the toast is there right after
        // the click.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入用户名和密码", toast());
        ((EditText) login.findViewById(R.id.edt_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("wrong");
        click(login.findViewById(R.id.btn_login));
        // A wrong password is refused by the server, and its message reaches the toast only after
        // the reply.
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(AppUtil.getUserInfo(app));
    }

    @Test
    public void loggedInActionsAskForLoginFirst() throws Exception {
        MainActivity main = startHome();
        // tapWord taps the 通知 label that lies over the message icon, and the touch must reach the
        // icon. Without a stored user, this opens login.
        tapWord(main.findViewById(R.id.img_home_message), "通知");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondTapWithinHalfASecondIsIgnored() throws Exception {
        login();
        MainActivity main = openVip();
        // The tab tap inside openVip counts as a click, so the test waits it out first.
        pause();
        click(main.findViewById(R.id.layout_about_us));
        // Two taps in a row start one screen. After a pause, a third tap starts another.
        click(main.findViewById(R.id.layout_about_us));
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        pause();
        click(main.findViewById(R.id.layout_about_us));
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void myPageShowsTheUserAndUnreadDots() throws Exception {
        login();
        MainActivity main = openVip();
        assertEquals("张伟", text(main.getWindow().getDecorView(), R.id.tv_my_name));
        assertTrue(text(main.getWindow().getDecorView(), R.id.tv_my_phone).contains("13800000001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_red_talk).getVisibility());
        // Type "0" marks the announcements of user 1's branch as read on the server.
        post("updateMessageState", "{\"userId\":\"1\",\"type\":\"0\"}");
        // Leaving the tab and coming back makes the page check unread state again; the dot then
        // turns GONE.
        click(main.findViewById(R.id.rb_home));
        click(main.findViewById(R.id.rb_vip));
        waitUntil(() -> main.findViewById(R.id.img_red_notice).getVisibility() == View.GONE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenPhotoIsUploadedShownAndStoredWithTheUser() throws Exception {
        login();
        MainActivity main = openVip();
        pause();
        click(main.findViewById(R.id.user_img));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // 233 is the request code the app uses when it opens the photo picker.
        assertEquals(233, picker.requestCode);
        File photo = new File(app.getCacheDir(), "photo.png");
        // An 8×8 PNG of solid green, so any pixel drawn from it can be told apart from a
        // placeholder.
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker's reply is faked by returning the file path under PhotoPicker's
        // selected-photos key to the waiting request.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        waitUntil(() -> "上传成功".equals(toast()));
        // The server stores uploads under img/upload/, so the stored photo URL must now point
        // there.
        assertTrue(AppUtil.getUserInfo(app).getInfoPerson().getPhoto().contains("/img/upload/"));
        View shown = main.findViewById(R.id.user_img);
        Bitmap drawn = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        // The avatar is loaded from the server asynchronously, so the view is redrawn each round
        // until its centre pixel is green.
        waitUntil(() -> {
            shown.draw(new Canvas(drawn));
            return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2) == Color.GREEN;
        });
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        login();
        MainActivity main = openVip();
        pause();
        click(main.findViewById(R.id.layout_setting));
        // Robolectric records a started activity but does not launch it, so the settings screen is
        // built below from the recorded intent.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        // 4096 zero bytes in the cache folder keep the shown size away from "0K" before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached"))) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = start(SettingActivity.class, forResult.intent);
        assertFalse("0K".equals(text(setting.getWindow().getDecorView(), R.id.caches_size)));
        pause();
        click(setting.findViewById(R.id.clear_cache));
        assertEquals("0K", text(setting.getWindow().getDecorView(), R.id.caches_size));

        pause();
        click(setting.findViewById(R.id.exit));
        // Logging out needs the 确定 button of a confirmation dialog, found by its text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNull(AppUtil.getUserInfo(app));
        // 202 is the result code the settings screen returns on logout. Passing it back to main
        // makes main switch to the home tab.
        assertEquals(202, shadowOf(setting).getResultCode());
        shadowOf(main).receiveResult(forResult.intent, 202, shadowOf(setting).getResultIntent());
        idle();
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        // With the user cleared, 我的 opens login again.
        click(main.findViewById(R.id.rb_vip));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
