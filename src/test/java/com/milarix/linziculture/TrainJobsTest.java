package com.milarix.linziculture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.milarix.linziculture.ui.activity.HomeActivity;
import com.milarix.linziculture.ui.activity.TrainBMActivity;
import com.milarix.linziculture.ui.activity.TrainDetailActivity;
import com.milarix.linziculture.ui.activity.TrainListActivity;
import com.milarix.linziculture.utils.PreferenceHelper;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

public class TrainJobsTest extends JobTestBase {

    @Test
    public void x_all() throws Exception {
        PreferenceHelper.putString("isFirst", "1");
        loginAs("1");
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.iv_pxbm);
        TrainListActivity list = next(home, TrainListActivity.class);
        System.out.println("SCREEN " + screen(list));
        RecyclerView rv = list.findViewById(R.id.rv_train_list);
        click(rv.getChildAt(1));
        TrainDetailActivity d = next(list, TrainDetailActivity.class);
        System.out.println("SCREEN " + screen(d));
        click(d, R.id.but_bm);
        TrainBMActivity bm = next(d, TrainBMActivity.class);
        System.out.println("SCREEN " + screen(bm));
        click(bm, R.id.but_bm);
        System.out.println("TOAST " + toast());
        ((EditText) bm.findViewById(R.id.et_name)).setText("林小溪");
        ((EditText) bm.findViewById(R.id.et_tel)).setText("13800000001");
        pick(bm, R.id.iv_sfz_a);
        pick(bm, R.id.iv_sfz_b);
        click(bm, R.id.but_bm);
        System.out.println("TOAST " + toast());
        pick(bm, R.id.iv_zgz);
        click(bm, R.id.but_bm);
        System.out.println("TOAST " + toast() + " fin " + bm.isFinishing());
        System.out.println("SCREEN " + screen(d));
        System.out.println("SCREEN " + screen(list));
    }

    private void pick(Activity activity, int id) throws Exception {
        click(activity, id);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        System.out.println("ASKED " + asked);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }
}
