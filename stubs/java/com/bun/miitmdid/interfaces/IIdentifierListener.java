/*
 * Stand-in for the MSA OAID SDK's listener (not served by a registry): told whether the ids are
 * supported and handed their supplier.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
