/*
 * Carries the outcome of a payment operation back to the H5 side as a status, an optional message
 * and optional data. Each static factory creates a fresh instance and sets only the fields its
 * status needs, leaving the rest null. toJsonString turns the result into the JSON text handed to
 * the page.
 */
package com.chaos.plugin.iap.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import app.ui.dialog.ByteTextHelper;

@Keep
public class IAPResult {
    /**
     * 操作结果状态
     */
    public IAPResultStatus status;
    /**
     * 操作结果信息
     */
    public String msg;
    /**
     * 需要在给h5 的时候回传的数据
     */
    public HashMap<String, Object> data;

    public IAPResultStatus getStatus() {
        return status;
    }

    public void setStatus(IAPResultStatus status) {
        this.status = status;
    }

    public String  getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HashMap<String, Object>  getData() {
        return data;
    }

    public void setData(HashMap<String, Object>  data) {
        this.data = data;
    }

    /**
     * Success with only the status set; msg and data stay null.
     */
    public static IAPResult success(){
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.SUCCESS);
        return result;
    }

    public static IAPResult success(@NonNull HashMap<String,Object>data){
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.SUCCESS);
        result.setData(data);
        return result;
    }

    public static IAPResult cancel(String msg){
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.CANCEL);
        result.setMsg(msg);
        return result;
    }


    public static IAPResult fail(String msg){
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.FAIL);
        result.setMsg(msg);
        return result;
    }

    public static IAPResult notInstall(String msg){
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.NOT_INSTALL);
        result.setMsg(msg);
        return result;
    }

    public static IAPResult notSupport(String msg){
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.NOT_SUPPORT);
        result.setMsg(msg);
        return result;
    }

    /**
     * The only failure factory that also fills data, so toJsonString then adds the data entry.
     */
    public static IAPResult fail(String msg,@NonNull HashMap<String,Object>data){
        IAPResult result = new IAPResult();
        result.setStatus(IAPResultStatus.FAIL);
        result.setMsg(msg);
        result.setData(data);
        return result;
    }

    public String toJsonString() {
        // The capacities are only sizing hints: the outer map takes at most three entries and the
        // nested map two.
        HashMap<String, Object> map = new HashMap<>(5);
        try {
            HashMap<String,Object> resultMap = new HashMap<>(2);
            // The nested map stores both the status value and its key, so the page receives both
            // forms of the status.
            resultMap.put(ByteTextHelper.toText(new byte[]{},

                    new byte[]{}),status.getValue());
            resultMap.put(ByteTextHelper.toText(new byte[]{},

                    new byte[]{}),status.getKey());
            map.put(ByteTextHelper.toText(new byte[]{},

                    new byte[]{}), resultMap);

            map.put(ByteTextHelper.toText(new byte[]{},

                    new byte[]{}), msg);
            // data is added only when set, so results from the message-only factories omit that
            // entry, while msg is put even when null.
            if (data != null) {
                map.put(ByteTextHelper.toText(new byte[]{},

                        new byte[]{}), data);
            }
        }catch (Exception e){
            // If status is null, status.getValue() throws before resultMap is stored; the
            // exception is printed and the still-empty outer map is serialized, giving an empty
            // JSON object.
            e.printStackTrace();
        }
        // A new Gson instance is built on each call and serializes the nested maps and any data
        // values.
        Gson gson = new Gson();
        return gson.toJson(map);
    }
}
