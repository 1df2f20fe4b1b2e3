/*
 * Contract for a report that gives its log id, a JSON array view, and a text lookup from an env,
 * items and an index.
 */
package app.codec.zip.report;

import com.brilaria.lazyprofit.bean.EquityLogId;

import org.json.JSONArray;

import app.data.equity.snapshot.AppEnv;

public interface EquityReport {
    EquityLogId logId();
    JSONArray toJsonArray();
    String resolve(AppEnv env, String yItem, Integer xItem, int index);
}
