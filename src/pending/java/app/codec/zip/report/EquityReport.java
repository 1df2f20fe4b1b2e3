package app.codec.zip.report;

import com.brilaria.lazyprofit.bean.EquityLogId;

import org.json.JSONArray;

import core.browser.chrome.app.AppEnv;

public interface EquityReport {
    EquityLogId logId();
    JSONArray toJsonArray();
    String resolve(AppEnv env, String yItem, Integer xItem, int index);
}
