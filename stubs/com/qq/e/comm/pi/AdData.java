// Stand-in for the GDT ad SDK's AdData (not served): the price data of an express ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
