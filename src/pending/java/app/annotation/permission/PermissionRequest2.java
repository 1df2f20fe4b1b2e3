/*
 * Runs one runtime-permission request: the caller sets the permissions and a result target, then
 * requestPermissions checks the arguments and current grants. It then either answers the target at
 * once, hands a Request2 to a custom handler, or sends the request onward. Onward requests go to
 * an in-process activity, with the target parked in PageCache under a clock-based id, or over AIDL
 * to PermissionService. The service binding, binder, pending queue and reference count are static,
 * shared by every instance and changed under the class monitor. Results return through findEquity,
 * which calls the target and then releases one count, so the last finished request unbinds. The
 * remaining methods launch Intents for the app's package, picking one by device manufacturer and
 * falling back to startPackageIntent when a launch fails.
 */
package app.annotation.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import app.annotation.permission.ordering.Fallback;
import app.annotation.permission.slot.Order;
import app.annotation.permission.slot.Rank;
import app.annotation.permission.slot.Slot;
import app.ui.dialog.ByteTextHelper;
/**
 * 权限申请
 */
public class PermissionRequest2 {
    /**
     * Shared by all instances. It goes up once when the service connects and once per request sent
     * to it, and down once in unbindIfIdle after each delivered result. Reaching zero unbinds the
     * service.
     */
    public static AtomicInteger district = new AtomicInteger(0);  //Service引用计数
    /**
     * Holds requests made while a bind is in progress (zipCode true). flushPending sends and
     * clears them once the binder arrives. Guarded by the class monitor.
     */
    public static ArrayList<AnnotationDao> onDataChanged = new ArrayList(); //列表:保存等待的权限请求
    /**
     * Keyed by request id. Each entry pairs with an entry in onDataChanged, so flushPending can
     * register the matching callback before forwarding the request.
     */
    public static HashMap<Long, IResultCallback> handleDelayedMessage = new HashMap(); //等待中的请求的回调
    /**
     * Set when bindService is issued and cleared on connection. While it is true, new requests
     * queue instead of binding again.
     */
    public static volatile boolean zipCode = false;                    //是否正在绑定Server
    /**
     * Null until onServiceConnected, and null again after a disconnect or the last unbind.
     * requestFromService tests it to choose between binding and calling the binder directly.
     */
    public static IServerBinder country; //通过AIDL连接远程PermissionService
    /**
     * Holds the connection that was passed to bindService, so unbindIfIdle can release it from
     * whichever instance drops the last count.
     */
    private static ServiceConnection boundConnection; //实际绑定PermissionService的连接
    public Context refreshObservable;//上下文
    /**
     * Either a BaseHandler, which is called directly, or any object whose annotated methods
     * PermissionHelper.invokeWithArgs or goodsJson invoke.
     */
    public Object baseUrl;// 结果回调
    public String[] INSTANCE; //权限
    /**
     * When true, checkArgs allows at most one permission, and requestPermissions tests INSTANCE[0]
     * before deciding whether to go to the service.
     */
    public boolean SUCCESS_CODE = false; //是否有回调
    /**
     * When true and the permissions are not all held, requestPermissions casts baseUrl to
     * BaseHandler. The target must be one, or a ClassCastException follows.
     */
    public boolean FAILURE_CODE = false;// 自定义权限申请UI
    /**
     * Passed as the request code to reflective target calls. It stays 0 unless a caller assigns
     * it.
     */
    public int UNKNOWN_ERROR_CODE = 0;//权限申请请求码
    /**
     * Filled by collectMissing with each requested permission for which
     * PermissionHelper.checkPermission returns 0.
     */
    public HashMap<String, Boolean> NO_CODE = new HashMap();//未授予权限集合


    /**
     * The context is kept for permission checks and for starting activities. Binding and unbinding
     * go through its application context.
     */
    public PermissionRequest2(Context context) {
        this.refreshObservable = context;
    }

    /**
     * 新建请求
     *
     * @param context 上下文
     * @return 请求对象
     */
    public static PermissionRequest2 newInstance(Context context) {
        return new PermissionRequest2(context);
    }

    /**
     * 请求ID
     */
    public long email = 0;

