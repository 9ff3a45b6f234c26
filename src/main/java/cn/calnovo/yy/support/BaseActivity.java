package cn.calnovo.yy.support;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calnovo.yy.AppManager;
import cn.calnovo.yy.event.RxBus;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens: registers with AppManager, binds ButterKnife in setContentView and keeps
 * the bus subscriptions made through regist; all three are undone in onDestroy.
 */
public class BaseActivity extends Activity {

    private Unbinder mUnbinder;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * 订阅事件总线，onDestroy 时自动取消
     */
    protected <T> void regist(Class<T> type, Action1<T> action) {
        mSubscriptions.add(RxBus.getInstance().toObservable(type).subscribe(action));
    }

    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
