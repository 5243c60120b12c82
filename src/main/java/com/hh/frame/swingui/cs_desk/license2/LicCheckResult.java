/*
 * Holds the outcome of one license check: a status and, when a license file could be decoded, its
 * license bean. toString renders both as JSON for logging.
 */
package com.hh.frame.swingui.cs_desk.license2;

import com.eclipsesource.json.JsonObject;
import com.hh.frame.lic2.AbsGuiLicBean;

public class LicCheckResult {
    private LicStatus status;
    private AbsGuiLicBean licBean;

    public LicStatus getStatus() {
        return status;
    }

    public void setStatus(LicStatus status) {
        this.status = status;
    }

    public AbsGuiLicBean getBean() {
        return licBean;
    }

    public void setBean(AbsGuiLicBean result) {
        this.licBean = result;
    }

    @Override
    public String toString() {
        // The status must be set before this runs, since its name() is read; the license key
        // appears only when a bean is present.
        JsonObject o = new JsonObject();
        o.set("status", this.status.name());
        if (licBean != null) {
            o.add("license", licBean.getLicType().name());
        }
        return o.toString();
    }
}
