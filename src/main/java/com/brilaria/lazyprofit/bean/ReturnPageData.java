/*
 * Holds one page of VipOrder results with its paging metadata. fillData copies in the list and
 * five paginator values, the getters and setters expose each field, and toJsonString writes all
 * nine fields back out as a JSON string. fillData does not read currentPage, nextDeadLine or
 * batchId, so these change only through their setters.
 */
package com.brilaria.lazyprofit.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;

import kotlin.Unit;

@Keep
public final class ReturnPageData<T> {
    public ReturnPageData() {
    }

    public boolean isEnd;

    public int total;
    public long currentPage;
    public long nextPageStart;
    /**
     * Starts at -1 rather than 0, and stays -1 unless setNextDeadLine is called.
     */
    public long nextDeadLine = -1L;
    public long batchId;
    public long endTime;
    public long version;
    /**
     * Starts as an empty list, so isValid and toJsonString work before any data arrives. A null
     * list passed to setDataList or fillData makes isValid throw NullPointerException.
     */
    public List<VipOrder> dataList = new ArrayList<>();


    public final boolean isValid() {
        // Depends only on the list, not on total or isEnd.
        return !dataList.isEmpty();
    }


    public final boolean isEnd() {
        return isEnd;
    }

    public final int getTotal() {
        return total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }


    public final long getCurrentPage() {
        return currentPage;
    }

    public final void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    public final long getNextPageStart() {
        return nextPageStart;
    }

    public final void setNextPageStart(long nextPageStart) {
        this.nextPageStart = nextPageStart;
    }

    public final long getNextDeadLine() {
        return nextDeadLine;
    }

    public final void setNextDeadLine(long nextDeadLine) {
        this.nextDeadLine = nextDeadLine;
    }

    public final long getBatchId() {
        return batchId;
    }

    public final void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final List<VipOrder> getDataList() {
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // object.
        return dataList;
    }

    public final void setDataList(List<VipOrder> dataList) {
        this.dataList = dataList;
    }


    public final long getVersion() {
        return version;
    }

    public final void setVersion(long version) {
        this.version = version;
    }

    public final void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }


    public final String toJsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                total
        );
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                currentPage
        );
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                nextPageStart
        );
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                isEnd
        );
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                nextDeadLine
        );
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                batchId
        );
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                endTime
        );
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                version
        );
        // Each order becomes its toJson() value in a JSONArray. If any conversion throws, for
        // example on a null element, the partial array is dropped and Unit.INSTANCE is stored in
        // its place, so the method still returns a string.
        Object obj = dataList;
        try {
            JSONArray jsonArray = new JSONArray();
            for (VipOrder item : (List<VipOrder>) obj) {
                jsonArray.put(item.toJson());
            }
            obj = jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
            obj = Unit.INSTANCE;
        }
        jsonObject.put(
                ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                obj
        );
        return jsonObject.toString();
    }

    /**
     * Keeps the caller's list reference. The opt reads return 0 when a key is missing or not
     * numeric, so absent values become 0 instead of throwing.
     */
    public final void fillData(List<VipOrder> resultList, JSONObject paginator) {
        dataList = resultList;
        total = paginator.optInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // True only for the value 1: 0, 2 or a missing key all give false.
        isEnd = paginator.optInt(ByteTextHelper.toText(new byte[]{}, new byte[]{})) == 1;
        nextPageStart = paginator.optLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        endTime = paginator.optLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        version = paginator.optLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

}
