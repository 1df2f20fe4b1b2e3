package app.lifecycle.modules;

import app.data.model.AttributionInfo;

import android.content.Context;

/**
 * 归因信息提供者接口
 */
public interface AttributionProvider {

    /**
     * 获取当前的归因数据
     */
    AttributionInfo getAttribution(Context context);
}