    /**
     * 请求结果回调
     */
    public IResultCallback findEquity = new IResultCallback.Stub() {
        @Override
        public void accept(String[] perms) {
            // Exceptions from the handler or the reflective call are swallowed, so the unbind
            // below always runs.
            try {
                // A BaseHandler receives the grant only while its level is 0. Any other target
                // gets its Slot-annotated method called with the request code and the permissions.
                if (baseUrl instanceof BaseHandler) {
                    if (((BaseHandler) baseUrl).getLevel() == 0)
                        ((BaseHandler) baseUrl).handle(perms);
                } else {
                    PermissionHelper.invokeWithArgs(baseUrl, UNKNOWN_ERROR_CODE, Slot.class, perms);
                }
            } catch (Exception e) {
                //ignore
            }

            unbindOf(PermissionRequest2.this);
        }

        @Override
        public void deny(String[] perms) {
            // Each denied permission is sorted by PermissionHelper.checkPermission: those
            // returning 1 go to the Rank group and all others to the Fallback group. For {A, B},
            // where A gives 1 and B gives 0, handleArgs gets [A], and handleFallback gets [B] only
            // if the handler's level is then 0.
            List<String> permList = new ArrayList();
            List<String> burnInTest = new ArrayList();
            // Stays 0 when no permission falls into the Rank group, so a BaseHandler then always
            // gets handleFallback.
            int baseHandlerLevel = 0;
            for (String perm : perms) {
                if (PermissionHelper.checkPermission(getContext(PermissionRequest2.this), perm)
                        == 1) {
                    permList.add(perm);
                } else {
                    burnInTest.add(perm);
                }

            }

            if (permList.size() != 0) {
                if (baseUrl instanceof BaseHandler) {
                    ((BaseHandler) baseUrl).handleArgs(permList.toArray(new String[permList.size()]));
                    // The level is read after handleArgs, so whatever level the handler reports at
                    // that point decides whether the Fallback group is delivered.
                    baseHandlerLevel = ((BaseHandler) baseUrl).getLevel();
                } else {
                    PermissionHelper.invokeWithArgs(baseUrl, getErrorCode(PermissionRequest2.this), Rank.class,
                            permList.toArray(new String[permList.size()]));
                }
            }

            // Targets that are not a BaseHandler always receive both groups, through Rank- and
            // Fallback-annotated methods, with the request code from getErrorCode.
            if (burnInTest.size() != 0) {
                if (baseUrl instanceof BaseHandler) {
                    if (baseHandlerLevel == 0) {
                        ((BaseHandler) baseUrl).handleFallback(burnInTest.toArray(new String[burnInTest.size()]));
                    }
                } else {
                    PermissionHelper.invokeWithArgs(baseUrl, getErrorCode(PermissionRequest2.this), Fallback.class,
                            burnInTest.toArray(new String[burnInTest.size()]));
                }
            }
            unbindOf(PermissionRequest2.this);
        }
    };


    /**
     * 连接AIDL
     */
    public ServiceConnection company = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Runs under the class monitor, so the binder, the bind flag, the count and the
            // pending lists change together with requestFromService.
            synchronized (PermissionRequest2.class) {
                //通过IBinder获取IServerBinder
                country = IServerBinder.Stub.asInterface(iBinder);
                //注册回调
                try {
                    // Clearing the flag lets later requests skip the queue and call the binder
                    // directly.
                    zipCode = false;
                    // This count belongs to the request that triggered the bind. Its id and
                    // permissions travelled in the bind Intent's extras, so here only its callback
                    // is registered.
                    getDistrictCounter().incrementAndGet();
                    getServerBinder().registerCallback(email, getCallback(PermissionRequest2.this));
                    // Queued requests are sent after the first one is registered, and each adds
                    // its own count.
                    flushOf(PermissionRequest2.this);//处理等待的列表
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                    // On failure the queue is still drained, then this request's count is
                    // released. That release unbinds if no other request holds a count.
                    flushOf(PermissionRequest2.this);//处理等待的列表
                    unbindOf(PermissionRequest2.this);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the binder is cleared; the count, the stored connection and the bind flag keep
            // their values.
            synchronized (PermissionRequest2.class) {
                country = null;
            }
        }
    };

    /**
     * The static accessors below read or write one instance's fields or the shared statics. The
     * callback and connection classes above go through them.
     */
    public static Context getContext(PermissionRequest2 obj) {
        Context ref = obj.refreshObservable;
        return ref;
    }

    public static int getErrorCode(PermissionRequest2 obj) {
        return obj.UNKNOWN_ERROR_CODE;
    }

    public static Object getTarget(PermissionRequest2 obj) {
        Object target = obj.baseUrl;
        return target;
    }

