/*
 * Collects optional text and number values through chained setters and public fields. newBundle
 * turns each value that is set into an entry of a new Android Bundle, using keys from
 * ByteTextHelper.toText. Most setters write a field whose name differs from the method's, so the
 * method you call decides which slot, and so which entry, a value fills. Values reach a Bundle
 * only when newBundle runs, so set them first.
 */
package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.dialog.ByteTextHelper;
/**
 * Every field starts as null, and a null field is left out of the Bundle.
 */
public class AnnotationDao extends StateFactory {
    @Nullable
    public String onDataChanged;
    @Nullable
    public String handleDelayedMessage;
    @Nullable
    public String INSTANCE;
    /**
     * Boxed so that null can mean unset; the FAILURE_CODE(Double) setter fills it.
     */
    @Nullable
    public Double NO_CODE;
    @Nullable
    public String email;
    /**
     * No setter here writes refreshObservable or the FAILURE_CODE field, so they get values only
     * by direct assignment.
     */
    @Nullable
    public String refreshObservable;
    @Nullable
    public String SUCCESS_CODE;
    @Nullable
    public String findEquity;
    @Nullable
    public String FAILURE_CODE;
    /**
     * Boxed Long set by setDistrict; newBundle unboxes it only after a null check.
     */
    @Nullable
    public Long district;
    @Nullable
    public String UNKNOWN_ERROR_CODE;
    @Nullable
    public String company;
    @Nullable
    public String baseUrl;

    /**
     * Writes SUCCESS_CODE and returns the same instance, so further setters can be chained onto
     * the call.
     */
    @NonNull
    public app.core.log.state.AnnotationDao onDataChanged(@Nullable  String pEmi) {
        this.SUCCESS_CODE = pEmi;
        return this;
    }

    /**
     * Writes findEquity; a null argument clears it and keeps it out of the Bundle.
     */
    public app.core.log.state.AnnotationDao handleDelayedMessage(@Nullable String pEmi) {
        this.findEquity = pEmi;
        return this;
    }
    /**
     * Writes INSTANCE, which newBundle skips when null or empty.
     */
    @NonNull
    public app.core.log.state.AnnotationDao NO_CODE(@Nullable String pEmi) {
        this.INSTANCE = pEmi;
        return this;
    }
    /**
     * Writes baseUrl.
     */
    @NonNull
    public app.core.log.state.AnnotationDao email(@Nullable String pEmi) {
        this.baseUrl = pEmi;
        return this;
    }

    /**
     * Fixed for every instance; TextBundle returns a different constant.
     */
    @Override
    public int getLevel() {
        return 84024693;
    }

    // Text values up to UNKNOWN_ERROR_CODE are only written when non-empty; the rest whenever set.
    @NonNull
    @Override
    public Bundle newBundle() {
        Bundle bundle = new Bundle();
        // Checked before unboxing, because assigning a null Double to a double throws
        // NullPointerException.
        if (NO_CODE != null) {
            double nw = NO_CODE;
            bundle.putDouble(ByteTextHelper.toText(new byte[]{}, new byte[]{}), nw);
        }

        // Example: INSTANCE = "" adds no entry, while email = "" below still adds one, because
        // only this first group tests isEmpty.
        if (INSTANCE != null && !INSTANCE.isEmpty()) {
            String instanceValue = INSTANCE;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), instanceValue);
        }
        if (baseUrl != null && !baseUrl.isEmpty()) {
            String pSummary = baseUrl;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), pSummary);
        }
        if (refreshObservable != null && !refreshObservable.isEmpty()) {
            String refreshValue = refreshObservable;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), refreshValue);
        }
        if (SUCCESS_CODE != null && !SUCCESS_CODE.isEmpty()) {
            String successValue = SUCCESS_CODE;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), successValue);
        }
        if (FAILURE_CODE != null && !FAILURE_CODE.isEmpty()) {
            String failureValue = FAILURE_CODE;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), failureValue);
        }
        if (UNKNOWN_ERROR_CODE != null && !UNKNOWN_ERROR_CODE.isEmpty()) {
            String nickname = this.UNKNOWN_ERROR_CODE;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), nickname);
        }
        if (email != null) {
            String Svc = email;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Svc);
        }
        if (findEquity != null) {
            String  benefitPlanCode = findEquity;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), benefitPlanCode);
        }
        // Same null guard as NO_CODE, here before unboxing the Long for putLong.
        if (district != null) {
            long  districtValue = district;
            bundle.putLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}), districtValue);
        }
        if (company != null) {
            String  companyValue= company;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), companyValue);
        }
        if (onDataChanged != null) {
            String dataChangedValue = onDataChanged;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), dataChangedValue);
        }
        if (handleDelayedMessage != null) {
            String delayedMessageValue= handleDelayedMessage;
            bundle.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), delayedMessageValue);
        }
        // A fresh Bundle per call, empty when every field is null; later setter calls do not
        // change one already returned.
        return bundle;
    }

    /**
     * One of two setters whose target field matches its own name.
     */
    @NonNull
    public app.core.log.state.AnnotationDao setUnknownErrorCode(@Nullable String symptom) {
        this.UNKNOWN_ERROR_CODE = symptom;
        return this;
    }

    /**
     * Writes onDataChanged, which newBundle adds even when empty.
     */
    public app.core.log.state.AnnotationDao findEquity(@Nullable String symptom) {
        this.onDataChanged = symptom;
        return this;
    }

    /**
     * Takes a Double and writes NO_CODE.
     */
    public app.core.log.state.AnnotationDao FAILURE_CODE(@Nullable Double benefitPlanCode) {
        this.NO_CODE = benefitPlanCode;
        return this;
    }

    /**
     * Writes handleDelayedMessage.
     */
    public app.core.log.state.AnnotationDao district(@Nullable String label) {
        this.handleDelayedMessage = label;
        return this;
    }

    /**
     * Writes company.
     */
    public app.core.log.state.AnnotationDao UNKNOWN_ERROR_CODE(@Nullable String company) {
        this.company = company;
        return this;
    }

    public app.core.log.state.AnnotationDao setDistrict(@Nullable Long timestamp) {
        this.district = timestamp;
        return this;
    }
    /**
     * Writes email, which newBundle adds whenever it is non-null.
     */
    public app.core.log.state.AnnotationDao company(@Nullable String accessToken) {
        this.email = accessToken;
        return this;
    }

    /**
     * Tag text comes from ByteTextHelper.toText, as the Bundle keys do.
     */
    @NonNull
    @Override
    public String getTag() {
        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }
}
