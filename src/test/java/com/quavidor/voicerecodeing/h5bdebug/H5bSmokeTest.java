package com.quavidor.voicerecodeing.h5bdebug;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.quavidor.voicerecodeing.newui.*;
import com.quavidor.voicerecodeing.fileexplorer.ListViewActivity;

@RunWith(RobolectricTestRunner.class)
public class H5bSmokeTest {
    private void run(Class<? extends Activity> c) {
        try {
            Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Intent n = shadowOf(a).getNextStartedActivity();
            System.out.println("H5B OK " + c.getSimpleName() + " finishing=" + a.isFinishing() + " next=" + (n == null ? null : n.getComponent()));
        } catch (Throwable t) {
            System.out.println("H5B FAIL " + c.getSimpleName() + " " + t);
            t.printStackTrace(System.out);
        }
    }
    @Test public void a() { run(CalldoradoPermissionActivity.class); }
    @Test public void b() { run(PermissionRequiredActivity.class); }
    @Test public void c() { run(SettingPermissionActivity.class); }
    @Test public void d() { run(SplashLoadingActivity.class); }
    @Test public void e() { run(PermissionSplashActivity.class); }
    @Test public void f() { run(Privacy_Activity.class); }
    @Test public void g() { run(LanguageSelectActivity.class); }
    @Test public void h() { run(SettingActivity.class); }
    @Test public void i() { run(ListViewActivity.class); }
    @Test public void j() { run(ShareActivity.class); }
}