    public static void flushOf(PermissionRequest2 obj) {
        obj.flushPending();
    }

    public static void unbindOf(PermissionRequest2 obj) {
        obj.unbindIfIdle();
    }

    public static IResultCallback getCallback(PermissionRequest2 obj) {
        IResultCallback callback = obj.findEquity;
        return callback;
    }

    public static IServerBinder getServerBinder() {
        IServerBinder binder = country;
        return binder;
    }

    public static IServerBinder setServerBinder(IServerBinder binder) {
        country = binder;
        return binder;
    }

    public static AtomicInteger getDistrictCounter() {
        AtomicInteger counter = district;
        return counter;
    }

    public static boolean setZipCode(boolean b) {
        zipCode = b;
        return b;
    }


    /**
     * One queued request: inUse is the request id and baseUrl its permissions. As an inner class,
     * each instance also refers to the PermissionRequest2 that created it.
     */
    public class AnnotationDao {
        public long inUse;
        public String[] baseUrl;

        public AnnotationDao(long requestCode, String[] permissions) {
            this.inUse = requestCode;
            this.baseUrl = permissions;
        }
    }

    /**
     * 取消绑定PermissionService Service
     */
    public final void unbindIfIdle() {
        synchronized (PermissionRequest2.class) {
            // Only the release that brings the count to zero unbinds. Example: after a connect
            // (count 1) a second request is sent (count 2); the first result leaves 1, and the
            // second reaches 0 and unbinds.
            if (getDistrictCounter().decrementAndGet() == 0) {
                // Unbinds on the application context, the same context bindService was called on,
                // then drops the stored connection and the binder.
                this.refreshObservable.getApplicationContext().unbindService(boundConnection);
                boundConnection = null;
                setServerBinder(null);
            }
        }
    }

