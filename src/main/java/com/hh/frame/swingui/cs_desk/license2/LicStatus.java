package com.hh.frame.swingui.cs_desk.license2;

/**
 * no_license comes only from check() when no .dat file exists. check(File) yields one of the other
 * three.
 */
public enum LicStatus {

    no_license, //未找到license
    expired, //过期
    normal, //正常
    license_error;//license 解码失败
}
