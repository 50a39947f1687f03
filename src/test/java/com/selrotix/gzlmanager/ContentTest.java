/*
 * Drives the content screens under Robolectric: the study and video sections' tabbed lists, the
 * organisation-life screen, search, article detail from HTML or a link, comments, collecting and
 * watched video time. Each test starts a screen, acts on its views, then waits for row counts,
 * texts or toasts to change. Server-side results are read back through post queries and the server
 * field. The private helpers rely on one layout rule: a main_layout LinearLayout, filled at run
 * time, whose child 0 is a TabLayout and child 1 the ViewPager of tab pages.
 */
package com.selrotix.gzlmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrotix.gzlmanager.adapter.VideoRvAdapter;
import com.selrotix.gzlmanager.fragment.StudyFragment;
import com.selrotix.gzlmanager.fragment.VideoFragment;
import com.selrotix.gzlmanager.main.view.activity.MainActivity;
import com.selrotix.gzlmanager.main.view.activity.homepage.ArticleDesActivity;
import com.selrotix.gzlmanager.main.view.activity.homepage.OrganizationLifeActivity;
import com.selrotix.gzlmanager.main.view.activity.homepage.SearchActivity;

import java.time.Duration;

import org.junit.Test;

/**
 * The three sections' tabs and lists, search, an article's detail, comments, collecting and
 * the watched video time.
 */
public class ContentTest extends Support {

