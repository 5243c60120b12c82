/*
 * Decides whether a license bean's expiry date has passed by reading its EXPIRE_DATE entry and
 * comparing it with the current time.
 */
package com.hh.frame.swingui.cs_desk.license2;

import com.hh.frame.common.util.DateUtil;
import com.hh.frame.lic2.AbsGuiLicBean;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 根据许可的到期日期判断是否过期
 */
class PkgLicTool {
    private AbsGuiLicBean bean;

    PkgLicTool(AbsGuiLicBean bean) {
        this.bean = bean;
    }

    /**
     * 到期日期为空或"*"表示不过期，否则按 yyyy-MM-dd 与当前时间比较
     */
    boolean isExpired() throws ParseException {
        String v = bean.getLicObj(AbsGuiLicBean.GuiLicEnum.EXPIRE_DATE.name()).getValue();
        if (StringUtils.isBlank(v) || v.equals("*")) {
            return false;
        }
        // Any other value is parsed by DateUtil.strToDate, and a ParseException from it reaches
        // the caller rather than counting as expired.
        return DateUtil.strToDate(v, true).before(new Date());
    }
}
