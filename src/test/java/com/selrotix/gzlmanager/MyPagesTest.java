/*
 * Exercises the screens reached from the 我的 section of MainActivity. Most tests go through
 * openFromMy, which logs in, keeps the returned LoginBean in user for comparing shown fields,
 * opens the rb_vip tab and taps one entry. The loaded helper then waits for a list to hold an
 * exact row count. Assertions check both what a screen shows and what the server holds afterwards,
 * through post queries and server accessors. Several tests call recreate to show that an open
 * dialog fragment survives the activity being rebuilt.
 */
package com.selrotix.gzlmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selrotix.gzlmanager.bean.LoginBean;
import com.selrotix.gzlmanager.main.view.activity.MainActivity;
import com.selrotix.gzlmanager.main.view.activity.homepage.ArticleDesActivity;
import com.selrotix.gzlmanager.main.view.activity.my.AboutUsActivity;
import com.selrotix.gzlmanager.main.view.activity.my.AddLeaveTalkActivity;
import com.selrotix.gzlmanager.main.view.activity.my.CollectActivity;
import com.selrotix.gzlmanager.main.view.activity.my.ContactServiceActivity;
import com.selrotix.gzlmanager.main.view.activity.my.LeaveDesActivity;
import com.selrotix.gzlmanager.main.view.activity.my.LeaveTalkActivity;
import com.selrotix.gzlmanager.main.view.activity.my.MyLandActivity;
import com.selrotix.gzlmanager.main.view.activity.my.MySectionActivity;
import com.selrotix.gzlmanager.main.view.activity.my.NoticeActivity;
import com.selrotix.gzlmanager.main.view.activity.my.NoticeDesActivity;
import com.selrotix.gzlmanager.main.view.activity.my.PaymentRecordActivity;
import com.selrotix.gzlmanager.main.view.activity.my.PaymentRecordDesActivity;
import com.selrotix.gzlmanager.main.view.activity.my.UserMessageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens behind 我的, opened from VipFragment by the logged-in user.
 */
public class MyPagesTest extends Support {
    /**
     * This is set by openFromMy and stays null in tests that call login themselves.
     */
    private LoginBean user;

