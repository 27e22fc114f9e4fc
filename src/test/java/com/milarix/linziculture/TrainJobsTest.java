/*
 * Drives the training screens as a user would, clicking views in Robolectric-built activities and
 * comparing the texts shown with the backend's fixed data. Each test logs a user in, then opens a
 * screen directly with start or through a click followed by next, which returns the activity that
 * the click launched. Sign-ups go through the form helpers fill and pick, and pick answers the
 * photo picker's intent by hand. Later screens in the same test therefore see the new sign-up.
 */
package com.milarix.linziculture;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.milarix.linziculture.ui.activity.HomeActivity;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.MyTrainListActivity;
import com.milarix.linziculture.ui.activity.TrainBMActivity;
import com.milarix.linziculture.ui.activity.TrainDetailActivity;
import com.milarix.linziculture.ui.activity.TrainListActivity;
import com.milarix.linziculture.ui.fragment.TrainJXZFragment;
import com.milarix.linziculture.ui.fragment.TrainYBMFragment;
import com.milarix.linziculture.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trainings (JOBS.md T1-T4) against the backend stand-in: trainings 1-3 are open, 4 has ended; user 2 has signed up
 * for training 1, user 1 for none.
 */
public class TrainJobsTest extends JobTestBase {

    @Test
    public void t1_trainingListTwoTabs() {
        // With no user logged in, the training icon must send the visitor to LoginActivity rather
        // than to the list.
        HomeActivity home = home(null);
        click(home, R.id.iv_pxbm);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The same home activity is reused after logging in as user 2, so the click is judged by
        // the login state at the moment of the tap.
        loginAs("2");
        click(home, R.id.iv_pxbm);
        TrainListActivity list = next(home, TrainListActivity.class);
        // The flattened screen holds the title and both tab labels, then trainings 1-3 from the
        // first tab, then training 1 alone from the second tab, which is user 2's only sign-up.
        assertEquals("培训活动|进行中|已报名|剪纸入门公益课|2024-05-20 10:00|已报名1|杭绣传承人工作坊|2024-05-21 10:00|已报名0"
                + "|文旅讲解员培训|2024-05-22 10:00|已报名0|剪纸入门公益课|2024-05-20 10:00|已报名1", screen(list));
        // a load-more lost on the network is asked again for the same page, on both tabs
        for (Fragment tab : Arrays.asList(fragment(list, TrainJXZFragment.class), fragment(list, TrainYBMFragment.class))) {
            // Both pull-ups must ask for page 2, so retrying the lost request must not move the
            // page counter on to 3.
            List<String> pages = dropNextRequest(tab);
            pullUp(tab.getView().findViewById(R.id.smartrefreshlayout));
            pullUp(tab.getView().findViewById(R.id.smartrefreshlayout));
            assertEquals(Arrays.asList("2", "2"), pages);
        }
        // Switching to the second tab must move the ViewPager to item 1.
        tap(list, "已报名");
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewpage)).getCurrentItem());

        // Child 1 of the first tab is training 2, and its detail title is checked.
        click(list(list, 0).getChildAt(1));
        assertEquals("杭绣传承人工作坊", text(next(list, TrainDetailActivity.class), R.id.tv_title));
        // Child 0 of the second tab is training 1, where user 2 is already signed up, so the
        // detail button reads 已报名.
        click(list(list, 1).getChildAt(0));
        assertEquals("已报名", text(next(list, TrainDetailActivity.class), R.id.but_bm));
    }

    @Test
    public void t2_trainingDetail() {
        // User 1 has no sign-ups, so training 1 offers the sign-up button, and its click passes
        // the training id as the "id" extra.
        loginAs("1");
        TrainDetailActivity detail = start(TrainDetailActivity.class, detail("1"));
        assertEquals("培训活动|剪纸入门公益课|报名时间：2024-06-01至2030-12-31|已报名1人|我要报名", screen(detail));
        WebView web = detail.findViewById(R.id.web_content);
        // Only the end of the loaded data is compared, so any markup the screen wraps around the
        // description body is allowed.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith("<p>零基础学剪纸，共8课时，材料自备。</p>"));
        click(detail, R.id.but_bm);
        assertEquals("1", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));

        loginAs("2");   // signed up already: the button says so and does nothing
        TrainDetailActivity done = start(TrainDetailActivity.class, detail("1"));
        assertEquals("已报名", text(done, R.id.but_bm));
        assertFalse(done.findViewById(R.id.but_bm).isClickable());
        click(done, R.id.but_bm);
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    @Test
    public void t3_signUpWithFormAndThreePhotos() throws IOException {
        loginAs("1");
        // Opening the detail from the list keeps the list alive, so the reload after submitting
        // can be checked on both screens.
        TrainListActivity list = start(TrainListActivity.class);
        click(list(list, 0).getChildAt(1));
        TrainDetailActivity detail = next(list, TrainDetailActivity.class);
        click(detail, R.id.but_bm);
        TrainBMActivity form = next(detail, TrainBMActivity.class);

        // each check in turn, one toast a tap
        click(form, R.id.but_bm);
        // The fields are checked in a fixed order: name, phone, ID front, ID back, certificate.
        // Each step below fills exactly one more field.
        assertEquals("请输入姓名", toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("林小溪");
        click(form, R.id.but_bm);
        assertEquals("请输入手机号码", toast());
        ((EditText) form.findViewById(R.id.et_tel)).setText("13800000001");
        click(form, R.id.but_bm);
        assertEquals("请上传身份证正面", toast());
        pick(form, R.id.iv_sfz_a);
        click(form, R.id.but_bm);
        assertEquals("请上传身份证反面", toast());
        pick(form, R.id.iv_sfz_b);
        click(form, R.id.but_bm);
        assertEquals("请上传相关资格证", toast());
        pick(form, R.id.iv_zgz);
        click(form, R.id.but_bm);
        // Once all five fields are present the submission succeeds and the form closes itself.
        assertEquals("报名成功", toast());
        assertTrue(form.isFinishing());

        // the detail and both tabs reload from the backend
        assertEquals("培训活动|杭绣传承人工作坊|报名时间：2024-07-01至2030-12-31|已报名1人|已报名", screen(detail));
        // Training 2 now counts 已报名1 in the first tab; the whole screen text is the failure
        // message, so a mismatch shows everything.
        assertTrue(screen(list), screen(list).contains("杭绣传承人工作坊|2024-05-21 10:00|已报名1|文旅讲解员培训"));
        // User 1's second tab now holds exactly the new sign-up.
        assertEquals(1, list(list, 1).getAdapter().getItemCount());
        assertEquals("杭绣传承人工作坊", ((TextView) list(list, 1).getChildAt(0).findViewById(R.id.tv_train_title)).getText());
    }

    @Test
    public void t3_signUpRefusedOnceEnded() throws IOException {
        loginAs("1");
        // Training 4 has ended but its detail still opens the form, so the refusal comes back only
        // on submit.
        TrainDetailActivity detail = start(TrainDetailActivity.class, detail("4"));
        click(detail, R.id.but_bm);
        TrainBMActivity form = next(detail, TrainBMActivity.class);
        fill(form);
        click(form, R.id.but_bm);
        assertEquals("报名已结束", toast());
        // On refusal the form stays open and the detail count stays at 0.
        assertFalse(form.isFinishing());
        assertEquals("已报名0人", text(detail, R.id.tv_bm_num));
    }

    @Test
    public void t4_myTrainings() throws IOException {
        HomeActivity home = home("1");
        tap(home, "我的");
        click(home, R.id.ll_my_px);
        MyTrainListActivity mine = next(home, MyTrainListActivity.class);
        assertEquals("我的培训|暂无数据，点击刷新", screen(mine));

        // Signs up for training 3 first, then 2; the list below is still expected to show training
        // 2 ahead of 3, with the times matched only loosely by the regex.
        for (String id : Arrays.asList("3", "2")) {
            TrainDetailActivity detail = start(TrainDetailActivity.class, detail(id));
            click(detail, R.id.but_bm);
            fill(next(detail, TrainBMActivity.class));
        }
        // The list is reopened from home so that it loads after both sign-ups.
        click(home, R.id.ll_my_px);
        mine = next(home, MyTrainListActivity.class);
        assertTrue(screen(mine), screen(mine).matches("我的培训\\|杭绣传承人工作坊\\|[-0-9: ]+\\|已报名\\|文旅讲解员培训\\|[-0-9: ]+\\|已报名"));
        // a load-more lost on the network is asked again for the same page
        List<String> pages = dropNextRequest(mine);
        pullUp(mine.findViewById(R.id.smartrefreshlayout));
        pullUp(mine.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
        // Child 1 is training 3, whose detail shows the signed-up state.
        click(((RecyclerView) mine.findViewById(R.id.rv_train_list)).getChildAt(1));
        TrainDetailActivity detail = next(mine, TrainDetailActivity.class);
        assertEquals("文旅讲解员培训", text(detail, R.id.tv_title));
        assertEquals("已报名", text(detail, R.id.but_bm));
    }

    // ---- helpers

    private HomeActivity home(String uid) {
        PreferenceHelper.putString("isFirst", "1");
        if (uid != null) {
            loginAs(uid);
        }
        HomeActivity home = start(HomeActivity.class);
        // Drains every activity started during launch, so later getNextStartedActivity calls see
        // only what the test's own clicks start.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request made on start
        }
        return home;
    }

    private static Intent detail(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), TrainDetailActivity.class).putExtra("id", id);
    }

    /** Fills the sign-up form with a name, a phone and three photos, and submits it. */
    private void fill(TrainBMActivity form) throws IOException {
        ((EditText) form.findViewById(R.id.et_name)).setText("林小溪");
        ((EditText) form.findViewById(R.id.et_tel)).setText("13800000001");
        pick(form, R.id.iv_sfz_a);
        pick(form, R.id.iv_sfz_b);
        pick(form, R.id.iv_zgz);
        click(form, R.id.but_bm);
    }

    /** Taps an image slot and hands back a picked photo as the platform's picker does. */
    private void pick(Activity activity, int id) throws IOException {
        click(activity, id);
        // The slot must ask for content with GET_CONTENT for a result; the test answers RESULT_OK
        // with an image URI, and settle lets the activity handle it.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        settle();
    }

    /** The list of the given tab (0 进行中, 1 已报名). */
    private static RecyclerView list(TrainListActivity activity, int tab) {
        // Fragments are looked up by class, so 0 gives the ongoing list and any other value gives
        // the signed-up list.
        Fragment page = tab == 0 ? fragment(activity, TrainJXZFragment.class) : fragment(activity, TrainYBMFragment.class);
        return page.getView().findViewById(R.id.rv_train_list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the clickable view that holds the given text. */
    private void tap(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        // The label's own text view need not be clickable, so the click goes to its nearest
        // clickable ancestor, such as the tab.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }
}
