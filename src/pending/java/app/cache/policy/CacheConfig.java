/*
 * Declares named, bounded settings, each read on demand by key from the current AppContext's
 * country() settings, with a built-in default when none is available. TimeWindow and CountRange
 * clamp the looked-up number into a fixed [min, max] range, while ToggleOption turns a looked-up
 * integer into a boolean. Java runs the static fields and blocks below once, in textual order,
 * when the class is initialized, so every key, bound and default is fixed from then on. The value
 * itself is looked up again on every resolve call, so a changed setting takes effect on the next
 * call without rebuilding any object.
 */
package app.cache.policy;

import java.util.concurrent.TimeUnit;

import platform.runtime.context.AppContext;
import app.ui.dialog.ByteTextHelper;
public class CacheConfig {

    /**
     * The bounds and the default are counted in the window's own unit, so a value of 2 with HOURS
     * means two hours, and getMillis or getSeconds converts only after clamping.
     */
    public static class TimeWindow {
        public final String key;
        public final long minValue;
        public final long maxValue;
        public final long defaultValue;
        public final TimeUnit unit;

        public TimeWindow(String key, long min, long max, long defVal, TimeUnit u) {
            this.key = key;
            this.minValue = min;
            this.maxValue = max;
            this.defaultValue = defVal;
            this.unit = u;
        }

        // Value from the current context's settings when available, clamped to [minValue, maxValue]
        public final long resolveValue() {
            // Nothing is cached, so every getMillis or getSeconds call repeats this context
            // lookup.
            AppContext context = AppContext.INSTANCE();
            // The default is used when there is no context or country() returns null. It still
            // passes through the clamp below, which leaves it unchanged for every window declared
            // here, since each default lies inside its own bounds.
            long w = defaultValue;
            if (context != null) {
                AppEnv r = context.country();
                if (r != null) {
                    w = r.SUCCESS_CODE(key, defaultValue);
                }
            }
            // The max check comes before the min check. For dailyPolicy (1..48 hours), a setting
            // of 72 returns 48 and a setting of 0 returns 1.
            if (w > maxValue) {
                return maxValue;
            }
            if (w < minValue) {
                return minValue;
            }
            return w;
        }

        /**
         * dailyPolicy clamped to 48 hours gives 48 × 3,600,000 = 172,800,000 ms. threeMinutePolicy
         * allows 0, so its result can be 0 ms.
         */
        public long getMillis() {
            return unit.toMillis(resolveValue());
        }

        /**
         * Every window here uses SECONDS, MINUTES or HOURS, so converting to seconds never
         * truncates. For example, tenMinutePolicy at its default gives 10 × 60 = 600.
         */
        public long getSeconds() {
            return unit.toSeconds(resolveValue());
        }
    }

    /**
     * CountRange is the integer counterpart of TimeWindow with no unit, and its lookup goes
     * through the int overload INSTANCE instead of SUCCESS_CODE.
     */
    public static class CountRange {
        public final String key;
        public final int minValue;
        public final int maxValue;
        public final int defaultValue;

        public CountRange(String key, int min, int max, int def) {
            this.key = key;
            this.minValue = min;
            this.maxValue = max;
            this.defaultValue = def;
        }

        // Value from the current context's settings when available, clamped to [minValue, maxValue]
        public int resolveCount() {
            AppContext context = AppContext.INSTANCE();
            int w = defaultValue;
            if (context != null) {
                AppEnv r = context.country();
                if (r != null) {
                    w = r.INSTANCE(key, defaultValue);
                }
            }
            // For largeCountLimit (100..1,000,000), a setting of 50 returns 100 and a setting of
            // 2,000,000 returns 1,000,000.
            if (w > maxValue) {
                return maxValue;
            }
            if (w < minValue) {
                return minValue;
            }
            return w;
        }
    }

    /**
     * The enabled field holds only the default and never changes, so callers that need the current
     * state must call resolveEnabled.
     */
    public static class ToggleOption {
        public final String key;
        public final boolean enabled;

        public ToggleOption(String key, boolean def) {
            this.key = key;
            this.enabled = def;
        }

        public boolean resolveEnabled() {
            AppContext context = AppContext.INSTANCE();
            boolean result = enabled;
            if (context != null) {
                AppEnv r = context.country();
                if (r != null) {
                    // The default travels as 1 or 0 through the integer lookup, and any nonzero
                    // result counts as enabled: 2 or -1 gives true, and only 0 gives false. Unlike
                    // the other two types, no clamping is applied.
                    result = r.INSTANCE(key, enabled ? 1 : 0) != 0;
                }
            }
            return result;
        }
    }

