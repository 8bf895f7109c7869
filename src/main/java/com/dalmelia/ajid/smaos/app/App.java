/*
 * Holds process-wide state set up when the application starts. onCreate first stores the instance,
 * then records screen metrics into static fields, configures AutoSize with logging callbacks and
 * starts ARouter. It then sets the server host from the "sys_setting" preferences, falling back to
 * AppConfig.host. Activities registered through addActivity are finished together by exitApp
 * before the process is killed. getComponent lazily builds the Dagger AppComponent from instance,
 * so it needs onCreate to have run first.
 */
package com.dalmelia.ajid.smaos.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalmelia.ajid.smaos.di.component.AppComponent;
import com.dalmelia.ajid.smaos.di.component.DaggerAppComponent;
import com.dalmelia.ajid.smaos.di.module.AppModule;
import com.dalmelia.ajid.smaos.di.module.NetModule;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.LogUtils;

public class App extends Application {

    /**
     * Assigned at the start of onCreate; getInstance returns null until then.
     */
    private static App instance;
    /**
     * Built on first call to getComponent and then reused; it stays null until that call.
     */
    public static AppComponent component;

    /**
     * These stay -1 until initScreenMetrics runs in onCreate; after it, screenShortSide is never
     * larger than screenLongSide.
     */
    public static int screenShortSide = -1;
    public static int screenLongSide = -1;
    public static float density = -1;
    private Set<Activity> activities;

    static {
        // Runs when the class loads, before any activity exists, so every AppCompat screen starts
        // in day mode whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static int densityDpi = -1;


    public static synchronized App getInstance() {
        return instance;
    }



    @Override
    public void onCreate() {
        super.onCreate();

        // AppConfig calls getInstance() in its static initializer, so nothing may touch
        // AppConfig before this assignment.
        instance = this;

        // Runs before AutoSize and routing are set up, so code started from them can read the
        // screen fields.
        initScreenMetrics();
        // setExcludeFontScale(true) stops AutoSize from applying the system font scale; the
        // listener only logs the class name of each adapted target, before and after adaptation.
        AutoSizeConfig.getInstance().setCustomFragment(false).setExcludeFontScale(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });

        // 路由框架初始化
        com.alibaba.android.arouter.launcher.ARouter.openLog();
        com.alibaba.android.arouter.launcher.ARouter.openDebug();
        com.alibaba.android.arouter.launcher.ARouter.init(instance);
        // The "host" key wins when present; otherwise the current AppConfig.host is written back,
        // which also rebuilds baseUrl from it.
        setHost(getSharedPreferences("sys_setting", MODE_PRIVATE).getString("host", AppConfig.host));
    }

    private void setHost(String host) {
        AppConfig.host=host;
        AppConfig.baseUrl="https://" + host + "/";
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files can load during startup.
        MultiDex.install(this);
    }
    /**
     * The set is created on the first add; as a HashSet it ignores an activity that is already
     * registered.
     */
    public void addActivity(Activity activity){
        if(activities == null){
            activities = new HashSet<>();
        }
        activities.add(activity);
    }
    /**
     * Does nothing when no activity was ever added.
     */
    public void removeActivity(Activity activity){
        if(activities != null){
            activities.remove(activity);
        }
    }
    /**
     * Finishes every registered activity while holding the set's lock, then kills the current
     * process; System.exit runs only if the kill has not already ended it.
     */
    public void exitApp(){
        if(activities != null){
            synchronized (activities) {
                Iterator<Activity> iterator = activities.iterator();
                while(iterator.hasNext()){
                    iterator.next().finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * Reads the default display and stores width and height by length rather than by orientation,
     * so a landscape 1920x1080 display gives short side 1080 and long side 1920.
     */
    private void initScreenMetrics() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        density = dm.density;
        densityDpi = dm.densityDpi;
        screenShortSide = dm.widthPixels;
        screenLongSide = dm.heightPixels;
        //保证screenShortSide为短边
        if (screenShortSide > screenLongSide) {
            int temp = screenLongSide;
            screenLongSide = screenShortSide;
            screenShortSide = temp;
        }
    }

    /**
     * 获取Application级别的Component，以提供Application级别的单例对象
     */
    public static AppComponent getComponent() {
        // Built only once; if this runs before onCreate has set instance, both modules receive
        // null.
        if (component == null) {
            component = DaggerAppComponent
                    .builder()
                    .appModule(new AppModule(instance))
                    .netModule(new NetModule(instance))
                    .build();
        }
        return component;
    }

    /**
     * 应用退出时销毁路由框架
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on devices the router is not
        // destroyed here.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
    }

}
