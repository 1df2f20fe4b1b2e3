/*
 * Binds CodecTag to the VipGoods type, adding no members of its own.
 */
package app.browser.chrome;

import com.brilaria.lazyprofit.bean.VipGoods;

import app.codec.zip.cache.CodecTag;

public final class VipGoodsHandler implements CodecTag<VipGoods> {


}
