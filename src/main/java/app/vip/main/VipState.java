package app.vip.main;

/** The signed-in user's VIP state as the VIP page shows it: VIP or not, until when, at which level. */
public final class VipState {
    public static final VipState INSTANCE = new VipState();
    public boolean vip;
    public Long expireTime;
    public Integer vipLevel;

    public final boolean isVip() {
        return vip;
    }

    public final Long getExpireTime() {
        return expireTime;
    }

    public final Integer getVipLevel() {
        return vipLevel;
    }

    // Forgets the state when the page closes (AppClock.onDestroy)
    public final void reset() {
        vip = false;
        expireTime = null;
        vipLevel = null;
    }
}
