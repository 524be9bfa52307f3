// Stand-in for the UC game SDK (cn.uc.gamesdk.UCGameSDK): init, account login with a session id,
// pay and the float button. Results come back on the main looper as the SDK's callback codes
// (0 = success, -600 = login screen closed without an account, -500 = left the pay screen).
// The account the login screen signs in is the one the start names (setAccount), and the session
// id it hands out is that account's (the game server answers it with the account as uid). A login
// screen signs in once: when the same listener asks again (the game retries after a refusal), the
// screen shows again and waits for its user, so nothing answers. A pay answers unpaid unless a
// test's own call to setPaid(true) says otherwise.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {

    public static final int SUCCESS = 0;
    public static final int NO_INIT = -10;
    public static final int PAY_USER_EXIT = -500;
    public static final int LOGIN_EXIT = -600;

    private static final UCGameSDK SDK = new UCGameSDK();

    private String account;
    private GameParamInfo gameParams;
    private UCOrientation orientation;
    private UCLoginFaceType loginFace;
    private String sid;
    private boolean paid;
    private int orderCount;
    private boolean floatButtonCreated;
    private boolean floatButtonVisible;
    /** The listeners (login screens) already signed in. */
    private final Set<UCCallbackListener> signedIn = Collections.newSetFromMap(new IdentityHashMap<UCCallbackListener, Boolean>());

    public static UCGameSDK defaultSDK() {
        return SDK;
    }

    /** The account the login screen signs in (null: the user closes it without signing in). */
    public void setAccount(String account) {
        this.account = account;
    }

    /** Whether the next pay calls are paid; only a test sets this. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }

    public void setLoginUISwitch(UCLoginFaceType loginFace) {
        this.loginFace = loginFace;
    }

    public void initSDK(Activity activity, UCLogLevel level, boolean debugMode, GameParamInfo params,
            UCCallbackListener listener) throws UCCallbackListenerNullException {
        check(listener);
        this.gameParams = params;
        answer(listener, SUCCESS, "init success");
    }

    public void login(Activity activity, UCCallbackListener listener) throws UCCallbackListenerNullException {
        check(listener);
        if (gameParams == null) {
            answer(listener, NO_INIT, "not initialized");
        } else if (account == null) {
            answer(listener, LOGIN_EXIT, "login closed");
        } else if (signedIn.add(listener)) {
            sid = account;
            answer(listener, SUCCESS, "login success");
        }
    }

    public String getSid() {
        return sid;
    }

    public void pay(Activity activity, PaymentInfo info, UCCallbackListener listener)
            throws UCCallbackListenerNullException {
        check(listener);
        if (gameParams == null) {
            answer(listener, NO_INIT, null);
        } else if (paid) {
            orderCount++;
            answer(listener, SUCCESS, new OrderInfo(info.getCustomInfo() + "-" + orderCount, info.getAmount()));
        } else {
            answer(listener, PAY_USER_EXIT, null);
        }
    }

    public void createFloatButton(Activity activity, UCCallbackListener listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        check(listener);
        if (activity == null) {
            throw new UCFloatButtonCreateException("no activity");
        }
        floatButtonCreated = true;
        answer(listener, SUCCESS, "float button created");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        if (floatButtonCreated) {
            floatButtonVisible = visible;
        }
    }

    public boolean isFloatButtonVisible() {
        return floatButtonCreated && floatButtonVisible;
    }

    public void destoryFloatButton(Activity activity) {
        floatButtonCreated = false;
        floatButtonVisible = false;
    }

    public void exitSDK() {
        sid = null;
        gameParams = null;
    }

    private static void check(UCCallbackListener listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }

    @SuppressWarnings("unchecked")
    private void answer(final UCCallbackListener listener, final int code, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.callback(code, data);
            }
        });
    }
}
