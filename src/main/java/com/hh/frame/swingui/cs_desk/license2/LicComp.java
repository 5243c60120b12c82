/*
 * Shows a dialog that lists the current license's status and fields. It has a button to replace
 * the license file and, optionally, a next-step button that closes the dialog only once a valid,
 * unexpired license is in place. The table is filled from LicMgr.check() when the dialog is built,
 * and again after each successful upload through a reused PkgChooseDialog. The footer shows an
 * image and the license's agreement text.
 */
package com.hh.frame.swingui.cs_desk.license2;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.common.util.DateUtil;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.conf.Word3;
import com.hh.frame.lang2.conf.Word4;
import com.hh.frame.lg.Lg;
import com.hh.frame.lic2.AbsGuiLicBean;
import com.hh.frame.lic2.AbsLicBean;
import com.hh.frame.lic2.DbcsLicBean;
import com.hh.frame.swingui.view.container.HBarPanel;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.LastPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.fa.FaSolidEnum;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.input.TextAreaInput;
import com.hh.frame.swingui.view.layout.bar.HBarLayout;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;
import com.hh.frame.swingui.view.tab.HTable;
import com.hh.frame.swingui.view.tab.col.DataCol;
import com.hh.frame.swingui.view.util.ImgIconUtil;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LicComp extends HDialog {

    private HTable table;
    private LicMgr licMgr;
    /**
     * Created on the first update click and then kept, so later clicks reuse the same chooser.
     */
    private PkgChooseDialog dialog;

    public LicComp(Component parent, File licenseDir, String pubKey, boolean withNextStep) {
        this(parent, new LicMgr(licenseDir, pubKey), withNextStep);
    }

    public LicComp(Component parent, LicMgr mgr, boolean withNextStep) {
        super(parent, 600, 600, true);
        this.licMgr = mgr;
        setStatusBar(new HBarPanel());
        // getPanel creates the table, so it must run before table.load below.
        setRootPanel(getPanel(withNextStep));
        setWindowTitle(LangMgr.lang(Word2.LICENCE));
        table.load(getTableData(), 1);
    }

    private LastPanel getPanel(boolean withNextStep) {
        HBarPanel headBarPanel = new HBarPanel(newBarLayout());

        HButton updateBtn = new HButton(LangMgr.lang(Word2.UPDATE), FaSolidEnum.PEN_TO_SQUARE) {
            @Override
            protected void onClick() {
                updateLicense();
            }
        };

        headBarPanel.add(updateBtn);

        if (withNextStep) {
            HButton nextBtn = new HButton(LangMgr.lang(Word3.NEXT_STEP), FaSolidEnum.FORWARD) {
                @Override
                protected void onClick() {
                    try {
                        // The license on disk is checked again on each click, so an upload made
                        // through the update button takes effect here. no_license and
                        // license_error both show the "update first" tip, and expired shows its
                        // own tip.
                        LicCheckResult result = licMgr.check();
                        if (result.getStatus() == LicStatus.no_license) {
                            PopDlgUtil.info(getComp(), LangMgr.sLang(FrameL.TIP_UPDATE_LICENSE_FIRST));
                            return;
                        } else if (result.getStatus() == LicStatus.expired) {
                            PopDlgUtil.info(getComp(), LangMgr.sLang(FrameL.TIP_UPDATE_LICENSE_EXPIRED));
                            return;
                        } else if (result.getStatus() == LicStatus.license_error) {
                            PopDlgUtil.info(getComp(), LangMgr.sLang(FrameL.TIP_UPDATE_LICENSE_FIRST));
                            return;
                        } else {
                            //正常退出对话框
                            LicComp.this.dispose();
                        }
                    } catch (Exception e) {
                        // Any failure during the check is treated like a missing license, and the
                        // dialog stays open.
                        PopDlgUtil.info(getComp(), LangMgr.sLang(FrameL.TIP_UPDATE_LICENSE_FIRST));
                    }
                }

            };
            headBarPanel.add(nextBtn);
        }

        LastPanel lastPanel = new LastPanel();
        lastPanel.setHead(headBarPanel.getComp());

        table = new HTable();
        // The table is read-only and has two columns, keyed by the "name" and "value" entries of
        // each row map that getTableData builds.
        table.setCellEditable(false);
        table.hideSeqCol();

        DataCol name = new DataCol("name", LangMgr.lang(Word2.ATTRIBUTION));
        table.addCols(name, new DataCol("value", LangMgr.lang(Word1.VALUE)));
        name.setWidth(200);
        name.setMaxWidth(250);

        HBarPanel footBarPanel = new HBarPanel(newBarLayout());
        LabelInput picInput = new LabelInput();
        picInput.setIcon(ImgIconUtil.readImgIcon(getClass(), "scan.jpg"));
        picInput.setVerticalAlign(AlignEnum.CENTER);
        // The agreement stays empty when there is no license file or the file cannot be decoded,
        // because check() then leaves the bean null.
        String agreement = "";
        if (licMgr.check() != null && licMgr.check().getBean() != null) {
            agreement = licMgr.check().getBean().getLicObj(AbsGuiLicBean.GuiLicEnum.AGREEMENT.name()).getValue();
        }
        TextAreaInput area = new TextAreaInput(null, agreement, 8);
        footBarPanel.add(picInput);
        footBarPanel.setLastHComp(area);
        lastPanel.setHead(headBarPanel.getComp());
        lastPanel.setWithScroll(table.getComp());
        lastPanel.setFoot(footBarPanel.getComp());
        return lastPanel;
    }

    private HBarLayout newBarLayout() {
        HBarLayout barLayout = new HBarLayout();
        barLayout.setxGap(0);
        barLayout.setTopHeight(5);
        barLayout.setBottomHeight(5);
        barLayout.setAlign(AlignEnum.LEFT);
        return barLayout;
    }

    /**
     * 从license文件中读取相关信息
     */
    private List<Map<String, String>> getTableData() {
        List<Map<String, String>> list = new ArrayList<>();

        Map<String, String> status = new HashMap<>();
        status.put("name", LangMgr.lang(Word4.LICENSE_STATUS));

        // Only normal and expired results carry a bean, so detail rows are added only for them.
        // no_license and license_error produce the single status row.
        LicCheckResult result = licMgr.check();
        if (result.getStatus() == LicStatus.no_license) {
            status.put("value", LangMgr.sLang(FrameL.TIP_NO_LICENSE));
            list.add(status);
        } else if (result.getStatus() == LicStatus.license_error) {
            status.put("value", LangMgr.sLang(FrameL.TIP_LICENSE_ERROR));
            list.add(status);
        } else {
            if (result.getStatus() == LicStatus.expired) {
                status.put("value", LangMgr.lang(Word4.LICENSE_EXPIRED));
            } else {
                status.put("value", LangMgr.lang(Word4.LICENSE_OK));
            }
            list.add(status);
            getLicense(result.getBean(), list);
        }
        return list;
    }

    private void getLicense(AbsGuiLicBean licBean, List<Map<String, String>> list) {
        // The remaining-days row is built first but appended last, after all field rows.
        Map<String, String> syqx = new HashMap<>();
        syqx.put("name", LangMgr.lang(Word4.LIFE_SPAN));
        syqx.put("value", getDays2Expired(licBean) + "(D)");

        // Each field goes through getMap, which returns null when the bean lacks that field, so an
        // absent field simply produces no row.
        add2List(list, getMap(licBean, AbsLicBean.CmnLicEnum.LIC_FROM.name()));
        add2List(list, getMap(licBean, AbsLicBean.CmnLicEnum.LIC_TO.name()));
        add2List(list, getMap(licBean, AbsLicBean.CmnLicEnum.PRODUCT.name()));
        add2List(list, getMap(licBean, AbsLicBean.CmnLicEnum.MOBILE.name()));
        add2List(list, getMap(licBean, AbsLicBean.CmnLicEnum.UUID.name()));
        add2List(list, getMap(licBean, AbsGuiLicBean.GuiLicEnum.EXPIRE_DATE.name()));
        add2List(list, getMap(licBean, AbsGuiLicBean.GuiLicEnum.WEB_SITE.name()));
        add2List(list, getMap(licBean, AbsGuiLicBean.GuiLicEnum.USER_NUM.name()));
        // DB_TYPES exists only on DbcsLicBean licenses.
        if (licBean instanceof DbcsLicBean) {
            add2List(list, getMap(licBean, "DB_TYPES"));
        }
        list.add(syqx);

    }

    private void add2List(List<Map<String, String>> list, Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        list.add(map);
    }

    /**
     * Returns the whole days from now to EXPIRE_DATE as text. It returns "*" when the date is
     * blank or "*", and "" after logging when reading or parsing fails.
     */
    private String getDays2Expired(AbsGuiLicBean licBean) {
        try {
            Date now = new Date();
            String d = licBean.getLicObj(AbsGuiLicBean.GuiLicEnum.EXPIRE_DATE.name()).getValue();
            if (StringUtils.isBlank(d) || d.equals("*")) {
                return "*";
            }
            Date date = DateUtil.strToDate(d, true);
            // Integer division truncates toward zero: an expiry 36 hours ahead gives 129,600,000 /
            // 86,400,000 = 1, and one 12 hours past gives 0, not -1.
            int day = (int) ((date.getTime() - now.getTime()) / (1000 * 60 * 60 * 24));
            return day + "";
        } catch (Exception e) {
            Lg.error(getClass(), e);
            return "";
        }
    }

    /**
     * Builds one table row from the field's label and value. Any exception, such as a field
     * missing from the bean, returns null, and add2List then drops the row.
     */
    private Map<String, String> getMap(AbsGuiLicBean licBean, String id) {
        try {
            Map<String, String> m = new HashMap<>();
            m.put("name", licBean.getLicObj(id).getLabel());
            m.put("value", licBean.getLicObj(id).getValue());
            // A blank PRODUCT value falls back to the name of the license type enum.
            if (id.equals(AbsLicBean.CmnLicEnum.PRODUCT.name())) {
                String name = licBean.getLicObj(id).getValue();
                if (StringUtils.isBlank(name)) {
                    name = licBean.getLicType().name();
                }
                m.put("value", name);
            }
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    private void updateLicense() {
        if (dialog == null) {
            dialog = new PkgChooseDialog(this) {
                @Override
                protected void onConfirm() {
                    // The base confirm step runs before the chosen file is validated.
                    super.onConfirm();
                    try {
                        String licenseFile = getChooserFile();
                        // A blank path shows a tip and keeps the chooser open. A path to a file
                        // that does not exist falls through and does nothing.
                        if (StringUtils.isEmpty(licenseFile.trim())) {
                            PopDlgUtil.info(this, LangMgr.sLang(FrameL.TIP_CHOOSE_LICENSE));
                            return;
                        }
                        File source = new File(licenseFile);
                        if (source.exists()) {
                            //判断是否是正确的
                            try {
                                // The file is decoded and checked where it is before any copying,
                                // so an expired or undecodable file never replaces the installed
                                // license.
                                LicCheckResult result = licMgr.check(source);
                                if (result.getStatus() == LicStatus.expired) {
                                    PopDlgUtil.error(this, LangMgr.sLang(FrameL.TIP_EXPIRED_LICENSE));
                                    return;
                                } else if (result.getStatus() == LicStatus.license_error) {
                                    PopDlgUtil.error(this, LangMgr.sLang(FrameL.TIP_INCORRECT_LICENSE));
                                    return;
                                }
                            } catch (Exception e) {
                                Lg.error(getClass(), e);
                                PopDlgUtil.error(this, LangMgr.sLang(FrameL.TIP_INCORRECT_LICENSE));
                                return;
                            }
                            // uploadLic first deletes every .dat file in the license directory,
                            // then copies the new file there under its own name.
                            licMgr.uploadLic(source);
                            dispose();
                            // The table reloads from the license directory and now shows the
                            // copied file.
                            table.load(getTableData(), 1);

                            PopDlgUtil.info(this, LangMgr.sLang(FrameL.TIP_UPDATE_LICENSE_SUCCESS));
                        }
                    } catch (Exception e) {
                        // Copy and I/O failures end up here; they are logged and shown against the
                        // dialog's window.
                        Lg.error(getClass(), e);
                        PopDlgUtil.error(getWindow(), e);
                    }
                }

            };
        }
        dialog.show();
    }
}
