// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which Maven Central does not serve: gives the ids
// the device supports.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