    /**
     * 处理等待列表中的请求
     */
    public final void flushPending() {
        synchronized (PermissionRequest2.class) {
            // Each queued request adds one count before its remote calls, which its later result
            // balances. A RemoteException on one entry is printed and the loop goes on to the
            // next.
            for (AnnotationDao onData : onDataChanged) {
                try {
                    getDistrictCounter().incrementAndGet();
                    getServerBinder().registerCallback(onData.inUse,
                            handleDelayedMessage.get(onData.inUse));
                    getServerBinder().requestpermission(onData.inUse,
                            onData.baseUrl);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Both collections are cleared together after the loop, still under the lock, so they
            // stay paired.
            handleDelayedMessage.clear();
            onDataChanged.clear();
        }
    }

    /**
     * 检测参数
     */
    public final void checkArgs() {
        // Null permissions are rejected. With SUCCESS_CODE set, more than one permission is
        // rejected too, because that path examines only INSTANCE[0]. An empty array passes, and
        // hasAllPermissions later reports it as fully granted.
        String[] permissions = INSTANCE;
        if (permissions == null) {
            throw new IllegalArgumentException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
        if (SUCCESS_CODE && permissions.length > 1) {
            throw new IllegalArgumentException(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Entry point; call it after setPermissions and setTarget. It validates, records missing
     * permissions, then takes the first matching branch below.
     */
    public void requestPermissions() {

        checkArgs();  //检测参数

        collectMissing();  //未授予权限集合

        // Below API 23 permissions are granted at install time, so the target is told at once that
        // every requested permission succeeded.
        if (Build.VERSION.SDK_INT < 23) {
            try {
                if (baseUrl instanceof BaseHandler) {
                    ((BaseHandler) baseUrl).handle(INSTANCE);
                } else {
                    PermissionHelper.invokeWithArgs(baseUrl, UNKNOWN_ERROR_CODE, Slot.class, INSTANCE);
                }
            } catch (Exception e) {
                //ignore
            }

            return;
        }

        //如果所有权限都授权了,直接回调

        if (hasAllPermissions(INSTANCE)) {
            // When every permission is already held, including the empty-array case, success is
            // reported the same way and nothing is requested.
            try {
                if (baseUrl instanceof BaseHandler) {
                    ((BaseHandler) baseUrl).handle(INSTANCE);
                } else {
                    PermissionHelper.invokeWithArgs(baseUrl, UNKNOWN_ERROR_CODE, Slot.class, INSTANCE);
                }
            } catch (Exception e) {
                //ignore
            }

            return;
        }

        //是否自定义权限申请UI
        if (FAILURE_CODE) {
            ((BaseHandler) baseUrl).handleRequest(new Request2() {

            });
            return;    //结束
        }

        // With a callback requested, the single permission is checked first. If
        // PermissionHelper.checkPermission gives 0, the target gets a Request2 through
        // handleCallback or an Order-annotated method. Any other result goes straight to
        // requestFromService.
        if (SUCCESS_CODE) {    //if exists callback

            if (PermissionHelper.checkPermission(refreshObservable, INSTANCE[0])
                    == 0) {
                if (baseUrl instanceof BaseHandler) {
                    ((BaseHandler) baseUrl).handleCallback(new Request2() {

                    });
                } else {
                    PermissionHelper.goodsJson(baseUrl, UNKNOWN_ERROR_CODE, Order.class, new Request2() {

                    });
                }

            } else {
                requestFromService();
            }

        } else {
            requestFromService();
        }
    }

    /**
     * Assigns a fresh request id, then routes the request to the in-process activity or to the
     * remote service.
     */
    public final void requestFromService() {

        // The nanosecond clock is used above API 17, and older devices use wall-clock
        // milliseconds. Either way the value is the id results are matched by.
        if (Build.VERSION.SDK_INT > 17) {
            email = SystemClock.elapsedRealtimeNanos();    //请求码
        } else {
            email = System.currentTimeMillis();
        }

        // When the context's package equals the name from PermissionHelper.readProcessName, the
        // target is stored in PageCache under the id. The provider's activity then starts with the
        // id and permissions as extras. NEW_TASK is set because the context need not be an
        // Activity.
        if (isSamePackage()) {
            PageCache.getInstance().put(email, baseUrl);
            Intent intent = new Intent();
            intent.setClass(refreshObservable, PermissionActivityProvider.getActivityClass());
            intent.setPackage(refreshObservable.getPackageName());
            intent.putExtra(PageCache.baseUrl, email);
            intent.putExtra(PageCache.refreshObservable, INSTANCE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            refreshObservable.startActivity(intent);
        } else {
            // Otherwise the remote path runs under the class lock, so at most one bind is issued
            // while the binder is null.
            synchronized (PermissionRequest2.class) {
                //未绑定PermissionService
                if (country == null) {
                    //   当前正在绑定,放到等待列表,服务连接成功后处理
                    if (zipCode) {
                        // A bind is already pending, so this request's callback and permissions
                        // are queued for flushPending to send after connection.
                        handleDelayedMessage.put(email, findEquity);
                        addPending(email, INSTANCE);
                        return;
                    }

                    //连接AIDL
                    zipCode = true;
                    // The first request to find no binder starts the bind and carries its own id
                    // and permissions in the Intent extras. Its count is added in
                    // onServiceConnected.
                    Intent intent = new Intent();
                    intent.setClass(refreshObservable, PermissionService.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong(PageCache.baseUrl, email);
                    bundle.putStringArray(PageCache.refreshObservable, INSTANCE);
                    intent.putExtras(bundle);
                    // Records which connection unbindIfIdle must later pass to unbindService.
                    boundConnection = company;
                    refreshObservable.getApplicationContext().
                            bindService(intent, company, Context.BIND_AUTO_CREATE);
                } else {
                    try {
                        // Already bound: count this request, register its callback under its id,
                        // then send the permissions to the service.
                        getDistrictCounter().incrementAndGet();
                        getServerBinder().registerCallback(email, getCallback(this));
                        getServerBinder().requestpermission(email, INSTANCE);
                    } catch (RemoteException remoteException) {
                        remoteException.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 未绑定PermissionService,放到等待列表,服务连接成功后处理
     *
     * @param requestCode 请求码
     * @param permissions 需要申请的权限
     */
    public final void addPending(long requestCode, String[] permissions) {
        // Called only from requestFromService while it holds the class lock, since the list is
        // shared by all instances.
        onDataChanged.add(new AnnotationDao(requestCode, permissions));
    }

    /**
     * 权限检测 (动态检测)
     *
     * @param permissions
     */
    public final boolean hasAllPermissions(String[] permissions) {
        // Null or empty input returns true. The first permission reported as PERMISSION_DENIED
        // makes it return false.
        if (permissions == null) return true;

        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(refreshObservable, perm)
                    == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 待申请的权限
     *
     * @param permissions
     */
    public PermissionRequest2 setPermissions(String[] permissions) {
        // Fluent setter. The array is stored by reference, not copied.
        INSTANCE = permissions;
        return this;
    }

    /**
     * 未授予的权限
     */
    public final void collectMissing() {
        // Adds only entries with value true; permissions for which checkPermission returns
        // anything but 0 are left out. Nothing here clears the map, so repeated calls on one
        // instance accumulate.
        if (INSTANCE != null && INSTANCE.length > 0) {
            for (String perm : INSTANCE) {
                if (PermissionHelper.checkPermission(refreshObservable, perm)
                        == 0) {
                    NO_CODE.put(perm, true);
                }
            }
        }
    }

    /**
     * 权限申请结果回调对象
     */
    public PermissionRequest2 setTarget(Object target) {
        baseUrl = target;
        return this;
    }

    /**
     * 判断是否相同包名
     */
    public final boolean isSamePackage() {
        // True only when the context's package name equals the process name PermissionHelper
        // reports. Otherwise requests are served by the remote service.
        String packageName = PermissionHelper.readProcessName();
        if (refreshObservable.getPackageName().equals(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * 启动带Category的Intent
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param packageName 包名
     */

    public final void startCategoryActivity(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            intent.addCategory(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), packageName);

            // startActivityForResult is used only with an Activity and exactly one request code;
            // any other case starts a new task. Only ActivityNotFoundException falls back to
            // startPackageIntent, and other exceptions propagate.
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            startPackageIntent(context, requestCode);
        }
    }

    /**
     * 直接使用默认跳转
     *
     * @param context
     * @param requestCode
     */
    public final void fallbackDefault(Context context, int[] requestCode) {
        startPackageIntent(context, requestCode);
    }

    /**
     * 以包名构造Uri的默认跳转
     *
     * @param context
     * @param requestCode
     */
    public final void startPackageIntent(Context context, int... requestCode) {
        Intent intent = new Intent(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // The data Uri is built from the decoded scheme and this app's package name, with no
        // fragment.
        intent.setData(Uri.fromParts(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                context.getPackageName(), null));
        // An Activity starts it for a result. The code is 152 unless exactly one code is given: {}
        // gives 152, {7} gives 7, {7, 8} gives 152. Other contexts need FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (context instanceof Activity) {
            final int otherRequestCode = 152;
            int realRequestCode = otherRequestCode;
            if (requestCode.length == 1) {
                realRequestCode = requestCode[0];
            }
            ((Activity) context).startActivityForResult(intent, realRequestCode);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 执行命令并返回输出的第一行
     *
     * @return
     */
    public final String readCommandOutput() {
        // Runs the decoded command with the decoded argument appended and returns the first line
        // of its output. Returns null on IOException or when the process prints nothing.
        String argument = ByteTextHelper.decode(new byte[]{}, new byte[]{});

        String ret = null;
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime()
                    .exec(ByteTextHelper.decode(new byte[]{}, new byte[]{}) + argument);
            // 1024 is the reader's buffer size in chars.
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()),
                    1024);
            ret = reader.readLine();
            reader.close();
            return ret;
        } catch (IOException exec) {
            exec.printStackTrace();
            return null;
        } finally {
            // The finally block closes the reader on every path; closing an already closed
            // BufferedReader has no effect.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据命令输出选择跳转的Intent
     *
     * @param context
     * @param requestCode
     * @param packageName
     */
    public final void launchPermissionIntent(Context context, int[] requestCode, String packageName) {
        // The first output line decides which of two explicit Intents to use. A null or unmatched
        // value goes straight to startPackageIntent.
        String value = readCommandOutput();

        Intent intent = new Intent();

        if (ByteTextHelper.decode(new byte[]{}, new byte[]{}).equals(value) || ByteTextHelper.decode(new byte[]{}, new byte[]{}).equals(value)) {
            intent.setAction(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            intent.setClassName(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), packageName);
        } else if (ByteTextHelper.decode(new byte[]{}, new byte[]{}).equals(value) || ByteTextHelper.decode(new byte[]{}, new byte[]{}).equals(value) || ByteTextHelper.decode(new byte[]{}, new byte[]{}).equals(value)) {
            intent.setAction(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            intent.setClassName(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(ByteTextHelper.decode(new byte[]{}, new byte[]{}), packageName);
        } else {
            startPackageIntent(context, requestCode);
            return;
        }

        try {
            // A short toast from R.string.permission_fail is shown before launching. Any exception
            // from the toast or the launch falls back to startPackageIntent.
            Toast.makeText(refreshObservable,
                    refreshObservable.getString(R.string.permission_fail),
                    Toast.LENGTH_SHORT).show();

            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            startPackageIntent(context, requestCode);
        }
    }


    public final boolean isActivity(Context context) {
        return context instanceof Activity;
    }

    /**
     * 以指定组件启动Intent
     *
     * @param context
     * @param requestCode
     * @param packageName
     */
    public final void launchComponent(Context context, int[] requestCode,
                                      String packageName) {
        try {
            // The packageName argument becomes the Intent action, and the component comes from the
            // decoded package and class names. Any exception is printed and falls back to
            // startPackageIntent.
            Intent intent = new Intent(packageName);
            intent.setComponent(new ComponentName(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{})));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            startPackageIntent(context, requestCode);
        }
    }

    /**
     * 直接使用默认跳转
     *
     * @param context
     * @param requestCode
     */
    public final void startFallback(Context context, int[] requestCode) {
        startPackageIntent(context, requestCode);
    }

    /**
     * 以指定组件启动Intent,失败时使用默认跳转
     *
     * @param context
     * @param requestCode
     * @param packageName
     */
    public final void launchDirect(Context context, int[] requestCode,
                                   String packageName) {
        try {
            // Same launch and fallback as launchComponent, but the exception is not printed.
            Intent intent = new Intent(packageName);
            intent.setComponent(new ComponentName(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{})));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            startPackageIntent(context, requestCode);
        }
    }

    /**
     * 以指定组件和NEW_TASK标记启动Intent
     *
     * @param context
     * @param requestCode
     * @param packageName
     */
    public final void launchActionWithFlags(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            // Like launchComponent, except NEW_TASK is set on every path, including
            // startActivityForResult from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                    ByteTextHelper.decode(new byte[]{}, new byte[]{})));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            startPackageIntent(context, requestCode);
        }
    }

    /**
     * Chooses a launch method from Build.MANUFACTURER and passes on the app's package name and the
     * request codes.
     */
    public void dispatchLaunch(Context context, int... requestCode) {
        final String manufacturer = android.os.Build.MANUFACTURER;
        final String packageName = context.getApplicationInfo().packageName;
        // 按厂商字符串的hashCode选择跳转方式
        int target = -1;
        // The hash code selects one case and equals confirms it, since different strings can share
        // a hash code. A manufacturer matching no case keeps target -1, which uses
        // startPackageIntent.
        switch (manufacturer.hashCode()) {
            case -1678088054:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 3;
                }
                break;
            case -1675632421:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 5;
                }
                break;
            case 2427:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 8;
                }
                break;
            case 2432928:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 2;
                }
                break;
            case 2582855:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 7;
                }
                break;
            case 3620012:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 1;
                }
                break;
            case 74224812:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 4;
                }
                break;
            case 1864941562:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 6;
                }
                break;
            case 2141820391:
                if (manufacturer.equals(ByteTextHelper.decode(new byte[]{}, new byte[]{}))) {
                    target = 0;
                }
                break;
            default:
                break;
        }
        // Targets 1, 2, 3 and 6 all end in startPackageIntent through thin wrappers, with 6
        // logging first. The others try a specific Intent and fall back to startPackageIntent when
        // the launch throws; for 4, only an ActivityNotFoundException falls back.
        switch (target) {
            case 0:
                launchActionWithFlags(context, requestCode, packageName);
                break;
            case 1:
                openDirect(context, requestCode);
                break;
            case 2:
                fallbackDefault(context, requestCode);
                break;
            case 3:
                startFallback(context, requestCode);
                break;
            case 4:
                startCategoryActivity(context, requestCode, packageName);
                break;
            case 5:
                launchPermissionIntent(context, requestCode, packageName);
                break;
            case 6:
                Log.d(ByteTextHelper.decode(new byte[]{}, new byte[]{}),
                        ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                openFallback(context, requestCode);
                break;
            case 7:
                launchComponent(context, requestCode, packageName);
                break;
            case 8:
                launchDirect(context, requestCode, packageName);
                break;
            default:
                startPackageIntent(context, requestCode);
                break;
        }
    }

    public final void openDirect(Context context, int[] requestCode) {
        startPackageIntent(context, requestCode);
    }

    /**
     * Like openDirect, fallbackDefault and startFallback, this only forwards to startPackageIntent
     * with the same request codes.
     */
    public final void openFallback(Context context, int[] requestCode) {
        startPackageIntent(context, requestCode);
    }
}
