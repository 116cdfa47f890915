// Stand-in for the MSA OAID SDK (com.bun.miitmdid): told whether the device gives ids, and by what.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(boolean supported, IdSupplier supplier);
}
