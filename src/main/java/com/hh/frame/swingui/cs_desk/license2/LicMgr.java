/*
 * Finds the license file in one directory, decodes it with the public key, and reports whether it
 * is missing, undecodable, expired or normal. It also replaces the installed file with a chosen
 * one. check() with no argument uses the first ".dat" file it finds, while check(File) validates
 * any given file.
 */
package com.hh.frame.swingui.cs_desk.license2;

import com.hh.frame.lg.Lg;
import com.hh.frame.lic2.AbsGuiLicBean;
import com.hh.frame.lic2.AbsLicBean;
import com.hh.frame.lic2.LicObj;
import com.hh.frame.lic2.LicUtil;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * 对license存放路径管理及授权文件校验
 */
public class LicMgr {
    String pubKey;
    File dir;

    public LicMgr(File licenseDir, String pubKey) {
        this.dir = licenseDir;
        this.pubKey = pubKey;
    }

    private File getLicFile() {
        // listFiles returns null when dir is missing or is not a directory, which means "no
        // license"; otherwise the first ".dat" name in listing order is used.
        File[] fs = dir.listFiles();
        if (fs == null) {
            return null;
        }
        for (File f : fs) {
            if (f.getName().endsWith(".dat")) {
                return f;
            }
        }
        return null;
    }

    public String getProductName() {
        if (getLicFile() != null) {
            AbsGuiLicBean bean;
            try {
                bean = (AbsGuiLicBean) LicUtil.readLic(pubKey,
                    getLicFile());
            } catch (Exception e) {
                // An unreadable file, or a decoded license that is not an AbsGuiLicBean, gives
                // null.
                return null;
            }
            LicObj licObj = bean.getLicObj(AbsLicBean.CmnLicEnum.PRODUCT.name());
            return licObj.getValue();
        }
        return null;
    }

    protected LicCheckResult check(File licFile) {
        LicCheckResult result = new LicCheckResult();
        try {
            // Any read, decode or cast failure jumps to the catch, which gives license_error with
            // no bean set.
            AbsGuiLicBean bean = (AbsGuiLicBean) LicUtil.readLic(pubKey, licFile);
            PkgLicTool tool = new PkgLicTool(bean);

            result.setBean(bean);
            // PkgLicTool judges expiry from the decoded bean, and the bean is kept for both
            // outcomes.
            if (tool.isExpired()) {
                result.setStatus(LicStatus.expired);
            } else {
                result.setStatus(LicStatus.normal);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setStatus(LicStatus.license_error);
        }
        Lg.debug(getClass(), result.toString());
        return result;
    }

    /**
     * 检查当前授权文件的状态
     *
     * @return 检查结果
     */
    public LicCheckResult check() {
        LicCheckResult result = new LicCheckResult();
        File f = getLicFile();
        if (f == null) {
            result.setStatus(LicStatus.no_license);
            return result;
        }
        return check(f);
    }

    /**
     * 从本地移除当前有效授权文件
     */
    public void deleteLic() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".dat")) {
                    f.delete();
                }
            }
        }
    }

    public void uploadLic(File f) throws IOException {
        // Removing every ".dat" file first leaves the copied file as the only one getLicFile can
        // find.
        deleteLic();
        FileUtils.copyFile(f, new File(dir, f.getName()));
        // onUpdate runs after the copy, so overrides see the new file already in place.
        onUpdate();
        Lg.info(getClass(), "使用新的许可" + new File(dir, f.getName()).getAbsolutePath());
    }

    /**
     * 更新完成
     */
    protected void onUpdate() {
    }
}
