package app.device.info2;

import android.content.Context;

public class RolloutGate {
    // True for one device in rate, picked by its Android id; a rate of 1 or less takes every device
    public static boolean isInRollout(Context context, int rate) {
        if (rate <= 1) return true;
        String id = context == null ? null : DeviceInfo.getDeviceId(context);
        return id != null && Math.floorMod(id.hashCode(), rate) == 0;
    }
}