    /** Logs in, selects 我的 and taps the entry with that id; returns the screen it opens. */
    private <T extends Activity> T openFromMy(int entry, Class<T> type) throws Exception {
        user = login();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_vip));
        // The 我的 fragment's views appear after the tab switch, so the entry may not exist yet when
        // the tap returns.
        waitUntil(() -> main.findViewById(entry) != null);
        pause();
        click(main.findViewById(entry));
        return next(type);
    }

    /**
     * This waits for exactly rows items, so a page that loads too many never satisfies it. It then
     * idles so the new rows are laid out before tests read getChildAt.
     */
    private RecyclerView loaded(Activity screen, int listId, int rows) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        idle();
        return list;
    }

    @Test
    public void personalInformationShowsEveryFieldAndReportsAnError() throws Exception {
        UserMessageActivity screen = openFromMy(R.id.layout_person_information, UserMessageActivity.class);
        LoginBean.InfoPersonBean p = user.getInfoPerson();
        // ids and values are parallel arrays of 24 entries each, where ids[i] must show values[i].
        // Adding a field means adding to both at the same position.
        int[] ids = {R.id.tv_information_name, R.id.tv_information_card, R.id.tv_information_minzu, R.id.tv_information_sex,
                R.id.tv_information_join_time, R.id.tv_information_suozaizhibu, R.id.tv_information_zhiwu, R.id.tv_information_born_time,
                R.id.tv_information_mobile_phone, R.id.tv_information_phone, R.id.tv_information_shifoushilian, R.id.tv_information_shifouliudong,
                R.id.tv_information_body_heath, R.id.tv_information_xueli, R.id.tv_information_yuandanwei, R.id.tv_information_dangjizhuangtai,
                R.id.tv_information_yuandanweizhiwu, R.id.tv_information_shiqulianxiriqi, R.id.tv_information_waichuliuxiang, R.id.tv_information_son_name,
                R.id.tv_information_son_phone, R.id.tv_information_jiating, R.id.tv_information_renyuanliebie, R.id.tv_information_zhengshiriqi};
        String[] values = {p.getName(), p.getIdCard(), p.getNation(), p.getSex(), p.getJoinPartyDate(), p.getDeptName(), p.getInPartyJob(),
                p.getBirthday(), p.getPhone(), p.getLandline(), p.getIsLost(), p.getIsFlow(), p.getHealth(), p.getEducation(), p.getOldUnit(),
                p.getPartyStatus(), p.getOldUnitJob(), p.getLostDate(), p.getOutFlow(), p.getChildrenName(), p.getChildrenPhone(), p.getAddress(),
                p.getPersonType(), p.getTurnRoundDate()};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(screen.getWindow().getDecorView(), ids[i]));
        }

        // An error report with empty input is refused with a toast, and the dialog stays open.
        click(screen.findViewById(R.id.layout_have_false));
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog_fragment");
        click(dialog.getView().findViewById(R.id.tv_dialog_commit));
        assertEquals("请输入错误内容", toast());
        assertTrue(dialog.getDialog().isShowing());
        // recreate returns the rebuilt activity. The dialog is found again by its tag, proving it
        // was restored rather than lost.
        screen = recreate(screen);
        dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog_fragment");
        ((EditText) dialog.getView().findViewById(R.id.edt_dialog_input)).setText("学历应为博士研究生");
        click(dialog.getView().findViewById(R.id.tv_dialog_commit));
        waitUntil(() -> "提交成功".equals(toast()));
        // The submitted text is stored as user 1's first error report.
        assertEquals("学历应为博士研究生", server.errorReportsOf("1").get(0));
    }

    @Test
    public void branchMembersShowTenAtATimeAndDialAfterPermission() throws Exception {
        MySectionActivity screen = openFromMy(R.id.layout_my_zhibu, MySectionActivity.class);
        // The first page holds 10 rows, and one scroll adds the remaining 4 for 14. A second
        // scroll adds nothing, so paging stops at the end.
        RecyclerView list = loaded(screen, R.id.recycler_section, 10);
        scrollToEnd(list);
        assertEquals(14, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(14, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        idle();
        // The first tap only asks for CALL_PHONE. Once that is granted, the second tap starts
        // ACTION_CALL with the row's own number.
        tapWord(list.getChildAt(0).findViewById(R.id.img_item_phone), "拨打");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(list.getChildAt(0).findViewById(R.id.img_item_phone));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + text(list.getChildAt(0), R.id.tv_phone), call.getDataString());
    }

    @Test
    public void noticesAreListedRefreshedMarkedReadAndOpened() throws Exception {
        NoticeActivity screen = openFromMy(R.id.layout_notice, NoticeActivity.class);
        RecyclerView list = loaded(screen, R.id.recycler_notice, 6);
        ViewGroup refresh = screen.findViewById(R.id.refresh);
        String state = "{\"userId\":\"1\",\"deptId\":\"10\"}";
        // Loading the list marks notices read on the server, turning announcementsState to 0.
        waitUntil(() -> post("checkMessageState", state).contains("\"announcementsState\":\"0\""));
        // Each entry is {row to show, drag start y, drag end y}. From the top, dragging 100 to 400
        // pulls to refresh. From row 5, dragging 400 to 100 pulls up to load more. Both must rerun
        // the load and end with the same 6 rows.
        for (int[] pull : new int[][]{{0, 100, 400}, {5, 400, 100}}) {
            server.reset(); // unread again: only a list load that really ran marks them read
            assertTrue(post("checkMessageState", state).contains("\"announcementsState\":\"1\""));
            list.scrollToPosition(pull[0]);
            idle();
            drag(refresh, pull[1], pull[2]);
            // Both indicator children of the refresh layout must be GONE again before the pull
            // counts as finished.
            waitUntil(() -> refresh.getChildAt(1).getVisibility() == View.GONE && refresh.getChildAt(2).getVisibility() == View.GONE);
            waitUntil(() -> post("checkMessageState", state).contains("\"announcementsState\":\"0\""));
            assertEquals(6, list.getAdapter().getItemCount());
        }
        String title = text(list.getChildAt(1), R.id.item_notice_title);
        click(list.getChildAt(1).findViewById(R.id.layout_main));
        // The detail screen must show the same title as the tapped row.
        assertEquals(title, text(next(NoticeDesActivity.class).getWindow().getDecorView(), R.id.item_notice_title));
    }

    @Test
    public void paymentRecordsPageByYearAndOpenTheirDetail() throws Exception {
        PaymentRecordActivity screen = openFromMy(R.id.layout_money, PaymentRecordActivity.class);
        RecyclerView list = loaded(screen, R.id.recycler_payment, 10);
        click(screen.findViewById(R.id.layout_title_year));
        // The year picker is the most recent dialog, and its NumberPicker and submit control are
        // found by their tags.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("year")).setValue(2019);
        click(picker.findViewWithTag("submit"));
        // Choosing 2019 reloads the list with that year's 6 rows and shows the year in the title.
        loaded(screen, R.id.recycler_payment, 6);
        assertEquals("2019", text(screen.getWindow().getDecorView(), R.id.tv_year));

        // list is still the same RecyclerView, now holding 2019 rows, so the opened record's time
        // begins with "2019.".
        click(list.getChildAt(0));
        PaymentRecordDesActivity detail = next(PaymentRecordDesActivity.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_record_des_name).equals("张伟"));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_record_des_money_time).startsWith("2019."));
    }

    @Test
    public void refreshStartsAtOffsetZeroAndLoadMoreAtTheRowsHeld() throws Exception {
        login();
        PaymentRecordActivity screen = start(PaymentRecordActivity.class);
        RecyclerView list = loaded(screen, R.id.recycler_payment, 10);
        View refresh = screen.findViewById(R.id.refresh);
        // From row 9, dragging up loads more: 10 rows are held, and the next page adds 2 for 12.
        // From the top, dragging down refreshes from offset zero and replaces everything with the
        // first 10 instead of adding.
        list.scrollToPosition(9);
        idle();
        drag(refresh, 400, 100);
        loaded(screen, R.id.recycler_payment, 12);
        list.scrollToPosition(0);
        idle();
        drag(refresh, 100, 400);
        loaded(screen, R.id.recycler_payment, 10);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a long message wraps as on a phone
    public void customerServiceShowsTheConversationInOrderAndSends() throws Exception {
        ContactServiceActivity screen = openFromMy(R.id.layout_phone, ContactServiceActivity.class);
        RecyclerView list = loaded(screen, R.id.recycler_record, 4);
        for (int i = 0; i < 4; i++) {
            // Even rows show layout_right, the side where sent messages appear, and odd rows hide
            // it. Each item time sorts after the one before, so the oldest message is at the top.
            assertEquals(i % 2 == 0 ? View.VISIBLE : View.GONE, list.getChildAt(i).findViewById(R.id.layout_right).getVisibility());
            assertTrue(i == 0 || text(list.getChildAt(i - 1), R.id.item_time).compareTo(text(list.getChildAt(i), R.id.item_time)) < 0);
        }
        // Opening the conversation sets consultationState to 0 on the server.
        waitUntil(() -> post("checkMessageState", "{\"userId\":\"1\",\"deptId\":\"10\"}").contains("\"consultationState\":\"0\""));

        EditText input = screen.findViewById(R.id.edt_record_input);
        String message = "请问本周五下午的党纪学习安排在几楼哪个会议室举行？";
        input.setText(message);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        loaded(screen, R.id.recycler_record, 5);
        ViewGroup row = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.layout_right);
        View bubble = row.findViewById(R.id.tv_right);
        assertEquals(message, ((TextView) bubble).getText().toString());
        // The sent message becomes the last of 5 rows. Its bubble must lie between the row's left
        // padding and img_item_right, so a long message wraps instead of overflowing.
        assertTrue(bubble.getLeft() >= row.getPaddingLeft() && bubble.getRight() <= row.findViewById(R.id.img_item_right).getLeft());
        // The server's consultation list for user 1 (total 0, count 20) must contain the sent
        // text.
        assertTrue(post("userListConsultation", "{\"userId\":\"1\",\"total\":\"0\",\"count\":\"20\"}").contains(message));

        tapWord(screen.findViewById(R.id.title_phone), "拨打");
        // The dial dialog survives recreation and shows the branch phone from the login data. With
        // CALL_PHONE granted, commit dials that number.
        screen = recreate(screen);
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog_fragment");
        assertEquals(user.getInfoPerson().getDeptPhone(), text(dialog.getView(), R.id.tv_dialog));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(dialog.getView().findViewById(R.id.tv_dialog_commit));
        assertEquals("tel:" + user.getInfoPerson().getDeptPhone(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void leaveMessagesShowTheirStateOpenAndGrowByANewOne() throws Exception {
        LeaveTalkActivity screen = openFromMy(R.id.img_my_message, LeaveTalkActivity.class);
        RecyclerView list = loaded(screen, R.id.recycler_leave_talk, 4);
        // The first two messages are pending, shown in #888888, and the last two are answered,
        // shown in #2c25bd. The detail screen keeps the answered colour.
        String[] states = {"待反馈", "待反馈", "已反馈", "已反馈"};
        for (int i = 0; i < 4; i++) {
            TextView state = list.getChildAt(i).findViewById(R.id.tv_style);
            assertEquals(states[i], state.getText().toString());
            assertEquals(Color.parseColor(i < 2 ? "#888888" : "#2c25bd"), state.getCurrentTextColor());
        }
        click(list.getChildAt(2));
        LeaveDesActivity detail = next(LeaveDesActivity.class);
        assertEquals(text(list.getChildAt(2), R.id.item_body), text(detail.getWindow().getDecorView(), R.id.item_body));
        assertEquals(Color.parseColor("#2c25bd"), detail.<TextView>findViewById(R.id.tv_style).getCurrentTextColor());

        click(screen.findViewById(R.id.tv_leave_talk));
        AddLeaveTalkActivity add = next(AddLeaveTalkActivity.class);
        click(add.findViewById(R.id.tv_commit));
        // Committing an empty message is refused with a toast.
        assertEquals("请输入留言内容", toast());
        ((EditText) add.findViewById(R.id.edt_message)).setText("希望增加线上党课");
        click(add.findViewById(R.id.tv_commit));
        waitUntil(add::isFinishing);
        // After the add screen finishes, returning reloads the list to 5 rows with the new message
        // in row 0.
        returnTo(screen);
        loaded(screen, R.id.recycler_leave_talk, 5);
        assertEquals("希望增加线上党课", text(list.getChildAt(0), R.id.item_body));
    }

    @Test
    public void myCollectionsHaveThreePagedTabs() throws Exception {
        // Eleven class-0 articles (101 to 111) and one class-2 video are collected first. Tab 0
        // pages 10 and then 1 for 11, and tab 2 shows the single video.
        for (int id = 101; id <= 111; id++) {
            post("userCollect", "{\"userId\":\"1\",\"infoId\":\"" + id + "\",\"belongClass\":\"0\"}");
        }
        post("userCollect", "{\"userId\":\"1\",\"infoId\":\"301\",\"belongClass\":\"2\"}");
        CollectActivity screen = openFromMy(R.id.img_my_collect, CollectActivity.class);
        LinearLayout tabs = screen.findViewById(R.id.main_layout);
        waitUntil(() -> tabs.getChildCount() == 2);
        assertEquals(3, ((TabLayout) tabs.getChildAt(0)).getTabCount());
        ViewPager pager = (ViewPager) tabs.getChildAt(1);
        RecyclerView life = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_collect);
        waitUntil(() -> life.getAdapter().getItemCount() == 10);
        scrollToEnd(life);
        waitUntil(() -> life.getAdapter().getItemCount() == 11);
        pager.setCurrentItem(2);
        idle();
        RecyclerView video = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.recycler_collect);
        waitUntil(() -> video.getAdapter().getItemCount() == 1);
    }

    @Test
    public void footprintsListTheOpenedArticlesPageByPage() throws Exception {
        login();
        // Nineteen class-0 articles and article 201 are opened through the server, then article
        // 203 through the detail screen. The wait on myStep proves that opening a detail records a
        // footprint. That makes 21 in all, paged as 10, then 20, then 21.
        for (int id = 101; id <= 119; id++) {
            post("articleDetail", "{\"userId\":\"1\",\"infoId\":\"" + id + "\",\"belongClass\":\"0\"}");
        }
        post("articleDetail", "{\"userId\":\"1\",\"infoId\":\"201\",\"belongClass\":\"1\"}");
        start(ArticleDesActivity.class, new Intent(app, ArticleDesActivity.class)
                .putExtra("type", "1").putExtra("infoId", "203").putExtra("link", ""));
        waitUntil(() -> post("myStep", "{\"userId\":\"1\",\"page\":\"1\"}").contains("\"203\""));
        MyLandActivity screen = openFromMy(R.id.img_my_zuji, MyLandActivity.class);
        RecyclerView list = loaded(screen, R.id.recycler_my_land, 10);
        assertEquals("学习笔记：理想信念是精神之钙", text(list.getChildAt(0), R.id.tv_item_home_title));
        scrollToEnd(list);
        loaded(screen, R.id.recycler_my_land, 20);
        scrollToEnd(list);
        loaded(screen, R.id.recycler_my_land, 21);
    }

    @Test
    public void aboutUsHasItsTitleAndBack() throws Exception {
        AboutUsActivity screen = openFromMy(R.id.layout_about_us, AboutUsActivity.class);
        // The title reads 关于我们 and the version text contains 1.0. Back finishes the screen.
        assertEquals("关于我们", text(screen.getWindow().getDecorView(), R.id.main_title));
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tv_version).contains("1.0"));
        tapWord(screen.findViewById(R.id.back), "返回");
        assertTrue(screen.isFinishing());
    }
}