    // Results of the bare decode calls below are not used
    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        TimeUnit unit = TimeUnit.MINUTES;
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each TimeWindow below is built as (key, min, max, default, unit). This one allows 1 to 336
     * hours and defaults to 3 hours.
     */
    public static TimeWindow biweeklyPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), 1, 336, 3, TimeUnit.HOURS);

    public static TimeWindow dailyPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), 1, 48, 1, TimeUnit.HOURS);

    public static TimeWindow tenMinutePolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            10, 1440, 10, TimeUnit.MINUTES);

    public static TimeWindow halfHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 30, TimeUnit.MINUTES);

    /**
     * This window alone has a minimum of 0, so its resolved duration can be zero.
     */
    public static TimeWindow threeMinutePolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            0, 20, 3, TimeUnit.MINUTES);

    public static TimeWindow secondHalfHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 30, TimeUnit.MINUTES);

    public static TimeWindow twoHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            60, 1440, 120, TimeUnit.MINUTES);

    public static TimeWindow secondTwoHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            60, 1440, 120, TimeUnit.MINUTES);

    /**
     * This window allows 1 to 60 seconds; secondFiveSecondPolicy has the same default but a range
     * of 5 to 3600 seconds.
     */
    public static TimeWindow fiveSecondPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            1, 60, 5, TimeUnit.SECONDS);

    public static TimeWindow thirdTwoHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 120, TimeUnit.MINUTES);

    /**
     * This is the widest minute range here, reaching 2880 minutes, which is 48 hours.
     */
    public static TimeWindow extendedTwoHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 2880, 120, TimeUnit.MINUTES);

    public static TimeWindow thirdHalfHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 30, TimeUnit.MINUTES);

    public static TimeWindow hourlyPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 60, TimeUnit.MINUTES);

    public static TimeWindow secondHourlyPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 60, TimeUnit.MINUTES);

    /**
     * This count allows 0 to 100 and defaults to 20.
     */
    public static CountRange smallCountLimit = new CountRange(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            0, 100, 20);

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        TimeUnit unit1 = TimeUnit.MINUTES;
    }

    public static TimeWindow thirdHourlyPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 60, TimeUnit.MINUTES);

    public static TimeWindow fourthHourlyPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 60, TimeUnit.MINUTES);

    public static TimeWindow fourthHalfHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 30, TimeUnit.MINUTES);

    public static TimeWindow oneDayPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            1, 168, 24, TimeUnit.HOURS);

    /**
     * This window allows 1 to 720 hours and defaults to 168 hours.
     */
    public static TimeWindow weeklyPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            1, 720, 168, TimeUnit.HOURS);

    public static TimeWindow secondFiveSecondPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            5, 3600, 5, TimeUnit.SECONDS);

    public static TimeWindow secondThreeMinutePolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            1, 60, 3, TimeUnit.MINUTES);

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        TimeUnit unit2 = TimeUnit.MINUTES;
    }

    public static TimeWindow fifthHalfHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            30, 1440, 30, TimeUnit.MINUTES);

    public static TimeWindow secondThreeHourPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            1, 168, 3, TimeUnit.HOURS);

    public static TimeWindow secondOneDayPolicy = new TimeWindow(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            1, 168, 24, TimeUnit.HOURS);

    /**
     * This count allows 100 to 1,000,000 and defaults to 10,000, so any setting below 100 is
     * raised to 100.
     */
    public static CountRange largeCountLimit = new CountRange(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}),
            100, 1000000, 10000);

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        TimeUnit unit3 = TimeUnit.MINUTES;
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
    }

    // ====== Feature Toggles ======
    public static ToggleOption firstToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    /**
     * Every toggle here defaults to true, so each one resolves as enabled when no context or
     * country() is available.
     */
    public static ToggleOption secondToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption thirdToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
    }

    public static ToggleOption fourthToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption fifthToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption sixthToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption seventhToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption eighthToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption ninthToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption tenthToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption eleventhToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption twelfthToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);
    public static ToggleOption thirteenthToggle = new ToggleOption(
            ByteTextHelper.decode(new byte[]{}, new byte[]{}), true);

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
    }
}