    /** The list on page i of the tab pager inside a screen's main_layout, once it has rows. */
    private RecyclerView tabList(View screen, int i) throws Exception {
        LinearLayout tabs = screen.findViewById(R.id.main_layout);
        // The tab bar and pager are added after the screen starts, so the helper waits for both
        // children before casting child 1.
        waitUntil(() -> tabs.getChildCount() == 2);
        ViewPager pager = (ViewPager) tabs.getChildAt(1);
        pager.setCurrentItem(i);
        idle();
        // This relies on getItem returning the page's attached fragment, since a freshly made
        // fragment would have no view to search.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycler_collect);
        // Rows arrive asynchronously, so the helper returns only once at least one row is present.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The view of the main screen's fragment of that type. */
    private View fragmentView(MainActivity main, Class<?> type) {
        // If no attached fragment has that type, this throws AssertionError, so a section that
        // failed to open fails the test here.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private int tabCount(View screen) {
        return ((TabLayout) ((LinearLayout) screen.findViewById(R.id.main_layout)).getChildAt(0)).getTabCount();
    }

    private ArticleDesActivity article(String type, String infoId, String link) {
        // ArticleDesActivity takes its content from these three extras. An empty link leads to the
        // HTML body being shown (see articleDetailShowsHtmlAndComments). A non-empty link is
        // loaded as a URL (see linkArticleLoadsItsLink).
        return start(ArticleDesActivity.class, new Intent(app, ArticleDesActivity.class)
                .putExtra("type", type).putExtra("infoId", infoId).putExtra("link", link));
    }

    @Test
    public void studyTabsListEachClassAndLoadTheNextPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_study));
        View study = fragmentView(main, StudyFragment.class);
        // The first study tab holds 3 rows, and the section has 4 tabs.
        assertEquals(3, tabList(study, 0).getAdapter().getItemCount());
        assertEquals(4, tabCount(study));
        RecyclerView second = tabList(study, 1);
        // The second tab's first page holds 10 rows. Scrolling to its end fetches the next page of
        // 2 more, giving 12.
        assertEquals(10, second.getAdapter().getItemCount());
        returnTo(main);
        scrollToEnd(second);
        waitUntil(() -> second.getAdapter().getItemCount() == 12);

        ViewPager pager = (ViewPager) ((LinearLayout) study.findViewById(R.id.main_layout)).getChildAt(1);
        pager.setCurrentItem(3);
        // The fourth tab has no rows, so its img_null placeholder must turn visible instead.
        View empty = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.img_null);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void videoTabsShowVideoRowsApartFromTheStudyPages() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_study));
        // The study section is loaded first, so the video section is checked after a switch,
        // proving its lists are its own and not the study pages.
        tabList(fragmentView(main, StudyFragment.class), 0);
        click(main.findViewById(R.id.rb_video));
        View video = fragmentView(main, VideoFragment.class);
        RecyclerView list = tabList(video, 0);
        assertEquals(2, tabCount(video));
        // Video tabs bind through VideoRvAdapter, unlike the study tabs.
        assertTrue(list.getAdapter() instanceof VideoRvAdapter);
        assertEquals("党课视频：传承红色基因", text(list.getChildAt(0), R.id.tv_item_title));
        returnTo(main);
        scrollToEnd(list);
        // As in the study section, a first page of 10 plus a second page of 2 gives 12.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void lifeIconOpensOrganizationLifeTabs() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.img_home_life));
        OrganizationLifeActivity life = next(OrganizationLifeActivity.class);
        // The life screen has 3 tabs whose rows use the home row layout. The back control finishes
        // the screen.
        assertEquals("党小组会交流学习心得", text(tabList(life.getWindow().getDecorView(), 0).getChildAt(0), R.id.tv_item_home_title));
        assertEquals(3, tabCount(life.getWindow().getDecorView()));
        tapWord(life.findViewById(R.id.img_back), "返回");
        assertTrue(life.isFinishing());
    }

    @Test
    public void searchFindsTitlesOfTheSectionAndOpensOne() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_study));
        tapWord(fragmentView(main, StudyFragment.class).findViewById(R.id.img_search), "搜索");
        SearchActivity search = next(SearchActivity.class);
        ((EditText) search.findViewById(R.id.edt_search)).setText("党章");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.recycler_search);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(text(list.getChildAt(0), R.id.tv_item_home_title).contains("党章"));
        click(list.getChildAt(0).findViewById(R.id.main_layout));
        assertEquals("1", next(ArticleDesActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void searchPagesOnScrollAndNeedsATitle() throws Exception {
        // The type extra selects what is searched. A search with an empty box is refused with a
        // toast.
        SearchActivity search = start(SearchActivity.class, new Intent(app, SearchActivity.class).putExtra("type", "搜索视频课堂"));
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.edt_search)).setText("党");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.recycler_search);
        // The query 党 gives 10 rows, and scrolling adds 4 more for 14. A new query replaces the
        // rows instead of appending, so 专题讲座 leaves exactly 3.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        ((EditText) search.findViewById(R.id.edt_search)).setText("专题讲座");
        click(search.findViewById(R.id.tv_search));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void articleDetailShowsHtmlAndComments() throws Exception {
        ArticleDesActivity article = article("1", "201", "");
        // The comment count text is filled only after the detail has loaded, so waiting for "3"
        // covers both the article and its comments.
        waitUntil(() -> "3".equals(text(article.getWindow().getDecorView(), R.id.tv_comment_num)));
        RecyclerView comments = article.findViewById(R.id.recycler_comment);
        assertEquals(3, comments.getAdapter().getItemCount());
        // With an empty link the body is loaded as data wrapped in an html element rather than
        // fetched as a URL.
        String html = shadowOf((WebView) article.findViewById(R.id.web_des)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<html>") && html.contains("<h3>深入学习党的创新理论</h3>"));
    }

    @Test
    public void linkArticleLoadsItsLink() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_study));
        RecyclerView list = tabList(fragmentView(main, StudyFragment.class), 0);
        // Row 1 of the first study tab carries a link, and the detail screen must load exactly
        // that URL into its WebView.
        click(list.getChildAt(1).findViewById(R.id.main_layout));
        ArticleDesActivity article = next(ArticleDesActivity.class);
        String link = article.getIntent().getStringExtra("link");
        assertTrue(link.endsWith("/page/202.html"));
        assertEquals(link, shadowOf((WebView) article.findViewById(R.id.web_des)).getLastLoadedUrl());
    }

    @Test
    public void sentCommentIsSavedAndCounted() throws Exception {
        login();
        ArticleDesActivity article = article("1", "201", "");
        waitUntil(() -> "3".equals(text(article.getWindow().getDecorView(), R.id.tv_comment_num)));
        EditText input = article.findViewById(R.id.edt_comment);
        input.setText("认真学习");
        // The send goes through the IME send action, as from the keyboard. The count goes from 3
        // to 4, and the server's articleDetail reply for user 1 must contain the new text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> "4".equals(text(article.getWindow().getDecorView(), R.id.tv_comment_num)));
        assertEquals(4, ((RecyclerView) article.findViewById(R.id.recycler_comment)).getAdapter().getItemCount());
        assertTrue(post("articleDetail", "{\"userId\":\"1\",\"infoId\":\"201\",\"belongClass\":\"1\"}").contains("认真学习"));
    }

    @Test
    public void collectTogglesOnTheServer() throws Exception {
        login();
        ArticleDesActivity article = article("1", "203", "");
        ImageView icon = article.findViewById(R.id.img_collect);
        // Article 203 starts uncollected, shown by the off icon.
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.button_collect_off3x);
        // Thread.sleep lets wall-clock time pass, unlike the looper idling elsewhere, so anything
        // timed by the system clock sees more than a second go by before each tap.
        Thread.sleep(1010);
        tapWord(icon, "收藏");
        waitUntil(() -> "收藏成功".equals(toast()));
        assertEquals(R.mipmap.button_collect_on3x, shadowOf(icon.getDrawable()).getCreatedFromResId());
        String collected = "{\"userId\":\"1\",\"belongClass\":\"1\",\"page\":\"1\"}";
        // Querying myCollect for class 1, page 1, shows the toggle reached the server both ways:
        // 203 is listed after collecting and gone after the second tap.
        assertTrue(post("myCollect", collected).contains("\"203\""));
        Thread.sleep(1010);
        click(icon);
        waitUntil(() -> "取消收藏成功".equals(toast()));
        assertEquals(R.mipmap.button_collect_off3x, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(post("myCollect", collected).contains("\"203\""));
    }

    @Test
    public void watchedVideoTimeIsSentOnBack() throws Exception {
        login();
        ArticleDesActivity article = article("2", "301", "");
        waitUntil(() -> article.findViewById(R.id.layout_video).getVisibility() == View.VISIBLE);
        // The player's start control is found by its tag. Idling the main looper for 3000 ms plays
        // three seconds, and going back sends them, so the server records 3 for user 1.
        click(article.findViewById(R.id.detail_player).findViewWithTag("start"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        click(article.findViewById(R.id.img_back));
        waitUntil(article::isFinishing);
        assertEquals(3, server.videoSecondsOf("1"));
    }

    @Test
    public void homeRowsShowTheirSectionIcon() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_home);
        // Home shows 5 rows. Scrolling the outer NestedScrollView to the bottom of its content
        // lays the list out, so its rows exist before their icons are read.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        NestedScrollView scroll = main.findViewById(R.id.scroll_view);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        idle();
        list.scrollToPosition(0);
        idle();
        // The first two rows must be a study row and then a life row. A video icon must appear
        // somewhere among the rows laid out.
        int[] icons = {R.mipmap.item_study, R.mipmap.item_life};
        for (int i = 0; i < 2; i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.img_item_home_style);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        boolean video = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.img_item_home_style);
            video |= shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.item_video;
        }
        assertTrue(video);
    }

    @Test
    public void commentCapOfTwentySurvivesTheEmojiFilter() {
        ArticleDesActivity article = article("1", "201", "");
        EditText input = article.findViewById(R.id.edt_comment);
        // This sentence has 27 characters, and the field keeps only the first 20.
        input.setText("学习党章党规，理论联系实际，坚定理想信念，牢记初心使命");
        assertEquals("学习党章党规，理论联系实际，坚定理想信念", input.getText().toString());
        // The surrogate pair is removed by the emoji filter, leaving the four Chinese characters,
        // which are well within the cap.
        input.setText("学习\uD83D\uDE00党章");
        assertEquals("学习党章", input.getText().toString());
    }
}
