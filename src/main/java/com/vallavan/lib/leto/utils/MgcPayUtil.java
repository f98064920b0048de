/*
 * Takes a game's payment request, opens the web payment screen for it and reports the result
 * through one pending callback held in static fields. startPay stores the callback and app id,
 * registers the shared instance on the default EventBus, checks the JSON params, and builds a
 * CustomPayParam from fixed product and role values. It then starts WebPayActivity either at once
 * or after a login when no user token is stored. The outcome arrives as a PayResultEvent in
 * onPayment, which calls one of the notify methods; each of them clears the callback and
 * unregisters the bus. queryOrder separately posts an order-status request to the SDK server.
 */
package com.vallavan.lib.leto.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.mgc.leto.game.base.api.bean.QueryOrderRequestBean;
import com.mgc.leto.game.base.interfaces.IMidasPaymentCallback;
import com.mgc.leto.game.base.main.WebPayActivity;
import com.mgc.leto.game.base.widget.RestartGameDialog;
import com.leto.game.base.event.LoginRestartEvent;
import com.leto.game.base.event.PayResultEvent;
import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.LetoEvents;
import com.mgc.leto.game.base.MgcAccountManager;
import com.mgc.leto.game.base.api.bean.CustomPayParam;
import com.mgc.leto.game.base.bean.LoginErrorMsg;
import com.mgc.leto.game.base.bean.LoginResultBean;
import com.mgc.leto.game.base.http.HttpCallbackDecode;
import com.mgc.leto.game.base.http.HttpParamsBuild;
import com.mgc.leto.game.base.http.SdkApi;
import com.mgc.leto.game.base.listener.ILoginListener;
import com.mgc.leto.game.base.listener.SyncUserInfoListener;
import com.mgc.leto.game.base.login.LoginManager;
import com.mgc.leto.game.base.login.MgcLoginDialog;
import com.mgc.leto.game.base.login.MgcLoginListener;
import com.mgc.leto.game.base.mgc.model.MGCSharedModel;
import com.mgc.leto.game.base.model.RoleInfo;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.MResource;
import com.mgc.leto.game.base.utils.MainHandler;
import com.mgc.leto.game.base.utils.NetUtil;
import com.mgc.leto.game.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class MgcPayUtil {

    private static final String TAG = MgcPayUtil.class.getSimpleName();

    private static MgcPayUtil _inst = new MgcPayUtil();
    /**
     * Callback for the request now in progress. It is set to null once an outcome is reported, so
     * later notify calls do nothing until startPay sets a new one; a second startPay replaces it
     * without notifying the first.
     */
    private static IMidasPaymentCallback _pendingCallback;
    /**
     * App id of the request in progress; onPayment acts only on events whose app id equals this
     * value.
     */
    private static String _pendingAppId;
    /**
     * Guards register and unregister so that each happens at most once per request, because the
     * default EventBus rejects registering the same subscriber twice.
     */
    private static boolean _eventBusRegistered;

    /**
     * Returns an empty string when the order is usable, otherwise the localized message for the
     * first failed check, in the order network, order id, price, product id, name, ext. payParam
     * must not be null. As a side effect it cuts the price to two decimals, even if a later check
     * then fails.
     */
    public static String checkPayParams(Context context, CustomPayParam payParam) {
        if (context == null) {
            return "context is null";
        }
        if (!NetUtil.isNetWorkConneted(context)) {
            return context.getString(MResource.getIdByName(context, "R.string.leto_error_connect_network"));
        }
        if (payParam.getCp_order_id() == null) {
            return context.getString(MResource.getIdByName(context, "R.string.leto_error_pay_order_number_is_null"));
        }

        if (payParam.getProduct_price() == null) {
            return context.getString(MResource.getIdByName(context, "R.string.leto_error_pay_price_is_null"));
        }
        // Cuts off, and does not round, anything past two decimals: for 12.345, resultTotal is
        // 1234.5, the remainder 0.5 is above 0, and the price becomes 1234 / 100 = 12.34.
        float resultTotal = payParam.getProduct_price() * 100;
        float resultRemain = resultTotal - (int) resultTotal;
        if (resultRemain > 0) {
            LetoTrace.d("checkPayParams", "price keep two decimals");
            payParam.setProduct_price(Float.valueOf((int) resultTotal) / 100);
        }
        if (payParam.getProduct_id() == null) {
            return context.getString(MResource.getIdByName(context, "R.string.leto_error_pay_product_id_is_null"));
        }

        if (payParam.getProduct_name() == null) {
            return context.getString(MResource.getIdByName(context, "R.string.leto_error_pay_product_name_is_null"));
        }

        if (payParam.getExt() == null) {
            return context.getString(MResource.getIdByName(context, "R.string.leto_error_pay_cp_ext_is_null"));
        }

        // Callers treat an empty result as success by testing it with TextUtils.isEmpty.
        return "";
    }

    /**
     * Fills a CustomPayParam with a fixed order id, product id, count and exchange rate, and takes
     * its names and ext from string resources. The price is parsed from mPrice, so in startPay the
     * price equals buyQuantity; startPay later replaces ext with the mode.
     */
    private static void initTestParam(Context context, CustomPayParam mParam, String mPrice) {
        //CP下单号
        mParam.setCp_order_id("20161028111");
        //商品单价
        mParam.setProduct_price(Float.parseFloat(mPrice));
        //商品数量
        mParam.setProduct_count(1);
        //商品ID
        mParam.setProduct_id("1");
        //商品名称
        mParam.setProduct_name(context.getResources().getString(MResource.getIdByName(context, "R.string.leto_coin")));
        //商品描述
        mParam.setProduct_desc(context.getResources().getString(MResource.getIdByName(context, "R.string.leto_pay_product_desc")));
        //兑换比例
        mParam.setExchange_rate(1);
        //货币名称
        mParam.setCurrency_name(context.getResources().getString(MResource.getIdByName(context, "R.string.leto_coin")));
        //扩展字段
        mParam.setExt(context.getResources().getString(MResource.getIdByName(context, "R.string.leto_payment_ext")));
    }

    /**
     * Builds role info with fixed placeholder values; both level timestamps are the current time
     * in whole seconds.
     */
    private static RoleInfo initTestRoleInfo() {
        RoleInfo roleInfo = new RoleInfo();
        //角色升到当前等级的时间 单位(秒)
        roleInfo.setRolelevel_ctime(System.currentTimeMillis() / 1000 + "");
        //角色当前等级的升级时间 单位(秒)
        roleInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000 + "");
        //帮会名称
        roleInfo.setParty_name("");
        //角色余额
        roleInfo.setRole_balence(1F);
        //角色ID
        roleInfo.setRole_id("Role_id");
        //角色等级
        roleInfo.setRole_level(0);
        //角色名称
        roleInfo.setRole_name("roleName");
        //角色vip等级
        roleInfo.setRole_vip(0);
        //服务器ID
        roleInfo.setServer_id("Server_id");
        //服务器名称
        roleInfo.setServer_name("serverName");
        return roleInfo;
    }

    /**
     * Checks the order and then starts the web payment screen. If a check fails, only a toast is
     * shown and the pending callback is not called.
     */
    public static void launchPayActivity(Context context, String appId, CustomPayParam mParam) {
        String strMsg = checkPayParams(context, mParam);
        if (!TextUtils.isEmpty(strMsg)) {
            ToastUtil.s(context, strMsg);
            return;
        }
        WebPayActivity.start(context, appId, mParam);
    }

    /**
     * The three notify methods share one pattern: call the callback, clear it, then unregister the
     * bus. The null check turns any repeated outcome into a no-op.
     */
    private static void notifyMidasCancelled() {
        if (_pendingCallback != null) {
            _pendingCallback.onMidasPaymentCancelled();
            _pendingCallback = null;
            if (_eventBusRegistered) {
                EventBus.getDefault().unregister(_inst);
                _eventBusRegistered = false;
            }
        }
    }

    private static void notifyMidasFailed(JSONObject resp) {
        if (_pendingCallback != null) {
            _pendingCallback.onMidasPaymentFailed(resp);
            _pendingCallback = null;
            if (_eventBusRegistered) {
                EventBus.getDefault().unregister(_inst);
                _eventBusRegistered = false;
            }
        }
    }

    private static void notifyMidasOK(JSONObject resp) {
        if (_pendingCallback != null) {
            _pendingCallback.onMidasPaymentOK(resp);
            _pendingCallback = null;
            if (_eventBusRegistered) {
                EventBus.getDefault().unregister(_inst);
                _eventBusRegistered = false;
            }
        }
    }

    /**
     * In BACKGROUND mode an event posted on the main thread is delivered on a background thread,
     * so the payment callback may run off the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onPayment(PayResultEvent o) {
        LetoTrace.d(TAG, "eventbus: onPayment");
        // An event for a different app is only logged, and the pending callback stays in place for
        // the matching event.
        if (o.getAppId().equals(_pendingAppId)) {
            // A value of 1 from getStatus() reports success with the order id, -2 reports a cancel, and
            // any other value reports a failure with getErrCode() and getErrMsg().
            if (o.getStatus() == 1) {
                JSONObject resp = new JSONObject();
                try {
                    resp.put("orderId", o.getOrderId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notifyMidasOK(resp);
            } else if (o.getStatus() == -2) {
                notifyMidasCancelled();
            } else {
                JSONObject resp = new JSONObject();
                try {
                    resp.put("errCode", o.getErrCode());
                    resp.put("errMsg", o.getErrMsg());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notifyMidasFailed(resp);
            }
        } else {
            LetoTrace.d(String.format("onPayment pendingAppId(%s) not equal payAppId(%s)", _pendingAppId, o.getAppId()));
        }
    }

    /**
     * Must be called before any PayResultEvent for appId is expected. The bus is registered before
     * validation, so every early failure below goes through notifyMidasFailed, which unregisters
     * it again.
     */
    public static void startPay(final Context context, final String appId, JSONObject params, IMidasPaymentCallback callback) {
        if (!_eventBusRegistered) {
            _eventBusRegistered = true;
            EventBus.getDefault().register(_inst);
        }
        _pendingCallback = callback;
        _pendingAppId = appId;

        // When the component does not support payment, the callback gets a failure at once and
        // nothing is launched.
        if (!LetoComponent.supportPay()) {
            JSONObject resp = new JSONObject();
            try {
                resp.put("errMsg", "unsupport pay");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            notifyMidasFailed(resp);
            return;
        }

        // Defaults used when params omit these keys or when a JSONException skips the rest of the
        // reads.
        String mode = "";
        int origin = 1;
        String type = "";
        int type_id = 0;
        double buyQuantity = 1;
        try {
            // A missing mode is the first required-field failure and is reported with a localized
            // message.
            if (!params.has("mode")) {
                JSONObject resp = new JSONObject();
                try {
                    resp.put("errMsg", context.getResources().getString(MResource.getIdByName(context, "R.string.leto_error_payment_parament_model_null")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notifyMidasFailed(resp);
                return;
            }
            mode = params.getString("mode");
            // the following values are read only to validate them
            if (params.has("env")) {
                params.getInt("env");
            }
            origin = params.optInt("origin", 1);
            type = params.optString("type", "");
            type_id = params.optInt("type_id", 0);

            if (params.has("offerId")) {
                params.getString("offerId");

                if (params.has("currencyType")) {
                    params.getString("currencyType");
                }
                if (params.has("platform")) {
                    params.getString("platform");
                }
                if (params.has("zoneId")) {
                    params.getString("zoneId");
                }
                if (params.has("buyQuantity")) {
                    // buyQuantity becomes the product price: 6 gives "6.0" in initTestParam and a
                    // price of 6.0.
                    buyQuantity = params.optDouble("buyQuantity");
                }
            } else {
                // A missing offerId is reported as a failure, in the same way as a missing mode.
                JSONObject resp = new JSONObject();
                try {
                    resp.put("errMsg", context.getResources().getString(MResource.getIdByName(context, "R.string.leto_error_payment_parament_offerid_null")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notifyMidasFailed(resp);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final CustomPayParam mParam = new CustomPayParam();
        initTestParam(context, mParam, String.valueOf(buyQuantity));
        mParam.setRoleinfo(initTestRoleInfo());
        // The mode overwrites the ext from the resources, so the ext check in checkPayParams is
        // made against the mode string.
        mParam.setExt(mode);
        mParam.setOrigin(origin);
        mParam.setType(type);
        mParam.setType_id(type_id);
        mParam.setMini_app(params.optBoolean("mini_app", false));
        // With no stored user token, a login is shown first and payment starts only after it
        // succeeds. Both login paths post to the UI thread because they open dialogs.
        if (TextUtils.isEmpty(LoginManager.getUserToken(context))) {
            // The third-party login is used only when it is enabled and a login callback is
            // registered; otherwise the built-in MgcLoginDialog is shown.
            if (MGCSharedModel.thirdLoginEnabled && LetoEvents.getLoginCallBack() != null) {
                MainHandler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        LetoEvents.showCustomLogin(context, new ILoginListener() {
                            @Override
                            public void onLoginSuccess(String user_id, String token, boolean isNew) {
                                // The third-party login result is synced into the local account
                                // before paying. A sync failure is passed to the callback with its
                                // code and message.
                                MgcAccountManager.syncAccount(context, user_id, token, isNew, new SyncUserInfoListener() {
                                    @Override
                                    public void onSuccess(LoginResultBean resultBean) {
                                        launchPayActivity(context, appId, mParam);
                                    }

                                    @Override
                                    public void onFail(String code, String msg) {
                                        JSONObject resp = new JSONObject();
                                        try {
                                            resp.put("errCode", code);
                                            resp.put("errMsg", msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        notifyMidasFailed(resp);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            } else {
                MainHandler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        new MgcLoginDialog().showLogin(context, new MgcLoginListener() {
                            @Override
                            public void loginCancelled() {
                                ToastUtil.s(context, "登录已取消");
                            }

                            @Override
                            public void loginError(LoginErrorMsg msg) {
                                ToastUtil.s(context, msg.msg);
                            }

                            @Override
                            public void loginSuccess(LoginResultBean msg) {
                                // A suggest_action of 2 shows a restart dialog instead of paying;
                                // on exit, a LoginRestartEvent for this app is posted.
                                if (msg.getSuggest_action() == 2) {
                                    new RestartGameDialog().show(context, new RestartGameDialog.ExitCallback() {
                                        @Override
                                        public void onExit(int exitCode) {
                                            EventBus.getDefault().post(new LoginRestartEvent(appId));
                                        }
                                    });
                                } else {
                                    launchPayActivity(context, appId, mParam);
                                }
                            }
                        });
                    }
                });
            }
        } else {
            // A user who already has a token goes straight to the payment screen.
            launchPayActivity(context, appId, mParam);
        }
    }

    /**
     * Serializes the order id with Gson and builds signed HTTP params from the JSON. Before the
     * POST, the callback gets the same auth key and showTs is turned on; the response goes to the
     * callback.
     */
    public static void queryOrder(Context context, boolean showLoading, String orderId, HttpCallbackDecode callback) {
        QueryOrderRequestBean param = new QueryOrderRequestBean();
        param.setOrder_id(orderId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(new Gson().toJson(param));
        callback.setShowTs(true);
        callback.setAuthkey(httpParamsBuild.getAuthkey());
        RxVolley.post(SdkApi.getQueryorder(), httpParamsBuild.getHttpParams(), callback);
    }
}
