/*
 * Tests profile editing reached from the My page, reusing the helpers of MyPageJobsTest. The first
 * test loads the profile form and checks each value. It then has an empty nickname refused and
 * picks a region through three list dialogs, a birth date and a sex. After saving, it expects the
 * My page heading to reload and the changes to be there when the form is reopened. The second test
 * picks an album picture through result intents, runs the crop screen and hands its result back.
 * It expects the uploaded avatar, whose URL is cached in ACache, to come back as a 20x20 image
 * from a 40x20 picture.
 */
package com.norviria.app.my;

import static com.norviria.app.fragments.MyPageJobsTest.click;
import static com.norviria.app.fragments.MyPageJobsTest.myPage;
import static com.norviria.app.fragments.MyPageJobsTest.open;
import static com.norviria.app.fragments.MyPageJobsTest.tap;
import static com.norviria.app.fragments.MyPageJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.norviria.app.BackendTestBase;
import com.norviria.app.R;
import com.norviria.app.common.ACache;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends BackendTestBase {

    private static Activity main(View page) {
        // The page view's context is the activity hosting the My page, so the cast gives the
        // screen that starts other activities.
        return (Activity) page.getContext();
    }

    private static Activity profile(View page) {
        Activity info = open(tap(page, R.id.ll_info));
        // A non-empty phone field shows that the profile request has answered; until then the form
        // fields are empty.
        waitFor(() -> text(info, R.id.et_three).length() > 0);
        return info;
    }

    @Test
    public void profileLoadsSavesAndTheMyPageReloads() {
        View page = myPage("13800000001");
        // A visit to the shop orders first: their pages must not take the My page's broadcast.
        click(page, R.id.txt_dd);
        waitFor(() -> shadowOf(main(page)).peekNextStartedActivity() != null);
        // Opening and finishing the orders screen means a stray receiver there would be registered
        // before the save below.
        open(shadowOf(main(page)).getNextStartedActivity()).finish();
        Activity info = profile(page);
        View form = info.getWindow().getDecorView();
        assertEquals("张小花朵朵", text(form, R.id.et_one));
        assertEquals("13800000001", text(form, R.id.et_three));
        assertEquals("广东省-深圳市-南山区", text(form, R.id.tv_address));
        assertTrue(((RadioButton) info.findViewById(R.id.cb_sex_woman)).isChecked());

        ((EditText) info.findViewById(R.id.et_one)).setText("");
        click(form, R.id.tv_right);
        assertEquals("请填写用户昵称", ShadowToast.getTextOfLatestToast());

        ((EditText) info.findViewById(R.id.et_one)).setText("小花花");
        click(form, R.id.tv_address);
        // Each item click opens the next list as the latest dialog: province 2, then city 0, then
        // district 1. The order of these clicks therefore matters.
        for (int item : new int[]{2, 0, 1}) {
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        }
        assertEquals("浙江省-杭州市-西湖区", text(form, R.id.tv_address));
        click(form, R.id.tv_four);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 5 is June, which shows as "1995-06-08".
        date.updateDate(1995, 5, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-06-08", text(form, R.id.tv_four));
        click(form, R.id.cb_sex_man);
        click(form, R.id.tv_right);
        // The save should answer, close the form and toast; the My page then reloads with the new
        // nickname.
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(page, R.id.tv_username).equals("小花花(13800000001)"));

        Activity again = profile(page);
        assertEquals("小花花", text(again, R.id.et_one));
        assertEquals("浙江省-杭州市-西湖区", text(again, R.id.tv_address));
        assertEquals("1995-06-08", text(again, R.id.tv_four));
        assertTrue(((RadioButton) again.findViewById(R.id.cb_sex_man)).isChecked());
        // Both the load and the save should have gone over TLS.
        assertSentOverTls("getUserMsg", "editUserMsg");
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndTheMyPageReloads() throws Exception {
        View page = myPage("13800000001");
        Activity info = profile(page);
        // A 40x20 PNG in the form's cache directory plays the picture chosen from the album.
        File picture = new File(info.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info.getWindow().getDecorView(), R.id.ll_avater);
        // The sheet is the first child of the dialog's content; its first child is the album
        // entry.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(0).performClick();
        ShadowActivity screen = shadowOf(info);
        Intent album = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // receiveResult delivers onActivityResult to the form, with the picture's file URI as
        // data.
        screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent toCrop = screen.getNextStartedActivityForResult().intent;
        Activity crop = open(toCrop);
        click(crop.getWindow().getDecorView(), R.id.tv_finish);
        // The crop screen's own result code and intent are handed back to the form as its result.
        screen.receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // String.valueOf turns a missing entry into "null", so the check fails instead of throwing
        // until the URL is cached.
        waitFor(() -> String.valueOf(ACache.get(info).getAsString("avatar")).contains("/uploads/"));
        BufferedImage uploaded = ImageIO.read(new URL(ACache.get(info).getAsString("avatar")));
        // The 40x20 picture comes back 20x20: cropped to a square of its shorter side.
        assertEquals(20, uploaded.getWidth());
        assertEquals(20, uploaded.getHeight());
        assertSentOverTls("editUserAvatar");
    }
}
