/*
 * Captures the generic type of a list of Equity subtypes for Gson.
 */
package app.browser.chrome;

import com.google.gson.reflect.TypeToken;
import com.brilaria.lazyprofit.bean.Equity;

import java.util.List;

public final class EquityListTypeToken extends TypeToken<List<? extends Equity>> {}
