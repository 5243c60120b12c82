/*
 * Dialog shown when the licence has expired, listing the product, expiry date and website from the
 * licence bean. Confirming hides it and opens the licence update dialog; closing the window counts
 * as cancel.
 */
package com.hh.frame.swingui.cs_desk.license2;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word4;
import com.hh.frame.lic2.AbsGuiLicBean;
import com.hh.frame.lic2.AbsLicBean;
import com.hh.frame.lic2.LicObj;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.layout.GridSplitEnum;
import com.hh.frame.swingui.view.layout.HDivLayout;

import javax.swing.JFrame;

/**
 * 许可过期提示：确定打开更新许可，取消（或关闭窗口）退出
 */
class PkgInfoDialog extends HDialog {

    PkgInfoDialog(JFrame parent, AbsGuiLicBean bean) {
        super(parent, 400, 200, true);
        setWindowTitle(LangMgr.lang(Word4.LICENSE_EXPIRED));
        HPanel p = new HPanel(new HDivLayout(GridSplitEnum.C3));
        addRow(p, bean.getLicObj(AbsLicBean.CmnLicEnum.PRODUCT.name()));
        addRow(p, bean.getLicObj(AbsGuiLicBean.GuiLicEnum.EXPIRE_DATE.name()));
        addRow(p, bean.getLicObj(AbsGuiLicBean.GuiLicEnum.WEB_SITE.name()));
        setRootPanel(p);
        // 只建一次，每次过期检查时再显示
        setDisposeOnHide(false);
    }

    private void addRow(HPanel p, LicObj obj) {
        // Entries missing from the licence bean are skipped, so the dialog can show fewer than
        // three rows.
        if (obj != null) {
            p.add(new LabelInput(obj.getLabel()), new LabelInput(obj.getValue()));
        }
    }

    @Override
    protected void onConfirm() {
        // The dialog is hidden before the update dialog opens; because it is not disposed on hide,
        // it can be shown again later.
        hide();
        showUploadLicDlg();
    }

    @Override
    protected void closeEvent() {
        // Closing the window runs the same code as the cancel button.
        onCancel();
    }

    void showUploadLicDlg() {
    }
}
